/*
 * Shows the signup step where the user picks when they were diagnosed, as radio buttons split
 * across two RadioGroups, and stores the pick in the wizard key's page. onFinishInflate binds the
 * views, builds the buttons from SinceAnswers.allowed, restores any saved answer, and subscribes
 * to both groups so that checking one clears the other and writes the value through
 * initialKey.setPage before validate updates Next. The first time per activity it also plays an
 * audio clip. next() then either hands the form to ContinueAccountSetup or sends the page to
 * controller.updateDiagnosis, and moves flow to a DialogScreen only on success.
 */
package com.zenvoria.android.main.features.signup.since

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.databinding.ScreenSignupSinceBinding
import com.zenvoria.android.main.features.login.continueaccountsetup.ContinueAccountSetup
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.signup.SignupWizard
import com.zenvoria.android.main.features.user.DiagnosisResponse
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.signup.v3.api.SignupResponse
import com.zenvoria.android.util.MarketingSDKHelper
import com.jakewharton.rxbinding.widget.RxRadioGroup

import flow.ClassKey

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rx.lang.kotlin.subscribeWith

class SinceScreen(context: Context, attrs: AttributeSet) : SignupScreen<SinceKey>(context, attrs) {

    private lateinit var binding: ScreenSignupSinceBinding

    lateinit var title: TextView

    lateinit var error: TextView
    lateinit var nextButton: Button

    lateinit var sinceContainerFirst: RadioGroup
    lateinit var sinceContainerSecond: RadioGroup
    /**
     * Maps each answer value to its radio button; createRadio receives the map built so far, and
     * the result replaces it.
     */
    private var sinceViews: Map<String, RadioButton> = mapOf()
    /**
     * Maps a radio's id, which is the answer's position in SinceAnswers.allowed, back to the
     * answer value, so a checked id from either group can be turned into the stored value.
     */
    var indexed: Map<Int, String> = mapOf()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before the loop and subscriptions below, which read the containers and
        // nextButton it assigns.
        initViewBinding()
        ButterKnife.bind(this)

        Utils.logger(this).i("onFinishInflate")

        // create radio buttons
        SinceAnswers.allowed.toList().withIndex().forEach {
            val (index, value) = it
            val (sinceValue, sinceLabel) = value
            // With 5 answers, indices 0 to 2 go in the first group and 3 and 4 in the second; with
            // 4 answers, indices 2 and 3 go in the second.
            val filled = shouldMoveToSecondContainer(index, SinceAnswers.allowed.size)
            indexed += index to sinceValue
            sinceViews += SignupWizard.createRadio(sinceValue,
                    sinceViews,
                    if (filled) sinceContainerSecond else sinceContainerFirst,
                    { sinceLabel })
            // Ids equal to indices stay unique across both groups and match the keys of indexed.
            sinceViews[sinceValue]!!.id = index
        }

        // set previous checked value
        val diagnosis = initialKey.page()

        if (!diagnosis.since().isNullOrBlank()) {
            // Reverse lookup from saved value to radio id, checked in the group that holds that
            // radio; throws if the saved value isn't among the allowed options.
            (sinceViews[diagnosis.since()!!]!!.parent as RadioGroup)
                .check(
                        indexed.toList().map { it.second to it.first }.toMap()[diagnosis.since()!!]!!
                )
        }

        // Each stream drops NO_ID because clearCheck on the other group emits it; without the
        // filter, clearing would map through indexed to null and overwrite the saved answer.
        subscriptions.add(RxRadioGroup.checkedChanges(sinceContainerFirst)
                .filter { it != View.NO_ID }
                .doOnNext { sinceContainerSecond.clearCheck() }
                .mergeWith(RxRadioGroup.checkedChanges(sinceContainerSecond)
                        .filter { it != View.NO_ID }
                        .doOnNext { sinceContainerFirst.clearCheck() })
                .map { indexed[it] }
                .subscribeWith {
                    onError { Utils.logger(this).e(it) }
                    onNext {
                        // The key's page is replaced with a rebuilt copy carrying the new answer,
                        // which next() later reads and submits.
                        initialKey.setPage(initialKey.page().toBuilder().since(it).build())
                        validate()
                    }
                })

        val activity = activity(this)
        // The flag lives on the activity, so re-inflating this screen in the same activity does
        // not replay the clip.
        if (!activity.firstConditionScreenAudioWasPlayed) {
            activity.firstConditionScreenAudioWasPlayed = true
            val firstDiagnosedPath =
                    GlobalAppData.instance.appData?.resourceURL + PostSignUpDataHolder.getAudioPath("first_diagnosed_path")
            activity.playAudio(firstDiagnosedPath)
        }

        // Sets Next's initial state: enabled when a saved answer was restored, disabled otherwise.
        validate()
    }

    private fun initViewBinding() {
        binding = ScreenSignupSinceBinding.bind(this)
        sinceContainerFirst = binding.signupSinceWrapper.signupSinceBody.signupSinceContainerFirst
        sinceContainerSecond = binding.signupSinceWrapper.signupSinceBody.signupSinceContainerSecond
        error = binding.signupSinceWrapper.signupSinceBody.signupSinceScreenErrorBlock.signupSinceError
        title = binding.signupSinceWrapper.signupSinceBody.signiupSinceScreenTitleBlock.signupSinceTitle
        nextButton = binding.signupSinceWrapper.signupAccountCommonBackAndNextButtons.nextButton
        nextButton.setOnClickListener { next() }
    }

    /**
     * Puts the larger half in the first group when the count is odd.
     */
    private fun shouldMoveToSecondContainer(currentIndex: Int, total: Int): Boolean {
        return when (total % 2) {
            0 -> currentIndex >= total / 2
            else -> currentIndex >= (total / 2) + 1
        }
    }

    private fun next() {
        MarketingSDKHelper.registration()
        // The button stays disabled while a request is in flight and is re-enabled on each error
        // path below; on success the flow moves on with it still disabled.
        nextButton.isEnabled = false
        if (key().page().since().isNullOrBlank()) {
            error.error = "You can't leave this empty"
            error.visibility = View.VISIBLE
            vibrator.error()
            nextButton.isEnabled = true
            return
        }
        // When ContinueAccountSetup can handle this key, it receives the parent's form instead of
        // the diagnosis update; its result becomes the next dialog screen.
        if (ContinueAccountSetup.canHandle(key() as ClassKey)) {
            ContinueAccountSetup.handle(key() as ClassKey,
                (key() as SinceKey).parent
                    .form()
            ) { result, throwable ->
                if (result != null) {
                    flow.set(DialogScreen(result, null))
                } else if (throwable != null) {
                    error.error = "Something went wrong"
                    error.visibility = View.VISIBLE
                    vibrator.error()
                    nextButton.isEnabled = true
                }
            }
        } else {
            // Sends the page built up by the radio subscription.
            controller.updateDiagnosis(initialKey.page())
                    .enqueue(object : Callback<SignupResponse<DiagnosisResponse>> {
                        override fun onFailure(call: Call<SignupResponse<DiagnosisResponse>>, t: Throwable) {
                            Utils.logger(this).e(t, "cannot update diagnosis")
                            Toast.makeText(context, R.string.cannot_update_diagnosis, Toast.LENGTH_SHORT).show()
                            nextButton.isEnabled = true
                        }

                        // Retrofit calls this for any HTTP response, error statuses included, so
                        // only a successful status advances.
                        override fun onResponse(call: Call<SignupResponse<DiagnosisResponse>>,
                                                response: Response<SignupResponse<DiagnosisResponse>>) {
                            if (!response.isSuccessful) {
                                Toast.makeText(context, R.string.cannot_update_diagnosis, Toast.LENGTH_SHORT).show()
                                nextButton.isEnabled = true
                                return
                            }
                            // Only a successful HTTP status reaches this point and advances to the
                            // key's next screen.
                            flow.set(DialogScreen(initialKey.next()!!, null))
                        }
                    })
        }
    }

    private fun validate() {
        // Keeps Next disabled until an answer is stored, whether it comes from a restored value or
        // a fresh check.
        nextButton.isEnabled = !initialKey.page().since().isNullOrBlank()
    }
}
