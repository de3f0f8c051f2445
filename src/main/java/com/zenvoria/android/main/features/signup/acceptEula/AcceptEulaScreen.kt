/*
 * Shows the EULA text from the user controller in a web view and turns the two footer buttons into
 * logout and accept actions. On inflation the views are bound, the EULA request starts, and its
 * HTML is rendered once it arrives; errors go to loadEulaErrorHandler. Accepting hands the key,
 * the parent key's form and a handler to ContinueAccountSetup, so nextScreen has no work of its
 * own.
 */
package com.zenvoria.android.main.features.signup.acceptEula

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.login.LoginController
import com.zenvoria.android.main.features.login.continueaccountsetup.ContinueAccountSetup
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity

import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeWith

class AcceptEulaScreen(
        context: Context,
        attrs: AttributeSet
) : SignupScreen<AcceptEulaKey>(context, attrs) {

    @BindView(R.id.webView) lateinit var webView: WebView
    @BindView(R.id.back_button) lateinit var prevButton: Button
    @BindView(R.id.next_button) lateinit var nextButton: Button

    private val userController = UserController.instance
    private val loginController = LoginController.instance


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must happen before loadEula and the button setup below, because both read these
        // lateinit views and reading one unbound throws.
        ButterKnife.bind(this)

        loadEula()

        // Logout button logs out and restarts the signup activity
        prevButton.text = context.getString(R.string.logout)
        prevButton.setOnClickListener {
            // logOut is called with false before the activity is replaced, so the new signup
            // activity starts after the session has been cleared.
            loginController.logOut(false)
            PatientSignUpActivity.activity(context).finish()
            context.startActivity(PatientSignUpActivity.createIntent(context))
        }

        // "Accept" continues the account setup
        nextButton.text = context.getString(R.string.action_accept)
        // The handler is built with this screen and the clicked view, so it can act on both once
        // account setup finishes.
        nextButton.setOnClickListener { v ->
            ContinueAccountSetup.handle(key(), key().parent.form(), acceptEulaHandler(this, v))
        }
    }

    override fun nextScreen() {
        // do nothing. The next button's click listener continues the account setup
    }

    private fun loadEula() {
        userController.eula()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith {
                    onNext {
                        webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                        webView.settings.allowFileAccess = true
                    }
                    onError(loadEulaErrorHandler)
                }
    }
}
