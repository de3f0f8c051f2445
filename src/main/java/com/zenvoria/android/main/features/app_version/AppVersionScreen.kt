/*
 * Checks whether the installed app is older than the server's minimum or offered version. If it
 * is, it sends an analytics event and shows an install dialog. performVersionCheck reads
 * GlobalAppData and compares versions with compareVersion. It records a required upgrade in the
 * shared forceUpgrade flag, then builds the dialog on the activity's UI thread, where that flag
 * makes the dialog non-cancelable. The view part only binds its child views once inflated.
 */
package com.zenvoria.android.main.features.app_version

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.values.AppData
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.features.confirmation.ConfirmationDialogFactory
import com.zenvoria.android.main.features.confirmation.ConfirmationKey
import com.zenvoria.android.util.Helper

class AppVersionScreen: FrameLayout {
    /**
     * The layout inflater calls this two-argument constructor when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @BindView(R.id.buttons_container)
    lateinit var buttonsContainer: ConstraintLayout

    @BindView(R.id.alert_title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.alert_link_tv)
    lateinit var messageTv: TextView

    @BindView(R.id.alert_install_btn_rect)
    lateinit var installBtnRect: Button

    @BindView(R.id.alert_install_btn_round)
    lateinit var installBtnRound: Button

    @BindView(R.id.alert_close_btn)
    lateinit var closeBtn: Button

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Fills the @BindView fields. Reading any of these lateinit fields before this runs throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
    }

    companion object {
        /**
         * Shared by every call. This method sets it to true when the client is below the minimum
         * version, and it then chooses the required-update event subtype and a non-cancelable
         * dialog.
         */
        var forceUpgrade = false
        fun performVersionCheck(ctx: Context) {
            var showAlert = false

            val analytics = AnalyticsBus.instance
            val myVersion = Helper.getClientVersionName(ctx)
            val appData = GlobalAppData.instance.appData

            if (appData != null) {
                // The client version name must be non-null here, or the !! throws. For example,
                // client 1.4 against minimum 1.5 compares as -1, which sets both showAlert and
                // forceUpgrade.
                appData.minimumVersion?.let { minimum ->
                    if (compareVersion(myVersion!!, minimum) == -1) {
                        showAlert = true
                        forceUpgrade = true
                        Utils.logger(this@Companion, "AppVersion").w("Force TRUE")
                    }
                }

                // The available version is checked only when no required upgrade was found, so an
                // optional prompt never replaces a required one.
                if (!showAlert) {
                    appData.availableVersion?.let { available ->
                        if (compareVersion(myVersion!!, available) == -1) {
                            showAlert = true
                            Utils.logger(this@Companion, "AppVersion").w("Prompt TRUE")
                        }
                    }
                }

                if (forceUpgrade || showAlert) {
                    // Starts as the optional-update subtype and switches to the required one when
                    // forceUpgrade is set.
                    var eventSubtype = AnalyticsEvent.Types.UserViewScreen.Subtypes.UPDATE_AVAILABLE
                    if (forceUpgrade) {
                        eventSubtype = AnalyticsEvent.Types.UserViewScreen.Subtypes.UPDATE_REQUIRED
                    }
                    analytics.send(AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen, eventSubtype))


                    val firebaseBundle = Bundle()
                    firebaseBundle.putString(eventSubtype.fbKeyName, "")

                    (ctx as Activity).runOnUiThread {
                        // The dialog appears only when the server sent a title; otherwise only the
                        // analytics event goes out. The ctx passed in must be an Activity, or the
                        // cast above throws ClassCastException.
                        if (appData.title != null) {
                            // Required upgrades cannot be cancelled. The store URL is carried in
                            // the key's extraText.
                            val key = ConfirmationKey.builder()
                                .title(appData.title)
                                .message(appData.message)
                                .cancelable(!forceUpgrade)
                                .acceptText(ctx.getString(R.string.install_now))
                                .declineText(ctx.getString(R.string.close))
                                .extraText(appData.storeURL)
                                .build()

                            key.callback =
                                AppVersionCallback()
                            val dialog = ConfirmationDialogFactory().dialog(ctx, key)
                            dialog.show()
                        }
                    }

                }

            } else {
                Utils.logger(this@Companion, "AppVersion").e("Appdata is null!")
            }
        }

        /**
         * Compares dotted numeric versions part by part and returns the result of the first
         * differing part: 1.10 against 1.9 gives 1. Each part goes through toInt, so a non-numeric
         * part throws NumberFormatException to the caller.
         */
        private fun compareVersion(v0: String, v1: String): Int {
            val v0elements = v0.split(".")
            val v1elements = v1.split(".")
            try {
                // The range includes size, so once every part of v0 matches, the index past the
                // end throws and the catch compares part counts. For example, 1.2 against 1.2
                // gives 0 and 1.2 against 1.2.1 gives -1. For 1.2.1 against 1.2, v1 runs out first
                // and the result is 1.
                for (idx in 0..v0elements.size) {
                    val v0 = v0elements[idx].toInt()
                    val v1 = v1elements[idx].toInt()
                    val compareResult = v0.compareTo(v1)
                    if (compareResult != 0) {
                        return compareResult
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                //More elements than one another
                return v0elements.size.compareTo(v1elements.size)
            }
            return 0
        }

    }
}
