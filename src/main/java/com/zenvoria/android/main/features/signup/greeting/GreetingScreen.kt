/*
 * Shows the signup greeting: once inflated, it picks a greeting text and an audio clip depending
 * on whether account setup is being continued, whether skills exist and whether NPE is enabled. It
 * reports the chosen variant to analytics, shows the text and plays the clip, passing next() as
 * the playback callback. Back navigation is blocked on this screen.
 */
package com.zenvoria.android.main.features.signup.greeting

import android.content.Context
import android.util.AttributeSet
import butterknife.ButterKnife
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.getString
import com.zenvoria.android.main.app.hideKeyboard
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.analytics.AnalyticsEvent.Data.ScreenVariant
import com.zenvoria.android.main.data.analytics.AnalyticsEvent.Types.UserViewScreen
import com.zenvoria.android.main.data.analytics.AnalyticsEvent.Types.UserViewScreen.Subtypes.ONBOARDING_INTRODUCE_THERAPIST
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.databinding.SignupGreetingScreenBinding
import com.zenvoria.android.main.features.login.continueaccountsetup.ContinueAccountSetup
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.subscription.GreetingKey
import com.zenvoria.android.main.flow.activity

class GreetingScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet) : SignupScreen<GreetingKey>(context, attrs) {

    private lateinit var binding: SignupGreetingScreenBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SignupGreetingScreenBinding.bind(this)
        ButterKnife.bind(this)
        val titleTextBuilder = StringBuilder()
        // Three cases are possible: continuing setup with skills and NPE gives the NPE-enabled
        // therapist text; continuing with skills but no NPE gives the NPE-disabled text; every
        // other case, including not continuing setup, sends "patient_created" and uses the
        // no-therapist text with the plan_together audio.
        val (textKey, audioUriKey) =
            if (ContinueAccountSetup.isContinueSetupInProgress()) {
                if (ContinueAccountSetup.haveSkills()) {
                    if (ContinueAccountSetup.isNpeEnabled()) {
                        sendAnalyticsEvent("therapist_created")
                        Pair(
                            R.string.greeting_title_body_therapist_npe_enabled,
                            PostSignUpDataHolder.getAudioPath("plan_therapist_npe_path")
                        )
                    } else {
                        sendAnalyticsEvent("therapist_created")
                        Pair(
                            R.string.greeting_title_body_therapist_npe_disabled,
                            PostSignUpDataHolder.getAudioPath("plan_therapist_no_npe_path")
                        )
                    }
                } else {
                    sendAnalyticsEvent("patient_created")
                    Pair(R.string.greeting_title_body_no_therapist, PostSignUpDataHolder.getAudioPath("plan_together_path"))
                }
            } else {
                sendAnalyticsEvent("patient_created")
                Pair(R.string.greeting_title_body_no_therapist, PostSignUpDataHolder.getAudioPath("plan_together_path"))
            }
        // The builder starts with the chosen greeting so that any extra sentence added below
        // follows it after a space.
        titleTextBuilder.append(getString(this, textKey))
        // The builder is read only once, when the text is assigned below, so this sentence appears
        // only if checkVolumeLevel runs the block before that assignment.
        checkVolumeLevel {
            titleTextBuilder.append(" ").append(getString(this, R.string.but_first_let_me_take_a_selfie))
        }
        binding
            .signupGreetingBody
            .greetingTextBody
            .greetingTextBody
            .text = titleTextBuilder.toString()
        // The audio path is appended to the app data's resource URL to form the full address, and
        // next() is handed in as the callback so playback can move the flow on.
        activity(this).playAudio(GlobalAppData.getInstance().appData?.resourceURL + audioUriKey) { next() }
    }

    private fun sendAnalyticsEvent(screenVariantType: String) {
        activity(this)
            .analyticsBus
            .send(AnalyticsEvent(UserViewScreen, ONBOARDING_INTRODUCE_THERAPIST, mapOf(ScreenVariant to screenVariantType)))
    }

    /**
     * Hides the keyboard before advancing so it doesn't stay open over the next screen.
     */
    fun next() {
        hideKeyboard(this)
        nextScreen()
    }
    override fun canGoBack(): Boolean = false
}
