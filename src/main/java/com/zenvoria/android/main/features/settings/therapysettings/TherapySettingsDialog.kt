/*
 * Shows a dialog of therapy toggles: repeating audio instructions, receiving self-assessments,
 * right-handedness, and, for clinicians only, the bot. Each switch is first set from the value
 * stored in SharedPrefHelper. It is then overwritten if the server returns a different value, and
 * the new value is saved back locally. A tap saves the switch's new state locally first and then
 * sends it to the server through UserController. Requests and the auth-error listener are
 * collected in one CompositeSubscription that onDestroy clears. A network exception dismisses the
 * dialog, and the no-internet dialog's retry action reopens a fresh instance.
 */
package com.zenvoria.android.main.features.settings.therapysettings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.dialog.DialogFragmentExtended
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.BotStatusResponse
import com.zenvoria.android.main.data.network.values.IsLeftHandedResponse
import com.zenvoria.android.main.data.network.values.PrefResponse
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.features.user.UserError
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.SharedPrefHelper

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.FunctionSubscriberModifier
import rx.lang.kotlin.subscriber
import rx.subscriptions.CompositeSubscription

/**
 * A dialog that presents any user settings related to therapy
 */
class TherapySettingsDialog : DialogFragmentExtended () {

    companion object {

        /**
         * Creates a fresh dialog with no arguments; networkStatus uses it to reopen the dialog
         * after the no-internet prompt.
         */
        fun getInstance(): TherapySettingsDialog {
            return TherapySettingsDialog()
        }

        const val PREFERENCES_KEY_AUDIO_FEEDBACK = "feedback_audio"
        const val PREFERENCES_KEY_AUDIO_GREETING = "greeting_audio"
        /**
         * Keys sent to the user preference endpoint, both for reads in obtainPreferenceAndUpdate
         * and for writes in setServerPreference.
         */
        const val PREFERENCES_KEY_REPEAT_AUDIO_INSTRUCTIONS = "repeat_instr"
        const val PREFERENCES_KEY_RECEIVE_SELF_ASSESSMENTS = "assign_assessments"
    }

    /** Whether or not the user is right handed switch*/
    @BindView(R.id.switch_is_right_handed) lateinit var switchIsRightHanded: Switch
    /** Audio instructions repeating switch*/
    @BindView(R.id.switch_audio_instructions) lateinit var switchAudioInstructions: Switch
    /** Label of the is right handed switch*/
    @BindView(R.id.is_right_handed_text_view) lateinit var isRightHandedTextView: TextView

    /**
     * The bot switch and its container are only made visible and loaded for clinicians (see
     * populateBot).
     */
    @BindView(R.id.switch_receive_self_assessments) lateinit var switchReceiveSelfAssessments: Switch
    @BindView(R.id.switch_bot) lateinit var switchBot: Switch
    @BindView(R.id.bot_container) lateinit var botContainer: View

    private val userController = UserController.instance
    private val userBus = UserBus.instance

    /**
     * Collects the request and bus subscriptions so they can be cancelled together in onDestroy.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()

    /** Called when the patients list extraction from the API fails and no patient
     * is selected */
    interface TherapySettingsCallback {

        // Invoked from populateIsRightHanded when fetching the clinician's patients fails while no
        // current user is selected; the hosting activity receives it.
        fun onNoPatientsSelected ()
    }

    override fun onCreateDialog (savedInstanceState: Bundle?): Dialog {

        // inflate and bind to view
        val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_therapy_settings, null)

        // Binding must happen before the populate calls below, because they touch the lateinit
        // switch fields.
        ButterKnife.bind(this, dialogView)

        // Tints the audio-instructions switch's compound drawables with the dark primary colour.
        Utils.setCompoundDrawablesColorFilter(switchAudioInstructions,
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))

        // subscribe to user bus to listen for auth errors
        listenForAuthError()

        // initially set the switches value
        if (CTUser.getInstance().getCurrentUserId() != null) {
            // Guarded because the requests inside these populate methods dereference currentUserId
            // with !!; with no current user, the switches stay at their layout defaults.
            populateAudioInstructions()
            populateSelfAssessments()

            populateIsRightHanded()
            populateBot()
        }

        // create dialog
        val dialog = AlertDialog.Builder(context, R.style.AlertDialog_ZenvoRia)
                .setView(dialogView)
                .setTitle(R.string.action_therapy_settings)
                .setNeutralButton(R.string.action_dismiss, { dialogInterface, _ -> dialogInterface.cancel() })
                .create()

        // The only button is neutral and simply cancels; all changes are saved as each switch is
        // tapped.
        return dialog
    }

    /**
     * Unlike populateAudioInstructions, a null value from the server maps to false here.
     */
    private fun populateSelfAssessments() {
        var receiveSelfAssessmentsEnabled = SharedPrefHelper.isReceiveSelfAssessmentsEnabled(context)
        switchReceiveSelfAssessments.isChecked = receiveSelfAssessmentsEnabled
        obtainPreferenceAndUpdate(PREFERENCES_KEY_RECEIVE_SELF_ASSESSMENTS, receiveSelfAssessmentsEnabled, {
            // Example: local true, server response has no value, so the callback gets null and
            // both the stored value and the switch become false.
            receiveSelfAssessmentsEnabled = it ?: false
            SharedPrefHelper.setReceiveSelfAssessmentsEnabled(context, receiveSelfAssessmentsEnabled)
            switchReceiveSelfAssessments.isChecked = receiveSelfAssessmentsEnabled
        })
    }

    /**
     * Unlike populateSelfAssessments, a null value from the server maps to true here, so a missing
     * value leaves audio repeat on.
     */
    private fun populateAudioInstructions () {

        // initially populate audio instructions with current preference value
        var audioInstructionsWillRepeat = SharedPrefHelper.isAudioInstructionsRepeatEnabled(context)
        switchAudioInstructions.isChecked = audioInstructionsWillRepeat

        // update local and preference
        obtainPreferenceAndUpdate(PREFERENCES_KEY_REPEAT_AUDIO_INSTRUCTIONS, audioInstructionsWillRepeat, {
            audioInstructionsWillRepeat = it ?: true
            SharedPrefHelper.setAudioInstructionsRepeatEnabled(context, audioInstructionsWillRepeat)
            switchAudioInstructions.isChecked = audioInstructionsWillRepeat
        })

    }

    /**
     * Fetches one boolean preference for the current user and hands it to
     * saveAndApplyObtainedValue only when the local copy must change. The callback receives null
     * when the response or its value is absent, so each caller picks its own default.
     */
    private fun obtainPreferenceAndUpdate (key: String, localPreference: Boolean?,
                                           saveAndApplyObtainedValue: (Boolean?) -> Unit) {
        Utils.logger(this).i("ok, local preference is: ${localPreference}")

        val getUserPreferenceObservable = userController
                .getUserPreference(CTUser.getInstance() .currentUserId!!.toInt(), key)
                .observeOn(AndroidSchedulers.mainThread())

        // FunctionSubscriberModifier lets the onNext and onError handlers be attached as lambdas
        // before subscribing.
        val subscriber = FunctionSubscriberModifier(subscriber<NetworkTry<PrefResponse<String>>>())
        subscriber.onNext {
            // err.. any errors in this regard will be internet based so this applies..
            if (it.netException != null){ networkStatus() }
            else {
                Utils.logger(subscriber).e("ok, preference value received: ${it.response?.name} = ${it.response?.value?.toBoolean()}")

                val receivedPreference = it.response?.value?.toBoolean()
                // isError != false is true when isError is true or when response is null, so
                // errors and missing responses still call the callback (with null). Otherwise the
                // callback runs only on a mismatch: for example, local true and server "false"
                // gives false != true, so false is applied.
                if (it.response?.isError != false || localPreference != receivedPreference) {
                    saveAndApplyObtainedValue(receivedPreference)
                }
            }
        }
        // A stream error here is only logged; the dialog stays open, unlike the setter methods,
        // which show the no-internet dialog.
        subscriber.onError {
            Utils.logger(subscriber).e("error retrieving preference $key")
        }
        subscriptions.add(getUserPreferenceObservable.subscribe(subscriber.subscriber))
    }

    /**
     * For non-clinicians nothing happens here, and the bot container keeps whatever visibility the
     * layout gives it.
     */
    private fun populateBot() {
        if (isClinician()) {
            Utils.show(botContainer)
            val botEnabled = SharedPrefHelper.isBotEnabled(context)

            // initially populate using local value
            switchBot.isChecked = botEnabled

            // update with upstream value
            val getUserPreferenceObservable = userController
                    .getBotStatus(CTUser.getInstance().currentUserId!!.toInt())
                    .observeOn(AndroidSchedulers.mainThread())

            val subscriber = FunctionSubscriberModifier(subscriber<NetworkTry<BotStatusResponse>>())
            subscriber.onNext {
                Utils.logger(subscriber).e("ok, bot status received: onBot = ${it.response?.onBot}")
                val receivedEnable = it.response?.onBot
                // botEnabled is the local value captured before the request. A null onBot never
                // equals it, so a missing value always stores and shows true. For example, local
                // false and onBot null gives true.
                if (botEnabled != receivedEnable) { // update locally
                    SharedPrefHelper.setBotEnabled(context, receivedEnable ?: true)
                    switchBot.isChecked = receivedEnable ?: true
                }
            }

            subscriber.onError {
                Utils.logger(subscriber).e("error retrieving bot status")
            }
            subscriptions.add(getUserPreferenceObservable.subscribe(subscriber.subscriber))
        }

    }

    /**
     * Clinicians see the selected patient's handedness and a client-specific label; other users
     * see their own server value. Either way, a differing value is written to SharedPrefHelper and
     * the switch.
     */
    private fun populateIsRightHanded () {
        val userIsRightHanded = SharedPrefHelper.isUserRightHanded(context)

        // initially assume data on displayed user
        switchIsRightHanded.isChecked = userIsRightHanded

        // then if clinician, populate and display based on target user
        // else update based on the upstream value
        if (isClinician()) {
            // set appropriate message in our textview..
            val patientsObservable = userController.fetchClinicianPatients(CTUser.getInstance().userId)
                    .observeOn(AndroidSchedulers.mainThread())

            // The patient list itself is not read; its arrival triggers reading currentPatient
            // from CTUser.
            val subscriber = FunctionSubscriberModifier(subscriber<List<User>>())

            subscriber.onNext {
                // present the inverse of the currently selected patients "left handed" attribute
                val isRightHanded = !CTUser.getInstance().currentPatient.isLeftHanded
                if (userIsRightHanded != isRightHanded) { // update locally
                    SharedPrefHelper.setUserRightHanded(context, isRightHanded)
                    switchIsRightHanded.isChecked = isRightHanded
                }
            }

            subscriber.onError {
                // Only when no patient is selected does the failure close the dialog and notify
                // the activity. Otherwise it is just logged and the local value stays.
                if (!CTUser.getInstance().hasSelectedCurrentUser()) {
                    val therapySettingsCallback = activity as TherapySettingsCallback?
                    if (therapySettingsCallback != null) {
                        therapySettingsCallback.onNoPatientsSelected()
                    }
                    dismissAllowingStateLoss()
                }

                Utils.logger(subscriber).e(it)
            }

            subscriptions.add(patientsObservable.subscribe(subscriber.subscriber))
            // Set right after subscribing, so the label changes before the patient data arrives.
            isRightHandedTextView.text = getString(R.string.is_this_client_right_handed)
        }
        else {
            // The endpoint answers "is left handed", and map { !it } turns it into the
            // right-handed value the switch shows.
            val getUserIsRightHandedObservable = userController
                    .checkIfUserLeftHanded(CTUser.getInstance().currentUserId!!.toString()).map { !it }
                    .observeOn(AndroidSchedulers.mainThread())

            val subscriber = FunctionSubscriberModifier(subscriber<Boolean>())
            subscriber.onNext {
                if (userIsRightHanded != it) { // update locally
                    SharedPrefHelper.setUserRightHanded(context, it)
                    switchIsRightHanded.isChecked = it
                }
            }
            subscriber.onError {
                Utils.logger(subscriber).e(it)
            }
            subscriptions.add(getUserIsRightHandedObservable.subscribe(subscriber.subscriber))
        }
    }

    /**
     * Clearing unsubscribes all pending requests and the auth listener, so no callback touches the
     * destroyed view afterwards.
     */
    override fun onDestroy () {
        super.onDestroy()

        Utils.logger(this).i("onDestroy")

        // clear our subscriptions
        subscriptions.clear()
    }

    /**
     * If there is no internet detected, display an error dialog
     */
    private fun networkStatus() {
        // The fragment manager is read before dismissing so it is still at hand for the retry
        // action below.
        val fragmentManager = fragmentManager
        dismissAllowingStateLoss()
        // Showing a fragment after the state has been saved would throw, so the no-internet dialog
        // is only offered when that is not the case.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            Utils.showNoInternetDialog(requireContext()) {
                // The retry action shows a brand-new instance with this dialog's tag, which
                // reloads every switch from scratch.
                getInstance().show(fragmentManager, tag)
            }
        }
    }

    /**
     * Handle any auth errors received back from the API
     */
    private fun listenForAuthError() {
        // take(1) means only the first Auth error on the bus dismisses the dialog, after which the
        // subscription completes.
        subscriptions.add(userBus.toObservable()
                .ofType(UserError.Auth::class.java)
                .observeOn(AndroidSchedulers.mainThread()).take(1)
                .subscribe { dismissAllowingStateLoss() })
    }

    /**
     * Sends the boolean as the string "true" or "false". The caller has already saved the value
     * locally, and an error response is only logged, not rolled back.
     */
    private fun setServerPreference (key: String, value: Boolean) {
        // subscribe
        val setUserPreferenceObservable = userController
                .setUserPreference(CTUser.getInstance().currentUserId!!.toInt(), key, value.toString())
                .observeOn(AndroidSchedulers.mainThread())

        val subscriber = FunctionSubscriberModifier(subscriber<NetworkTry<PrefResponse<String>>>())
        subscriber.onNext {
            // err.. any errors in this regard will be internet based so this applies..
            if (it.netException != null){ networkStatus() }
            else {
                Utils.logger(subscriber).e("ok, preference value set: ${it.response?.name} = ${it.response?.value?.toBoolean()}")
                // A server-side error flag only produces a log line; the switch and local value
                // keep the user's choice.
                if (it.isError) { Utils.logger(subscriber).e("error retrieving preference $key") }
            }
        }
        subscriber.onError {
            // Any stream error is treated as a connectivity problem and closes the dialog.
            networkStatus()
            Utils.logger(subscriber).e("error retrieving preference $key")
        }
        subscriptions.add(setUserPreferenceObservable.subscribe(subscriber.subscriber))
    }

    /**
     * Sends the right-handed value for the current user. For clinicians, a successful response
     * also triggers a new fetch of the patient list, whose result is not read here; only its
     * errors are logged.
     */
    private fun setIsRightHandedServerPreference (value: Boolean) {
        // subscribe
        val setUserIsRightHandedObservable = userController
                .setUserIsRightHanded(CTUser.getInstance() .currentUserId!!.toInt(), value)
                .observeOn(AndroidSchedulers.mainThread())

        val subscriber = FunctionSubscriberModifier(subscriber<NetworkTry<IsLeftHandedResponse>>())
        subscriber.onNext {
            // err.. any errors in this regard will be internet based so this applies..
            if (it.netException != null){ networkStatus() }
            else {
                Utils.logger(subscriber).e("ok, user is right handed set: ${value}}")

                // if clinician then update local data..
                if (isClinician()) {
                    val currentPatientsObservable = userController
                            .fetchClinicianPatients(CTUser.getInstance().userId)

                    val currentPatientSubscriber = FunctionSubscriberModifier(subscriber<List<User>>())
                    currentPatientSubscriber.onError {
                        Utils.logger(currentPatientSubscriber).e(it)
                    }
                    currentPatientsObservable.subscribe(currentPatientSubscriber.subscriber)
                }
            }
        }
        subscriber.onError {
            networkStatus()
            Utils.logger(subscriber).e("error setting user right handed: ${value}")
        }
        subscriptions.add(setUserIsRightHandedObservable.subscribe(subscriber.subscriber))
    }

    /**
     * Same pattern as setServerPreference, but for the bot endpoint, which returns a ServiceSimple
     * response.
     */
    private fun setBotEnabledPreference (value: Boolean) {
        // subscribe
        val setUserIsRightHandedObservable = userController
                .setBotEnabledPreference(CTUser.getInstance().currentUserId!!.toInt(), value)
                .observeOn(AndroidSchedulers.mainThread())

        val subscriber = FunctionSubscriberModifier(subscriber<NetworkTry<ServiceSimple>>())
        subscriber.onNext {
            // err.. any errors in this regard will be internet based so this applies..
            if (it.netException != null){ networkStatus() }
            else {
                Utils.logger(subscriber).e("bot enable set: ${value}")
                if (it.isError){ Utils.logger(subscriber).e("error bot enable: ${value}") }
            }
        }
        subscriber.onError {
            networkStatus()
            Utils.logger(subscriber).e("error bot enable: ${value}")
        }
        subscriptions.add(setUserIsRightHandedObservable.subscribe(subscriber.subscriber))
    }

    /**
     * Decides both whether the bot row is shown and whose handedness the switch represents.
     */
    private fun isClinician () : Boolean { return CTUser.getInstance().isUserTypeClinician }

    @OnClick(R.id.switch_audio_instructions)
    fun onAudioInstructionSettingClicked () {
        // ButterKnife's click fires after the switch has toggled, so isChecked is already the new
        // state. It is saved locally before the server request, so the local value holds even if
        // the request fails.
        val isAudioInstructionRepeatEnabled = switchAudioInstructions.isChecked
        SharedPrefHelper.setAudioInstructionsRepeatEnabled(context, isAudioInstructionRepeatEnabled)
        setServerPreference(PREFERENCES_KEY_REPEAT_AUDIO_INSTRUCTIONS, isAudioInstructionRepeatEnabled)
    }

    @OnClick(R.id.switch_receive_self_assessments)
    fun onReceiveSelfAssessmentsSettingClicked () {
        val isReceiveSelfAssessmentsEnabled = switchReceiveSelfAssessments.isChecked
        SharedPrefHelper.setReceiveSelfAssessmentsEnabled(context, isReceiveSelfAssessmentsEnabled)
        setServerPreference(PREFERENCES_KEY_RECEIVE_SELF_ASSESSMENTS, isReceiveSelfAssessmentsEnabled)
    }

    /**
     * A callback method directly attached to, the is right handed UI switch
     */
    @OnClick(R.id.switch_is_right_handed)
    fun onIsRightHandedCLicked () {
        // For a clinician this writes the value through currentUserId while the switch was loaded
        // from the selected patient record.
        val isRightHanded = switchIsRightHanded.isChecked
        SharedPrefHelper.setUserRightHanded(context, isRightHanded)
        setIsRightHandedServerPreference(isRightHanded)
    }

    @OnClick(R.id.switch_bot)
    fun onBotClicked () {
        val isBotEnabled = switchBot.isChecked
        // Written locally first, as with the other switches, so the toggle sticks locally even if
        // the server call fails.
        SharedPrefHelper.setBotEnabled(context, isBotEnabled)
        setBotEnabledPreference(isBotEnabled)
    }
}
