/*
 * Runs a confirmation screen that asks the presenter to discharge one patient and reports the
 * outcome to the launching activity. startForResult puts the patient id, name and request code
 * into the intent. onCreate reads them back, connects the presenter to this view and logs a
 * screen-view event chosen by the request code. Tapping next calls the presenter, which moves the
 * view through loadingScreen and then to showSuccess or showError. The success dialog calls back
 * into postDismiss, which returns RESULT_OK, while back finishes without setting a result.
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zenvoria.android.advancedmode.clinician.patientList.DialogPwdChangedSuccessFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.ActivityRemovePatientBinding
import com.zenvoria.android.main.databinding.CommonBackAndNextButtonsBinding

class RemovePatientActivity : AppCompatActivity(),RemovePatientMVP.View,DialogPwdChangedSuccessFragment.OkClick{

    companion object {

        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_PATIENT_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val EXTRA_PATIENT_NAME = "EXTRA_PATIENT_NAME"
        /**
         * The request code is sent twice: once as the result code for startActivityForResult and
         * once as an extra, so the screen itself can tell which entry point opened it.
         */
        fun startForResult(activity: Activity, requestCode: Int, patientId: Long,patientName: String) {
            val intent = Intent(activity, RemovePatientActivity::class.java)
            intent.putExtra(EXTRA_PATIENT_ID, patientId)
            intent.putExtra(EXTRA_PATIENT_NAME, patientName)
            intent.putExtra(EXTRA_PATIENT_REQUEST_CODE, requestCode)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    val presenter = RemovePatientPresenter()
    private lateinit var binding: ActivityRemovePatientBinding
    private lateinit var commonBackAndNext: CommonBackAndNextButtonsBinding
    private var patientId: Long = 0
    /**
     * Holds the launch request code. It stays 0 when no extras arrive, and then no when branch in
     * this class matches, so no analytics events are logged.
     */
    private var instanceType: Int = 0
    private var patientName: String? = ""

    private val analyticsBus = AnalyticsBus.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemovePatientBinding.inflate(layoutInflater)
        commonBackAndNext = binding.signupAccountCommonBackAndNextButtons
        setContentView(binding.root)
        // The presenter gets this view before any button can be tapped, so its later callbacks
        // always have a target.
        presenter.initView(this)
        val extrasBundle = intent.extras
        if (extrasBundle != null){
            patientId = extrasBundle.getLong(EXTRA_PATIENT_ID)
            patientName = extrasBundle.getString(EXTRA_PATIENT_NAME)
            instanceType = extrasBundle.getInt(EXTRA_PATIENT_REQUEST_CODE)
        }

        // The request code tells which entry point opened this screen: 9001 the discharge icon, 9032 the list
        when(instanceType) {
            9001 -> {
                Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_ICON, Utils.getPatientIdData(patientId.toString()))
            }
            9032 -> {
                Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_LIST, Utils.getPatientIdData(patientId.toString()))
            }
        }

        binding.closeButton.setOnClickListener {
            when(instanceType) {
                9001-> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_ICON_CLOSE, Utils.getPatientIdData(patientId.toString()))
                9032 -> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_LIST_CLOSE, Utils.getPatientIdData(patientId.toString()))
            }
            // Close finishes with RESULT_OK, the same result postDismiss returns after a success.
            // Back finishes with the activity's default RESULT_CANCELED.
            closeActivityWithResultOk()
        }
        commonBackAndNext.backButton.setOnClickListener {
            Utils.logger(this).i("Loggerwa", "back------>" + instanceType)
            when(instanceType) {
                9001-> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_ICON_BACK, Utils.getPatientIdData(patientId.toString()))
                9032 -> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_LIST_BACK, Utils.getPatientIdData(patientId.toString()))
            }
            finish()
        }
        commonBackAndNext.nextButton.setOnClickListener {
            when(instanceType) {
                9001-> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_ICON_NEXT, Utils.getPatientIdData(patientId.toString()))
                9032 -> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.REMOVE_DISCHARGE_LIST_NEXT, Utils.getPatientIdData(patientId.toString()))
            }
            onRemoveClicked()
        }

        commonBackAndNext.nextButton.text = getString(R.string.action_remove)

    }

    /**
     * A missing name becomes an empty string before the call, so the non-null assertion below
     * cannot throw. patientId is still the default 0 if it was never passed.
     */
    private fun onRemoveClicked() {
        if (patientName == null) {
            patientName = ""
        }
        presenter.dischargePatient(patientId, patientName!!)
    }

    /**
     * Next stays disabled while loading, so a second tap cannot start another removal. showError
     * turns it back on, but showSuccess leaves it off.
     */
    override fun loadingScreen() {
        binding.contentAnimator.displayedChildId = R.id.loadingContainer
        commonBackAndNext.nextButton.isEnabled = false
    }

    override fun showSuccess(message: String) {
        when(instanceType) {
            9001-> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_ICON_SUCCESS, Utils.getPatientIdData(patientId.toString()))
            9032 -> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_LIST_SUCCESS, Utils.getPatientIdData(patientId.toString()))
        }
        supportFragmentManager.let {
            // The dialog receives the request code and the presenter's message, and its OK
            // callback arrives in postDismiss.
            DialogPwdChangedSuccessFragment.newInstance(instanceType, message)
                .show(it, "javaClass")
        }
    }

    override fun showError(message: String) {
        // Each failure builds a new map from the patient id and then adds the error message as
        // JSON, so failure events carry both values.
        val failureData = Utils.getPatientIdData(patientId.toString())
        failureData[AnalyticsEvent.Data.JSONString] = AnalyticsEvent.Data.JSONString.Keys.fromJson(Utils.getErrorMessageJSON(message))
        when(instanceType) {
            9001-> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_ICON_FAIL, failureData)
            9032 -> Utils.logUserViewScreenEvent(analyticsBus, AnalyticsEvent.Types.UserViewScreen.Subtypes.REMOVE_DISCHARGE_LIST_FAIL, failureData)
        }
        binding.contentAnimator.displayedChildId = R.id.normalContainer
        // The toast always shows a fixed resource string. The presenter's message goes only into
        // the analytics data.
        Toast.makeText(this,R.string.description_patient_remove_error, Toast.LENGTH_LONG).show()
        commonBackAndNext.nextButton.isEnabled = true
    }

    override fun postDismissSecondary() {

    }

    /**
     * Called through the dialog's OkClick callback after a success. It returns RESULT_OK so the
     * launching screen can react to the completed removal.
     */
    override fun postDismiss() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun closeActivityWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
