/*
 * Shows the first step of the sign-up assessment and then moves on to the second baseline step. It
 * picks its text and audio from the number of skills on the form's Diagnosis page. Finishing the
 * clip, tapping skip, or re-inflating after the clip has played all go through onAudioPlayedOut.
 * In portrait that first swaps the screen to a turn-device prompt. Otherwise it replaces the Flow
 * history with the second screen. The key holds the audioPlayedOut and turnDeviceIsShowing flags,
 * so they survive re-inflation.
 */
package com.zenvoria.android.main.features.signup.baseline

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.util.AttributeSet
import android.view.View
import butterknife.ButterKnife
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.databinding.SignupBaselineFirstBinding
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.signup.v3.api.Diagnosis
import flow.Direction
import flow.History
import rx.lang.kotlin.addTo

internal class BaselineFirstScreen(context: Context, attrs: AttributeSet)
: SignupScreen<BaselineFirstKey>(context, attrs) {

  private lateinit var binding : SignupBaselineFirstBinding

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding = SignupBaselineFirstBinding.bind(this)
    ButterKnife.bind(this)

    val form = initialKey.parent.form()
    val diagnosis = SignupWizard.findPage(form, Diagnosis::class.java)
    // A null skill list counts as one. For example, 1 skill picks the "one" texts, 3 picks "few"
    // and 5 picks "many". An empty list has size 0, so it also falls to the else branch.
    val skillCount = diagnosis.skills()?.size ?: 1
    var audioURLPath: String
    val titleResId: Int
    val messageResId:  Int

    when {
      skillCount == 1 -> {
        audioURLPath = PostSignUpDataHolder.getAudioPath("assess_one_path")
        titleResId = R.string.baseline_first_title_text_one_title
        messageResId = R.string.baseline_first_title_text_one_body
      }
      skillCount in 2..4 -> {
        audioURLPath = PostSignUpDataHolder.getAudioPath("assess_few_path")
        titleResId = R.string.baseline_first_title_text_few_title
        messageResId = R.string.baseline_first_title_text_few_body
      }
      else -> {
        audioURLPath = PostSignUpDataHolder.getAudioPath("assess_many_path")
        titleResId = R.string.baseline_first_title_text_many_title
        messageResId = R.string.baseline_first_title_text_many_body
      }
    }

    binding.signupBaselineFirstBody.baselineFirstTextTitle.baselineFirstTextTitle.text = resources.getString(titleResId)
    binding.signupBaselineFirstBody.baselineFirstTextBody.baselineFirstTextBody.text = resources.getString(messageResId)

    // The subscription is kept in subscriptions, and nextScreen clears it before leaving.
    user.subject.first()
        .doOnNext { user->
          user.onFinishInflateSubjectHandler()
        }
        .subscribe()
        .addTo(subscriptions)

    // If the key already records the clip as played, re-inflation skips both the replay and the
    // view event and runs the completion logic at once.
    if (!initialKey.audioPlayedOut) {
      activity().playAudio(GlobalAppData.getInstance().appData?.resourceURL + audioURLPath, onAudioPlayedOut())
      activity().analyticsBus.send(
        AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen, AnalyticsEvent.Types.UserViewScreen.Subtypes.ASSESSMENT_EXPLANATION)
      )
    } else {
      // Do other common stuff which should happen after audio played out.
      onAudioPlayedOut()()
    }

    binding.signupBaselineFirstBody.bottomRightSkipButton.skipButton.setOnClickListener {
      onAudioPlayedOut()()
    }

  }

  /**
   * Returns a lambda so it can be passed to playAudio as the completion callback, which is why
   * direct callers add the extra (). A second call made while the prompt is up goes to nextScreen.
   */
  private fun onAudioPlayedOut(): () -> Unit = {

    initialKey.audioPlayedOut = true

    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !initialKey.turnDeviceIsShowing) {
      activity().analyticsBus.send(
        AnalyticsEvent(AnalyticsEvent.Types.UserViewScreen, AnalyticsEvent.Types.UserViewScreen.Subtypes.ASSESSMENT_TURN_DEVICE)
      )
      showTurnDevice()
    } else {
      nextScreen()
    }

  }

  /**
   * The flag is set first so that the next completion call advances instead of showing the prompt
   * again. The turn audio has no completion callback and skip is hidden, so neither of them leaves
   * the prompt.
   */
  private fun showTurnDevice() {
    initialKey.turnDeviceIsShowing = true
    binding.signupBaselineFirstBody.baselineFirstTextBody.baselineFirstTextBody.visibility = View.INVISIBLE
    binding.signupBaselineFirstBody.baselineFirstTextTitle.baselineFirstTextTitle.text = Html.fromHtml(context.getString(R.string.turn_sideways))
    val isTablet=resources.getBoolean(R.bool.show_tablet_ui)
    val cathyImageId=if(isTablet) R.drawable.ic_cathy_rotate_hands_tablet else R.drawable.ic_cathy_rotate_hands_phone
    binding.signupBaselineFirstBody.baselineFirstScreenImage.baselineFirstImage.setImageResource(cathyImageId)
    activity().playAudio(GlobalAppData.getInstance().appData?.resourceURL + PostSignUpDataHolder.getAudioPath("turn_device_path"))
    binding.signupBaselineFirstBody.bottomRightSkipButton.skipButton.visibility = View.GONE
  }

  /**
   * The history becomes a single dialog entry for the second screen, so back cannot return here.
   */
  override fun nextScreen() {
    subscriptions.clear()
    val key = BaselineSecondKey.create(initialKey.parent)
    val dialog = DialogScreen(key)
    flow.setHistory(History.single(dialog), Direction.REPLACE)
    flow.set(dialog)
  }
}
