/*
 * The landing screen offers login, an instruction video, signup and a help drawer. Each button
 * either pushes a Flow dialog key or calls a controller or activity method. Each time the view is
 * attached, it marks the welcome as seen and restarts the signup controller if account setup was
 * left in progress. Back presses go to Flow, and the animation callbacks it has to override do
 * nothing.
 */
package com.zenvoria.android.main.features.landing

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.CtPreferences
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.features.login.continueaccountsetup.ContinueAccountSetup
import com.zenvoria.android.main.features.login.screen.PatientLoginKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.subscription.InstructionKey
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.util.Constants
import com.zenvoria.android.util.DevConstants
import com.zenvoria.android.util.MarketingSDKHelper
import com.f2prateek.rx.preferences.Preference

import flow.Flow

class LandingScreen(
    context: Context, attrs: AttributeSet
)  : FrameLayout(context, attrs), Container {

    /**
     * The preference handle is fetched once when the view is built and then written on every
     * attach.
     */
    private val hasSeenWelcome:Preference<Boolean> = CtPreferences.hasSeenWelcome();

    override fun onFinishInflate() {
        super.onFinishInflate()

        Utils.logger(this).i("onFinishInflate")

        ButterKnife.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Utils.logger(this).i("onAttachedToWindow")

        Utils.notInEditMode(this) {
            // Writing true on every attach has the same result as writing it once.
            hasSeenWelcome.set(true);

            if (ContinueAccountSetup.isContinueSetupInProgress()) {

                // This resumes signup through the same controller call and ACCOUNT_TYPE that the
                // signup button uses.
                val holder = SignupScreen.SignupHolder()
                holder.controller.begin(context, Constants.ACCOUNT_TYPE)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

    @OnClick(R.id.button_log_in_account)
    fun login() {
        val key = PatientLoginKey.create(null)
        // When the development flag is set, the key's user and password fields are filled in
        // before the login dialog opens.
        if (DevConstants.PRE_FILL_INPUT_FIELDS) {
            key.user = "@mailinator.com"
            key.password = "p"
        }
        // Setting a DialogScreen that wraps the key shows login as a dialog through Flow's
        // history.
        Flow.get(this).set(DialogScreen(key, null))
    }

    @OnClick(R.id.button_landing_watch_video)
    fun videoHelp() {
        Flow.get(this).set(DialogScreen(InstructionKey(), null))
    }

    @OnClick(R.id.button_signup)
    fun signup() {
        MarketingSDKHelper.initiateRegistration()
        SignupScreen.SignupHolder().controller.begin(context, Constants.ACCOUNT_TYPE)
    }

    @OnClick(R.id.button_landing_help_drawer)
    fun help() {
        activity(this).analyticsBus.send(AnalyticsEvent(AnalyticsEvent.Types.UserTap, AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                AnalyticsEvent.createEventDataForHelpButton()))
        // The keyboard is hidden before the drawer opens, and the analytics event is sent before
        // either step.
        Utils.hideKeyboard(this)
        activity(this).showHelpDrawer()
    }

    override fun goBack(): Boolean {
        // Returns Flow's result, which is false when Flow has no earlier history to go back to.
        return Flow.get(this@LandingScreen).goBack()
    }
}
