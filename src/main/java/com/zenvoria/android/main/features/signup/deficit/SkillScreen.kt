/*
 * Shows a signup step where the user picks one or more skills from Skill.all in a grid and may
 * need to give detail text for an Other entry. onFinishInflate binds the views and seeds the
 * selection from the page held in initialKey. Each toggle rewrites that page's skills list and
 * then calls validate. validate and next run the same two checks in order: something is selected,
 * then the last Other has detail. next also moves Flow to the following key, and logout asks for
 * confirmation before resetting history to the landing screen.
 */
package com.zenvoria.android.main.features.signup.deficit

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.ButterKnife
import com.zenvoria.android.dialog.ConfirmationDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.databinding.ScreenSignupSkillBinding
import com.zenvoria.android.main.features.landing.LandingKey
import com.zenvoria.android.main.features.signup.SelectableSkill
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SkillItemProvider
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.signup.v3.api.Other
import com.zenvoria.android.signup.v3.api.Skill
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.SharedPrefHelper
import com.google.android.material.textfield.TextInputLayout
import flow.Direction
import flow.Flow
import flow.History
import rx.lang.kotlin.filterNotNull
import java.util.LinkedList

class SkillScreen(context: Context, attrs: AttributeSet) : SignupScreen<SkillKey>(context, attrs) {
  /**
   * Maps a skill to its input layout and text field. It starts empty and this view only reads it,
   * so detail prefill and the Other-field error apply only to entries placed here from outside.
   */
  var inputs: Map<Skill, Pair<TextInputLayout, EditText>> = emptyMap()
  /**
   * Filled from the user subject's non-null id; being lateinit, reading it before the first id
   * arrives throws.
   */
  lateinit var token: String

  private lateinit var binding: ScreenSignupSkillBinding

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = ScreenSignupSkillBinding.bind(this)

    binding.signupSkillWrapper.signupAccountCommonBackAndNextButtons.logoutButton.setOnClickListener {
      logout()
    }
    binding.signupSkillWrapper.signupAccountCommonBackAndNextButtons.nextButton.setOnClickListener {
      next(it)
    }
    Utils.logger(this).i("onFinishInflate")

    ButterKnife.bind(this)
    disableBackAndHideButton(binding.signupSkillWrapper.signupAccountCommonBackAndNextButtons.backButton)
    showLogoutButton()

    // Turns a null skills list into an empty one, so the toggle callback can copy it into a
    // LinkedList and later !! calls on the list succeed.
    if (initialKey.page().skills() == null) {
      initialKey.setPage(initialKey.page().toBuilder().skills(emptyList()).build())
    }
    val skills = Skill.all.map { SelectableSkill(it) }
    val signupComponent = initialKey.page()

    if (!Utils.isNullOrEmpty(signupComponent.skills())) {
      // Selection is matched by code(), so an Skill.all entry is marked selected whenever a stored
      // skill shares its code.
      val skillCodes = signupComponent.skills()!!.map { it.code() }.toSet()
      // Only the first Skill.other supplies detail text, and every input whose skill code matched
      // receives that same text.
      val otherSkills = signupComponent.skills()?.firstOrNull { it is Skill.other }

      skills.forEach {
        if (skillCodes.contains(it.skill.code())) {
          it.selected = true
        }
      }

      inputs.forEach { (skill, pair) ->
        if (skillCodes.contains(skill.code())) {
          pair.second.setText(otherSkills?.detail(), TextView.BufferType.EDITABLE)
        }
      }
    }

    val provider = SkillItemProvider(skills, {
      // Works on a copy: selecting appends to the end and deselecting removes the first equal
      // entry. The rebuilt page is then stored and Next is re-evaluated.
      val selectedSkills = LinkedList(initialKey.page().skills())
      if (it.selected) selectedSkills.add(it.skill) else selectedSkills.remove(it.skill)
      initialKey.setPage(initialKey.page().toBuilder().skills(selectedSkills).build())
      validate()
    })

    val isLandscape = resources.configuration.orientation == ORIENTATION_LANDSCAPE
    // Landscape uses 5 columns and portrait 2; the third argument takes the opposite values.
    val columns = if (isLandscape) 5 else 2

    binding.signupSkillWrapper.signupSkillBody.skillsContainer.setItemProvider(
      provider,
      columns,
      if (isLandscape) 2 else 5
    )

    subscriptions.add(
      user
        .subject
        .map { it?.id }
        .filterNotNull()
        .subscribe { token = it })

    val activity = activity()

    // The flag is kept on the activity, so the audio plays once per activity even if this view is
    // inflated again.
    if (activity.skillsScreenAudioWasPlayed.not()) {
      activity.skillsScreenAudioWasPlayed = true
      activity.playAudio(
        GlobalAppData.getInstance().appData?.resourceURL + PostSignUpDataHolder.getAudioPath(
          "select_goals_path"
        )
      )
    }

    // Runs the checks on open, so with nothing selected the error text and vibration fire at once
    // and Next starts disabled.
    validate()
    SharedPrefHelper.setSubscriptionUserId(context, CTUser.getInstance().getPatientIdForDisplay())
  }

  /**
   * Returns false for a null or empty list, after showing the error and vibrating.
   */
  private fun hasFieldsSelected(skills: List<Skill>?): Boolean {
    return if (Utils.isNullOrEmpty(skills)) {
      binding.signupSkillWrapper.signupSkillBody.signupSkillError.setError("You must select an option")
      vibrator.error()
      false
    } else {
      true
    }
  }

  /**
   * Callers reach this only after hasFieldsSelected returned true through &&, so skills is
   * non-null here. A list with no Other returns true.
   */
  private fun checkForEmptyOtherField(skills: List<Skill>?): Boolean {
    // Only the last Other in the list is checked, and the error is shown only if an input is
    // registered for it in inputs.
    return skills!!.lastOrNull { it is Other }?.let { other ->
      if (other.detail().isEmpty()) {
        inputs[other]?.first?.setError("You can't leave this empty")
        // Hides the general error so only the field-level message is visible.
        Utils.hide(binding.signupSkillWrapper.signupSkillBody.signupSkillError)
        vibrator.error()
        false
      } else {
        true
      }
    } ?: true
  }

  private fun next(view: View) {
    val skills = key().page().skills()
    if (hasFieldsSelected(skills) && checkForEmptyOtherField(skills)) {
      Utils.disableTemporary(view, 2500L)
      // key().next() must be non-null, or the !! throws.
      flow.set(DialogScreen(key().next()!!, null))
    }
  }

  private fun showLogoutButton() {
    binding.signupSkillWrapper.signupAccountCommonBackAndNextButtons.logoutButton.visibility =
      View.VISIBLE
  }

  private fun logout() {
    ConfirmationDialog.getInstance(
      Utils.getString(this, R.string.title_log_out),
      null,
      false,
      {
        controller.logout()
        // Replaces the whole history with a single landing screen, moving backward.
        Flow.get(this)
          .setHistory(History.single(DialogScreen(LandingKey(), null)), Direction.BACKWARD)
      },
      null
    ).show(activity().supportFragmentManager, "LogoutDialog")
  }

  private fun validate() {
    val skills = initialKey.page().skills()
    // Same order as next: the Other check runs only when at least one skill is selected.
    binding.signupSkillWrapper.signupAccountCommonBackAndNextButtons.nextButton.isEnabled =
      (hasFieldsSelected(skills)
          && checkForEmptyOtherField(skills))
  }
}
