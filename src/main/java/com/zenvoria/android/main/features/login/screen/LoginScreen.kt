/*
 * Login form behind both editions' screens. onFinishInflate() binds the content, pre-fills it from
 * the login key that started the screen and wires the buttons; next() checks the inputs, logs in
 * and sends a server error, a missing token or a failure to the overridable handlers, passing a
 * token to checkMfa(). That step opens MfaActivity when a code is needed, or in the clinician
 * edition waits for the user store to report a logged-in user and then opens the home screen.
 * Every subscription joins one composite, cleared when the view leaves the window.
 */
package com.zenvoria.android.main.features.login.screen

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.values.Alert
import com.zenvoria.android.main.databinding.LoginPatientScreenContentBinding
import com.zenvoria.android.main.features.forgot.ForgotPopup
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.login.LoginController
import com.zenvoria.android.main.features.login.homeIntent
import com.zenvoria.android.main.features.login.mfa.MfaActivity
import com.zenvoria.android.main.features.login.mismatchAccount.PatientAndClinicianMismatchError
import com.zenvoria.android.main.features.login.mismatchAccount.PatientAndClinicianMismatchKey
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity

import flow.Flow

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/** The clinician login screen: e-mail and password to a token; the patient screen extends it. */
open class LoginScreen(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Container {

    lateinit var binding: LoginPatientScreenContentBinding
    private val subscriptions = CompositeSubscription()

    /**
     * Subclasses override these two to change how errors and alerts appear; each call builds a new
     * handler and invokes it at once.
     */
    protected open fun userError(e: Exception) = LoginUserErrorHandler(this)(e)

    protected open fun serviceAlert(alert: Alert) = LoginServiceAlertHandler(this)(alert)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LoginPatientScreenContentBinding.bind(getChildAt(0))
        // At most one cast matches; any other key leaves the inputs empty.
        val key = Flow.getService<Any>("INITIAL_KEY_SERVICE", context)
        (key as? LoginKey)?.let { fill(it.user, it.password) }
        (key as? PatientLoginKey)?.let { fill(it.user, it.password) }
        binding.nextButton.setOnClickListener { next() }
        binding.backButton.setOnClickListener { goBack() }
        binding.loginForgot.setOnClickListener {
            ForgotPopup.showNew(activity(this).supportFragmentManager, binding.loginUserEdit.text?.toString())
        }
    }

    private fun fill(user: String?, password: String?) {
        binding.loginUserEdit.setText(user)
        binding.loginPasswordEdit.setText(password)
    }

    fun next() {
        // Only the user name is trimmed; the password goes out as typed, spaces included.
        val user = binding.loginUserEdit.text?.toString()?.trim() ?: ""
        val password = binding.loginPasswordEdit.text?.toString() ?: ""
        if (user.isEmpty() || password.isEmpty()) {
            binding.loginScreenErrorLabel.setText(R.string.login_empty_error)
            binding.loginScreenErrorLabel.visibility = View.VISIBLE
            return
        }
        binding.loginScreenErrorLabel.visibility = View.GONE
        // The button stays off until a result or error arrives, so only one login request runs
        // from it at a time.
        binding.nextButton.isEnabled = false
        subscriptions.add(LoginController.instance.login(user, password, context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nt ->
                binding.nextButton.isEnabled = true
                val token = nt.response?.ctdata?.accessToken
                val error = nt.response?.error
                // Order matters: a non-blank server error wins even when a token came back; a
                // blank token goes to userError with the API exception, else the network exception
                // wrapped.
                when {
                    !error.isNullOrBlank() -> serviceAlert(Alert(context.getString(R.string.login_error_title), error))
                    token.isNullOrBlank() -> userError(nt.apiException ?: Exception(nt.netException))
                    else -> checkMfa(token)
                }
            }, { e ->
                binding.nextButton.isEnabled = true
                if (e is PatientAndClinicianMismatchError) {
                    Flow.get(this).set(DialogScreen(PatientAndClinicianMismatchKey(e.accountMismatchErrorData)))
                } else {
                    // A Throwable that isn't an Exception is wrapped, since the handler takes only
                    // Exceptions.
                    userError(e as? Exception ?: Exception(e))
                }
            }))
    }

    private fun checkMfa(token: String) {
        subscriptions.add(UserEntity.instance.checkLoginResponse(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { nt ->
                val mfaUserId = nt.response?.takeIf { it.mfaRequired == true }?.userId
                // mfaUserId is non-null only when mfaRequired is true and a user id came back;
                // mfaRequired false or null goes on to the home step.
                if (mfaUserId != null) context.startActivity(MfaActivity.createIntent(context, mfaUserId, token))
                else if (Utils.isClinicianApp()) clinicianHome() // the patient's home comes from UserController
            })
    }

    private fun clinicianHome() {
        // filter and first() wait for the first state with a logged-in user and then end, so home
        // opens once.
        subscriptions.add(UserStore.instance.subject.filter { it.user?.response?.isLoggedIn == true }.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { context.startActivity(homeIntent(context)) })
    }

    override fun onDetachedFromWindow() {
        // Unsubscribing stops pending callbacks from touching the binding after the view is
        // detached.
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    override fun goBack(): Boolean = Flow.get(this).goBack()

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
