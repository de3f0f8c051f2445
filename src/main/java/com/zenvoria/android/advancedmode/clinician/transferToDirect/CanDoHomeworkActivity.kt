/*
 * Asks a clinician whether a patient can keep doing homework, then either hands off to
 * PatientEmailActivity or discharges the patient through RemovePatientPresenter. A caller starts
 * it with newInstance, which passes the user and an instance type. onCreate reads both, and
 * onResume wires the two choice buttons, which set wantToDoHomeWork and enable Next. Next either
 * opens the email screen, whose result comes back in onActivityResult, or calls the presenter,
 * whose loadingScreen, showSuccess and showError callbacks drive the content animator and the
 * dialogs. The dialog callbacks finish the activity with RESULT_OK, and instanceType 9002 or 9033
 * picks which analytics subtypes are logged throughout.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenvoria.android.advancedmode.clinician.patientList.DialogPwdChangedSuccessFragment
import com.zenvoria.android.advancedmode.clinician.patientList.email.PatientEmailActivity
import com.zenvoria.android.advancedmode.clinician.removePatient.DialogDeletePatientFragment
import com.zenvoria.android.advancedmode.clinician.removePatient.DialogPatientDeleteSuccessFragment
import com.zenvoria.android.advancedmode.clinician.removePatient.RemovePatientMVP
import com.zenvoria.android.advancedmode.clinician.removePatient.RemovePatientPresenter
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.ActivityCanDoHomeworkBinding
import com.zenvoria.android.main.databinding.CanDoHomeworkContainerBinding
import com.zenvoria.android.main.databinding.CommonBackAndNextButtonsBinding
import com.zenvoria.android.main.features.user.User
import org.parceler.Parcels

/**
 * Acts as the presenter's view and as the click listener for the delete-confirmation,
 * delete-success and success dialogs, so each outcome ends in this activity.
 */
class CanDoHomeworkActivity : AppCompatActivity(), RemovePatientMVP.View,
        DialogDeletePatientFragment.DeleteClick,
        DialogPatientDeleteSuccessFragment.OkClick,
        DialogPwdChangedSuccessFragment.OkClick {
    private lateinit var binding: ActivityCanDoHomeworkBinding
    private lateinit var normalContainer: CanDoHomeworkContainerBinding
    private lateinit var commonBackAndNext : CommonBackAndNextButtonsBinding
    private var selectedUser: User? = null
    /**
     * Set only by the two choice buttons, this flag decides both the Next action and whether the
     * yes or no analytics subtypes are logged.
     */
    private var wantToDoHomeWork = false
    /**
     * Nullable because it is read through intent.extras?; a value of 0 means no usable type and
     * makes onCreate finish.
     */
    private var instanceType: Int? = 0
    /**
     * initView(this) in onCreate must run before any dischargePatient call so the presenter has a
     * view to report to.
     */
    val presenter = RemovePatientPresenter()
    private val analyticsBus = AnalyticsBus.getInstance()
    companion object {

        // The instance type serves both as an extra and as the request code, so the caller's
        // onActivityResult sees the same 9002 or 9033 value.
        fun newInstance(activity: AppCompatActivity, user: User, instanceType: Int) {
            var intent: Intent = Intent(activity, CanDoHomeworkActivity::class.java)
            intent.putExtra(KEY_USER, Parcels.wrap(User::class.java, user))
            intent.putExtra(KEY_INSTANCE_TYPE, instanceType)
            activity.startActivityForResult(intent, instanceType)
        }
        private const val KEY_USER = "user"
        private const val KEY_INSTANCE_TYPE = "InstanceType"
        private const val WEB_URL =
                "https://speechapp.example/articles/practice-frequency/"
    }

    /**
     * Opens WEB_URL in a viewer app when the highlighted phrase in the description is tapped, and
     * draws that phrase in the password_strong color without an underline.
     */
    private val researchShowsClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {

            val uri = Uri.parse(WEB_URL)
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // Without this check, startActivity would throw ActivityNotFoundException on a device
            // with no app that can view the URL.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(this@CanDoHomeworkActivity, R.color.password_strong)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCanDoHomeworkBinding.inflate(layoutInflater)
        normalContainer = binding.normalContainer
        commonBackAndNext = binding.signUpAccountCommonBackAndNextButtons
        setContentView(binding.root)

        presenter.initView(this)

        // The user extra is required, because the !! throws if the bundle has no parcelable under
        // KEY_USER.
        selectedUser =  Parcels.unwrap<User>(intent.extras?.getParcelable<Parcelable>(KEY_USER)!!)
        // The title uses the nickname when it is non-empty and otherwise the username; for
        // example, nickname "" and username "sam" gives "sam".
        val fullName = if (!selectedUser?.nickname().isNullOrEmpty()) selectedUser?.nickname() else selectedUser?.username()

        Utils.setHtml(binding.normalContainer.canDoHomeworkTitle,
                getString(R.string.transfer_patient_main_title).format(fullName))
        instanceType = intent.extras?.getInt(KEY_INSTANCE_TYPE, 0)

        // Calling finish inside onCreate skips onStart and onResume, so the selectedUser!! and
        // instanceType!! uses later in the class are not reached in this case.
        if (selectedUser == null || instanceType == 0) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view-screen event is logged again and Next is disabled
        // again after returning from the email screen. wantToDoHomeWork keeps its last value.
        initializeStaticUI()
    }

    // Instance type 9002 logs the "icon" analytics events, 9033 the "list" ones.
    private fun initializeStaticUI() {
        if (instanceType == 9002) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_HW_DISCHARGE_ICON, Utils.getPatientIdData(selectedUser!!.id().toString()))
        }else if (instanceType == 9033) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_HW_DISCHARGE_LIST, Utils.getPatientIdData(selectedUser!!.id().toString()))
        }
        val descriptionText = getString(R.string.transfer_patient_main_body)
        val researchShowsClickableText = getString(R.string.transfer_patient_research_shows)
        val spannableString = SpannableStringBuilder(descriptionText)
        // The research-shows string must occur inside the body string, and the span covers its
        // first occurrence. For example, body "Research shows daily practice helps" and phrase
        // "Research shows" gives a span from 0 to 14.
        spannableString.setSpan(researchShowsClickableSpan,
                descriptionText.indexOf(researchShowsClickableText),
                descriptionText.indexOf(researchShowsClickableText) + researchShowsClickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        normalContainer.clientDescription.text = spannableString
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan, so the link
        // would not respond without it.
        normalContainer.clientDescription.movementMethod = LinkMovementMethod.getInstance()
        // Next stays disabled until one of the two choice buttons is touched.
        commonBackAndNext.nextButton.isEnabled = false

        // A touch listener returning true consumes every event, including down and move, and keeps
        // this button pressed while unpressing the other, so the choice looks sticky. performClick
        // keeps the normal click reporting, and this button turns Next into the action_next label.
        normalContainer.transferPositiveButton.setOnTouchListener { view, _ ->
            view.isPressed = true
            wantToDoHomeWork = true
            commonBackAndNext.nextButton.text = getString(R.string.action_next)
            commonBackAndNext.nextButton.isEnabled = true

            normalContainer.transferNegativeButton.isPressed = false
            view.performClick()
            true
        }

        // This mirrors the positive button but clears the flag and relabels Next as action_remove,
        // so Next will discharge the patient.
        normalContainer.transferNegativeButton.setOnTouchListener { view, _ ->
            view.isPressed = true
            wantToDoHomeWork = false
            commonBackAndNext.nextButton.text = getString(R.string.action_remove)
            commonBackAndNext.nextButton.isEnabled = true
            normalContainer.transferPositiveButton.isPressed = false
            view.performClick()
            true
        }

        // Closing counts as completion, because the caller receives RESULT_OK just as after a
        // successful discharge.
        binding.closeButton.setOnClickListener {
            if (instanceType == 9002) {
                Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_CLOSE, Utils.getPatientIdData(selectedUser!!.id().toString()))
            } else if (instanceType == 9033) {
                Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_CLOSE, Utils.getPatientIdData(selectedUser!!.id().toString()))
            }
            closeActivityWithResultOk()
        }
        // The back subtype depends on state: Next still disabled means no choice was made (BACK),
        // otherwise the flag picks BACK_YES or BACK_NO. finish without setResult returns
        // RESULT_CANCELED.
        commonBackAndNext.backButton.setOnClickListener {

            if (!commonBackAndNext.nextButton.isEnabled) {
                if (instanceType == 9002) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_BACK, Utils.getPatientIdData(selectedUser!!.id().toString()))
                } else if (instanceType == 9033) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_BACK, Utils.getPatientIdData(selectedUser!!.id().toString()))
                }
            } else if (wantToDoHomeWork) {
                if (instanceType == 9002) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_BACK_YES, Utils.getPatientIdData(selectedUser!!.id().toString()))
                } else if (instanceType == 9033) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_BACK_YES, Utils.getPatientIdData(selectedUser!!.id().toString()))
                }
            } else {
                if (instanceType == 9002) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_BACK_NO, Utils.getPatientIdData(selectedUser!!.id().toString()))
                } else if (instanceType == 9033) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_BACK_NO, Utils.getPatientIdData(selectedUser!!.id().toString()))
                }
            }
            finish()
        }
        // The analytics tap is logged first. The yes choice then opens the email screen, and the
        // no choice starts the discharge, whose progress arrives in loadingScreen followed by
        // showSuccess or showError.
        commonBackAndNext.nextButton.setOnClickListener {
            if (wantToDoHomeWork) {
                if (instanceType == 9002) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_NEXT_YES, Utils.getPatientIdData(selectedUser!!.id().toString()))
                } else if (instanceType == 9033) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_NEXT_YES, Utils.getPatientIdData(selectedUser!!.id().toString()))
                }
            } else {
                if (instanceType == 9002) {
                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_ICON_NEXT_NO, Utils.getPatientIdData(selectedUser!!.id().toString()))
                } else if (instanceType == 9033) {

                    Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.CAN_DISCHARGE_LIST_NEXT_NO, Utils.getPatientIdData(selectedUser!!.id().toString()))
                }
            }
            if (wantToDoHomeWork) {
                // The instance type is forwarded as that screen's request code, which
                // onActivityResult matches below.
                PatientEmailActivity.newInstance(this, selectedUser!!, null, instanceType!!)
            } else {
                selectedUser?.let {
                    presenter.dischargePatient(it.id(), it.username())
                }

            }
        }

    }

    private fun closeActivityWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows the delete-success dialog with the presenter's message.
     */
    override fun postDelete(message: String) {
        DialogPatientDeleteSuccessFragment.newInstance(message).show(supportFragmentManager, "javaClass")
    }

    override fun postOk() {
        closeActivityWithResultOk()
    }

    /**
     * Cancelling disables Next until a choice button is touched again.
     */
    override fun postCancel() {
        commonBackAndNext.nextButton.isEnabled = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from a request made with 9002 or 9033 closes this screen; any other
        // result leaves it open for another choice.
        if (resultCode == Activity.RESULT_OK && (requestCode == 9002 || requestCode == 9033)) {
            closeActivityWithResultOk()
        }
    }

    /**
     * Next is disabled while loading so the discharge cannot be submitted twice.
     */
    override fun loadingScreen() {
        binding.contentAnimator.displayedChildId = R.id.loadingContainer
        commonBackAndNext.nextButton.isEnabled = false
    }

    /**
     * Logs success for the matching instance type, restores the normal content and shows the
     * success dialog, which gets instanceType as well as the message.
     */
    override fun showSuccess(message: String) {
        if (instanceType == 9002) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_DO_HW_DISCHARGE_ICON_SUCCESS,
                                                                          Utils.getPatientIdData(selectedUser!!.id().toString()))
        } else if (instanceType == 9033) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_DO_HW_DISCHARGE_LIST_SUCCESS,
                                                                          Utils.getPatientIdData(selectedUser!!.id().toString()))
        }


        binding.contentAnimator.displayedChildId = R.id.normalContainer
        DialogPwdChangedSuccessFragment.newInstance(instanceType!!, message).show(supportFragmentManager, "javaClass")
    }

    /**
     * The failure event carries the patient id plus the message as error JSON. Next is re-enabled
     * afterwards so the discharge can be retried.
     */
    override fun showError(message: String) {

        val userItemParams = Utils.getPatientIdData(selectedUser!!.id().toString())
        userItemParams.put(AnalyticsEvent.Data.JSONString,
                AnalyticsEvent.Data.JSONString.Keys.fromJson(Utils.getErrorMessageJSON(message)))
        if (instanceType == 9002) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_DO_HW_DISCHARGE_ICON_FAIL, userItemParams)
        } else if (instanceType == 9033) {
            Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.CAN_DO_HW_DISCHARGE_LIST_FAIL,
                                                                          userItemParams)
        }
        binding.contentAnimator.displayedChildId = R.id.normalContainer
        Toast.makeText(this, R.string.description_patient_remove_error, Toast.LENGTH_LONG).show()
        commonBackAndNext.nextButton.isEnabled = true
    }

    override fun postDismiss() {

    }

    /**
     * Next is re-enabled before the activity finishes with RESULT_OK.
     */
    override fun postDismissSecondary() {
        commonBackAndNext.nextButton.isEnabled = true
        closeActivityWithResultOk()
    }
}
