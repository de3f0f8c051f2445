/*
 * Base view for the wizard pages. It reads its key from the initial-key service and its Flow from
 * the view. Before going on, it checks the page with the Validator, then moves forward by setting
 * a DialogScreen for the key's next(). Subscriptions are cleared when the view leaves the window.
 * Back handling can be switched off, and goBack then swallows the back press. The class also
 * offers a low-volume dialog, an error vibration, and helpers that reach the signed-in user and
 * their first home screen.
 */
package com.zenvoria.android.main.features.signup

import android.animation.Animator
import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.databinding.DialogLowSoundBinding
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.data.ScreenData
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.features.login.LoginController
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.features.user.loggedin.LoggedInService
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.service.DaggerServicesFactory
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.signup.v3.api.Page
import com.zenvoria.android.signup.v3.api.SignupResponse
import com.zenvoria.android.signup.v3.api.validation.Validator

import flow.Flow

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.observables.ConnectableObservable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** Base of the wizard pages: the page's key, Flow, the controller, and the step to the next page. */
abstract class SignupScreen<K : Any>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Container {
    /**
     * Looked up on first use; the !! throws if the service gives null.
     */
    val initialKey: K by lazy { Flow.getService<K>(DaggerServicesFactory.INITIAL_KEY_SERVICE, context)!! }
    val flow: Flow by lazy { Flow.get(this) }
    val controller = SignupController()
    val subscriptions = CompositeSubscription()
    val vibrator = ErrorVibrator(context)
    private var backEnabled = true

    fun key(): K = initialKey

    /** The signed-up user: UserStore's states; the patient is the one in its latest state. */
    val user get() = UserStore.instance
    val UserStore.State.id get() = this.user?.response?.id()?.toString()
    /**
     * Each !! throws when the latest state, its user or its response is null.
     */
    fun UserStore.patient() = subject.value!!.user!!.response!!

    /** The end of sign-up is reached: it is marked complete. */
    fun UserStore.State.onFinishInflateSubjectHandler() = LoginController.instance.completeSignup()

    /** The signed-up patient's first home card, as the logged-in home asks for it. */
    @Suppress("UNUSED_PARAMETER")
    fun UserStore.State.switchToLoggedIn(loggedIn: LoggedInService?, screen: SignupScreen<*>): Observable<ScreenData?> = Observable.fromCallable {
        // Runs a blocking call on the io scheduler. id!! throws when the state has no user id, and
        // an empty body yields null screen data.
        NetworkRepo.homeScreensService.getNextActivity(id!!, NavigationContext.LOGGED_IN).execute().body()?.screenData
    }.subscribeOn(Schedulers.io())

    fun help() = activity().showHelpDrawer()

    fun logger() = Utils.logger(this)

    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    /** Runs [onAudible] when the media volume is at least a third of its range, else offers the low-sound dialog to raise it. */
    fun checkVolumeLevel(onAudible: () -> Unit) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The volume counts as audible when volume * 3 >= max. With max 15, a volume of 5 passes
        // (15 >= 15) and a volume of 4 does not (12).
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 3 >= max) return onAudible()
        val binding = DialogLowSoundBinding.inflate(LayoutInflater.from(context))
        binding.seekVolume.max = max
        binding.seekVolume.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.seekVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each seek step sets the music volume at once; flag 0 shows no system volume UI.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // OK only closes the dialog; onAudible is not run from here.
        AlertDialog.Builder(context).setView(binding.root).setPositiveButton(android.R.string.ok, null).show()
    }

    open fun nextScreen() {
        // Assumes the key is a SignupWizardPage; any other key makes the cast throw.
        flow.set(DialogScreen((key() as SignupWizardPage<*>).next()))
    }

    /** On connect: checks this page against its rules, shows each error on its input, and goes on when there is none. */
    fun nextScreen(inputs: Map<String, Errorable>, validate: Boolean): ConnectableObservable<NetworkTry<SignupResponse<*>>> =
        Observable.fromCallable {
            val page = (key() as SignupWizardPage<*>).page() as? Page
            // When validate is false or there is no page, the error list is empty and the page
            // goes on unchecked.
            val errors = if (validate && page != null) Validator.validate(page) else emptyList()
            NetworkTry<SignupResponse<*>>(SignupResponse<Any>(errors.isEmpty(), null, errors))
        }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Errors from the last attempt are cleared before the new ones are set, and an error
            // whose field has no input is dropped.
            inputs.values.forEach { it.error = null }
            val errors = it.response!!.errors()
            errors.forEach { e -> inputs[e.field()]?.error = e.error() }
            if (errors.isEmpty()) nextScreen() else vibrator.error()
        }.publish()

    open fun canGoBack() = backEnabled

    /**
     * Returning true while back is disabled consumes the press without leaving the page.
     */
    override fun goBack(): Boolean = if (canGoBack()) flow.goBack() else true

    fun disableBackAction() {
        backEnabled = false
    }

    fun disableBackAndHideButton(button: Button) {
        disableBackAction()
        button.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // clear, unlike unsubscribe, leaves the set usable if the view is attached again.
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    class ErrorVibrator(private val context: Context) {
        /**
         * Vibrates for 200 ms; if there is no vibrator service the call gives null and nothing
         * happens.
         */
        @Suppress("DEPRECATION")
        fun error() = (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200L)
    }

    /** The controller for callers outside the wizard (Landing). */
    class SignupHolder {
        val controller = SignupController()
    }
}
