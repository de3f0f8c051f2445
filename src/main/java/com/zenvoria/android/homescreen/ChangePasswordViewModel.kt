/*
 * Prompts the signed-in user to change the password when the user data calls for it.
 * ChangePasswordViewModel turns every UserStore emission into a Boolean and posts only changes to
 * changePasswordPromptData. checkIfNeedToShowChangePasswordDialog watches that value and fetches
 * password requirements off the main thread through getPasswordRequirements. When the result
 * arrives, it shows an AlertFragment whose click opens ResetPasswordActivity with request code
 * 9020.
 */
package com.zenvoria.android.homescreen

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvoria.android.dialog.AlertFragment
import com.zenvoria.android.homescreen.password.PasswordRequirementObject
import com.zenvoria.android.homescreen.password.ResetPasswordActivity
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.services.PatientSettingsService
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.R
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.extensions.observeNonNull

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeWith
import rx.schedulers.Schedulers

fun checkIfNeedToShowChangePasswordDialog(activity: FragmentActivity, viewModel: ChangePasswordViewModel) {
  viewModel.changePasswordPromptData.observeNonNull(activity) {
    if (it) {
      // The result is handed over through LiveData so the dialog is only shown while the screen
      // is started, and the screen is released when it is destroyed.
      val requirementData = MutableLiveData<Array<PasswordRequirementObject?>>()
      // The possibly null requirement is wrapped in a one-element array so the LiveData value is
      // never null. The destructuring on the next line unpacks it again.
      getPasswordRequirements(viewModel.patientSettingsService) { requirementData.value = arrayOf(it) }
      requirementData.observeNonNull(activity) { (passwordRequirement) ->
        //Without a requirement description, fall back to the non-institution message
        val messageRes = if (passwordRequirement?.description != null) {
          R.string.dialog_change_password_message
        } else {
          R.string.dialog_change_password_not_institution_message
        }

        activity.supportFragmentManager.apply {
          // Any prompt already held under the same tag is removed first, so repeated true
          // emissions do not stack dialogs.
          findFragmentByTag("javaClass")?.let {
            beginTransaction().remove(it).commit()
          }
        }

        AlertFragment.newInstance(activity.getString(R.string.dialog_change_password_title),
                                  activity.getString(messageRes),
                                  true).apply {
          initializeClickListener {
            ResetPasswordActivity.newInstance(activity as AppCompatActivity, 9020)
          }
        }.show(activity.supportFragmentManager, "javaClass")
      }
    }
  }
}

private fun getPasswordRequirements(patientSettingsService: PatientSettingsService,
                                    passwordFunc: ((PasswordRequirementObject?) -> Unit)) {
  // Without a user id nothing is requested and passwordFunc is never called, so no dialog appears.
  val patientId = CTUser.getInstance().userId ?: return
  val observable = patientSettingsService.returnPasswordRequirements(patientId.toString())
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

  observable.subscribeWith {
    onNext { passwordRequirement ->
      passwordFunc(passwordRequirement.response().body())
    }
    onError {
      // Errors are also passed on as null, so the dialog is still shown with the fallback message.
      passwordFunc(null)
    }
  }
}

/** Emits true when the signed-in user must change the password. */
class ChangePasswordViewModel : ViewModel() {
  val patientSettingsService = NetworkRepo.getPatientSettingsService()
  val changePasswordPromptData = MutableLiveData<Boolean>()
  // Follows the held user, so a home recreated after a change does not prompt again.
  private val promptSubscription = UserStore.instance.subject.map { it.user?.response?.promptChangePassword() == true }
    .distinctUntilChanged().subscribe { changePasswordPromptData.postValue(it) }

  /**
   * Unsubscribing when the ViewModel is cleared stops UserStore from posting to this LiveData once
   * its owner is gone.
   */
  override fun onCleared() = promptSubscription.unsubscribe()
}

class ChangePasswordDialogClickHandler(private val activity: FragmentActivity) : () -> Unit {
  /**
   * Does the same as the click listener above. The activity must be an AppCompatActivity, or the
   * cast throws.
   */
  override fun invoke() = ResetPasswordActivity.newInstance(activity as AppCompatActivity, 9020)
}
