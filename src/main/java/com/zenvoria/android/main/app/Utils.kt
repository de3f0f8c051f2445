/*
 * Gathers Android helpers for logging, views, the keyboard, text fields, dialogs, connectivity,
 * device details, HTML text, fragments and analytics in the Utils object. The top-level functions
 * and extensions after it only forward to Utils, so Kotlin call sites can drop the prefix while
 * Java code calls Utils directly. Nothing here keeps state of its own: isClinicianApp and
 * versionName read App.getInstance() on each call. The analytics helpers wrap a subtype and a data
 * map in an AnalyticsEvent and push it onto the given bus.
 */
package com.zenvoria.android.main.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxAdapterView
import com.jakewharton.rxbinding.widget.RxTextView
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.flow.DialogScreen
import flow.History
import org.json.JSONObject
import rx.Observable
import timber.log.Timber
import java.io.Closeable
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.LinkedList
import java.util.Queue

object Utils {
    /**
     * The tag defaults to the simple class name of any. Timber applies a tag set this way to the
     * next log call only, so log straight on the returned tree rather than keeping it.
     */
    fun logger(any: Any, tag: String? = null): Timber.Tree = Timber.tag(tag ?: any.javaClass.simpleName)

    /**
     * Logs at info level under the LoginLogout tag, with the caller's class name first: a class
     * Foo logging start writes Foo: start.
     */
    fun loginLogoutLog(any: Any, message: String) = logger(any, "LoginLogout").i("%s: %s", any.javaClass.simpleName, message)

    /** Edition setting: system property zenvoria.edition, else the string resource `edition`. */
    fun isClinicianApp() = (System.getProperty("zenvoria.edition") ?: App.getInstance().getString(R.string.edition)) == "clinician"

    /** The full-screen key under any dialog at the top of [history]. */
    fun topMain(history: History): Any = history.top<Any>().let { if (it is DialogScreen) it.mainKey else it }

    /**
     * isInEditMode is true in layout editor previews, so the block runs only in the running app.
     */
    fun notInEditMode(view: View, block: () -> Unit) {
        if (!view.isInEditMode) block()
    }

    fun hide(view: View) { view.visibility = View.GONE }

    fun show(view: View) { view.visibility = View.VISIBLE }

    fun getString(view: View, @StringRes id: Int): String = view.context.getString(id)

    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    fun getColorCompat(context: Context, @ColorRes id: Int) = ContextCompat.getColor(context, id)

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first because the keyboard opens for the focused view. SHOW_IMPLICIT marks
        // the request as not coming from the user, so the system may decline it.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun isNullOrEmpty(items: Collection<*>?) = items == null || items.isEmpty()

    /** Logs and swallows an error, so the stream just completes. */
    fun <T> onErrorDefault(observable: Observable<T>): Observable<T> =
        observable.doOnError { logger(this).e(it) }.onErrorResumeNext(Observable.empty())

    /**
     * textChanges emits the current text on subscribe. Through share() one watcher feeds every
     * subscriber, so only the first subscriber sees that initial text and later ones get only new
     * changes.
     */
    fun sharedChanges(view: TextView): Observable<CharSequence> = RxTextView.textChanges(view).share()

    /**
     * Negative positions, which are sent when nothing is selected, are dropped. Each remaining
     * position becomes its adapter item and then a T through map.
     */
    fun <T> sharedChanges(view: AdapterView<*>, adapter: Adapter, map: (Any) -> T): Observable<T> =
        RxAdapterView.itemSelections(view).filter { it >= 0 }.map { map(adapter.getItem(it)) }.share()

    /**
     * No handle is returned, so the watcher stays on the view and each call adds another one.
     */
    fun afterTextChanged(edit: TextView, block: (String) -> Unit) = edit.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = block(s.toString())
    })

    fun disableSpaces(edit: EditText) {
        // The filter is appended, so existing filters such as a length limit keep working.
        // Returning null keeps the input as typed; otherwise whitespace is stripped, so pasting a
        // b inserts ab.
        edit.filters = edit.filters + InputFilter { source, start, end, _, _, _ ->
            if (source.subSequence(start, end).any { it.isWhitespace() }) source.subSequence(start, end).filterNot { it.isWhitespace() } else null
        }
    }

    /**
     * Password input types switch the field to a monospace face; this restores the default face,
     * so call it after the input type is set.
     */
    fun fixPasswordTypeFace(edit: EditText) { edit.typeface = Typeface.DEFAULT }

    fun makeContentVisibilityToggleTextual(layout: TextInputLayout, edit: EditText) {
        layout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        fixPasswordTypeFace(edit)
    }

    /** Leaving the screen hides a shown password again. */
    fun maintainContentVisibilityToggle(layout: TextInputLayout, edit: EditText) {
        edit.transformationMethod = PasswordTransformationMethod.getInstance()
        // Without the refresh, the toggle icon could still show the visible state over masked
        // text.
        layout.refreshEndIconDrawableState()
    }

    /**
     * The view is re-enabled through its message queue after millis (500 gives half a second),
     * which overrides any enable or disable made in the meantime.
     */
    fun disableTemporary(view: View, millis: Long) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, millis)
    }

    /**
     * The dialog is not cancelable by default. A retry button appears only when retry is given,
     * and Cancel only dismisses. The context must be able to show a window, such as an Activity.
     */
    fun showNoInternetDialog(context: Context, cancelable: Boolean = false, retry: (() -> Unit)? = null) {
        AlertDialog.Builder(context)
            .setMessage(R.string.no_internet)
            .setCancelable(cancelable)
            .apply { if (retry != null) setPositiveButton(R.string.action_retry) { _, _ -> retry() } }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun isConnected(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Starts the activity only if something can handle the intent. */
    fun maybeStartActivity(context: Context, intent: Intent): Boolean {
        // Without a handler, startActivity would throw ActivityNotFoundException; here the caller
        // gets false instead.
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }

    /**
     * ACTION_DIAL only fills in the dialer and places no call.
     */
    fun openDialer(context: Context, href: String) = maybeStartActivity(context, Intent(Intent.ACTION_DIAL, Uri.parse(href)))

    fun versionName(): String = App.getInstance().run { packageManager.getPackageInfo(packageName, 0).versionName ?: "" }

    fun osVersion(): String = Build.VERSION.RELEASE

    fun makeAndModel() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * A null closeable does nothing; exceptions from close are logged at warn level and not
     * rethrown.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            logger(this).w(e)
        }
    }

    /**
     * Walks every interface in enumeration order, including ones that are down, and returns the
     * first IPv4 address that is not loopback. It returns null when there is no such address or no
     * interface list at all.
     */
    fun getLocalIpAddressV4(): String? = NetworkInterface.getNetworkInterfaces()?.toList()
        ?.flatMap { it.inetAddresses.toList() }
        ?.firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress

    fun changeWebviewLinkColours(body: String): String = "<style>a{color:#1B5E8C;}</style>$body"

    /**
     * SRC_IN keeps each drawable's shape and paints it in color; empty drawable slots are skipped.
     */
    fun setCompoundDrawablesColorFilter(view: TextView, color: Int) =
        view.compoundDrawables.filterNotNull().forEach { it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }

    fun setHtml(view: TextView, html: String) { view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }

    fun setHtmlText(view: TextView, html: String?) = setHtml(view, html ?: "")

    /**
     * commit() applies the change on a later main-thread pass and throws if the activity has
     * already saved its state.
     */
    fun replaceFragment(activity: AppCompatActivity, @IdRes container: Int, fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().replace(container, fragment).commit()

    @JvmStatic
    fun callAfterHeightMeasured(view: View, block: () -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every layout pass. Once the height is non-zero, the
                // listener removes itself before running block, so block runs once even if it
                // causes another layout. A view that never gets a height keeps the listener.
                if (view.height > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    /**
     * JSONObject escapes special characters; a null message gives {"message":""}.
     */
    fun getErrorMessageJSON(message: String?): String = JSONObject().put("message", message ?: "").toString()

    fun getPatientIdData(patientId: String) = hashMapOf<AnalyticsEvent.Data, String>(AnalyticsEvent.Data.PatientId to patientId)

    fun logUserViewScreenEvent(bus: AnalyticsBus, subtype: AnalyticsEvent.Subtype, data: Map<AnalyticsEvent.Data, String> = emptyMap()) =
        bus.send(AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen, subtype, data))

    fun logUserTapEvent(bus: AnalyticsBus, subtype: AnalyticsEvent.Subtype, data: Map<AnalyticsEvent.Data, String> = emptyMap()) =
        bus.send(AnalyticsEvent(AnalyticsEvent.Types.UserTap, subtype, data))
}

fun logger(any: Any, tag: String? = null) = Utils.logger(any, tag)

fun Any.logger() = Utils.logger(this)

fun loginLogoutLog(any: Any, message: String) = Utils.loginLogoutLog(any, message)

fun topMain(history: History) = Utils.topMain(history)

/**
 * JvmName avoids a JVM signature clash with topMain(History) above. The cast is unchecked, so a
 * wrong T fails with ClassCastException where the result is used, not here.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("topMainOf")
fun <T> History.topMain(): T = Utils.topMain(this) as T

fun isClinicianApp() = Utils.isClinicianApp()

fun notInEditMode(view: View, block: () -> Unit) = Utils.notInEditMode(view, block)

/**
 * JvmName avoids a JVM signature clash with notInEditMode(View, block) above.
 */
@JvmName("notInEditModeView")
fun View.notInEditMode(block: () -> Unit) = Utils.notInEditMode(this, block)

fun hide(view: View) = Utils.hide(view)

fun show(view: View) = Utils.show(view)

fun fadeIn(view: View) {
    // Alpha is zeroed before showing so the view never flashes at full opacity. setListener(null)
    // drops any listener an earlier animation left on the view's animator.
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).setListener(null)
}

fun fadeOut(view: View, end: () -> Unit = {}) {
    // Visibility is left as it is. The end action runs only when the animation finishes normally,
    // not when it is cancelled.
    view.animate().alpha(0f).withEndAction(end)
}

fun getString(view: View, @StringRes id: Int) = Utils.getString(view, id)

fun View.getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

fun hideKeyboard(view: View) = Utils.hideKeyboard(view)

fun isNullOrEmpty(items: Collection<*>?) = Utils.isNullOrEmpty(items)

fun <T> Observable<T>.onErrorDefault(): Observable<T> = Utils.onErrorDefault(this)

/**
 * Keeps the given order: queueOf(1, 2, 3).poll() returns 1.
 */
fun <T> queueOf(vararg items: T): Queue<T> = LinkedList(items.toList())

fun showNoInternetDialog(context: Context, cancelable: Boolean = false, retry: (() -> Unit)? = null) =
    Utils.showNoInternetDialog(context, cancelable, retry)

/** Runs [block] when online, else offers the no-internet dialog whose retry tries again. */
fun Activity.runWithInternet(block: () -> Unit) {
    // Retry reruns this function, so connectivity is checked again and a fresh dialog appears
    // while the device is still offline. Because the dialog is not cancelable, it closes only
    // through Retry or Cancel.
    if (Utils.isConnected(this)) block() else showNoInternetDialog(this) { runWithInternet(block) }
}

fun disableSpaces(edit: EditText) = Utils.disableSpaces(edit)

fun fixPasswordTypeFace(edit: EditText) = Utils.fixPasswordTypeFace(edit)

fun makeContentVisibilityToggleTextual(layout: TextInputLayout, edit: EditText) = Utils.makeContentVisibilityToggleTextual(layout, edit)

fun Context.maybeStartActivity(intent: Intent) = Utils.maybeStartActivity(this, intent)

fun TextView.afterTextChanged(block: (String) -> Unit) = Utils.afterTextChanged(this, block)

fun TextView.createLinks() = Linkify.addLinks(this, Linkify.ALL)

/**
 * requireArguments() throws when there is no arguments bundle; a missing key throws
 * IllegalStateException naming the key.
 */
fun <T : Parcelable> Fragment.getParcelableOrThrow(key: String): T =
    requireArguments().getParcelable(key) ?: throw IllegalStateException("Missing argument $key")
