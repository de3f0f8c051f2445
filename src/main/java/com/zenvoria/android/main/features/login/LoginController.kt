/*
 * Wraps sign-in and sign-out around one shared instance. login passes the UserEntity network call
 * through, rejecting a patient/clinician mismatch by throwing, starting a resource download and
 * persisting the access token. Three subscriptions opened at construction react to events: auth
 * errors on UserBus become Logout messages, each non-null token from UserEntity.logInToken becomes
 * a Login message, and each Login message starts watching UserStore for a non-null value. logOut
 * clears the stored token before sending Logout.
 */
package com.zenvoria.android.main.features.login

import android.content.Context

import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceLogIn
import com.zenvoria.android.main.data.network.values.ServiceResponse
import com.zenvoria.android.main.data.network.values.UserTypeResponse
import com.zenvoria.android.main.features.login.mismatchAccount.AccountMismatchErrorData
import com.zenvoria.android.main.features.login.mismatchAccount.PatientAndClinicianMismatchError
import com.zenvoria.android.main.features.signup.subscription.GoogleIAPHelper
import com.zenvoria.android.main.features.signup.subscription.isPlayStoreInstalled
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserError
import com.zenvoria.android.main.features.user.UserMessage
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.util.AppsFlyerSdkHelper
import com.zenvoria.android.util.FirebaseAnalyticsHelper
import com.zenvoria.android.util.Helper
import com.zenvoria.android.util.SharedPrefHelper

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.lang.kotlin.filterNotNull
import rx.subscriptions.CompositeSubscription

import unnamed.ResourceZipWorkHelper

class LoginController private constructor() {
    var logoutFlag = false

    private val subscriptions = CompositeSubscription()

    private val userBus = UserBus.instance
    private val userStore = UserStore.instance
    private val userEntity = UserEntity.instance

    /**
     * These subscriptions are held in the private composite and stay active for the life of the
     * instance, which is created once in the companion.
     */
    init {
        subscriptions.add(authError())
        subscriptions.add(restarts())
        subscriptions.add(fetchError())
    }

    fun logOut(showAccountMismatchPopup: Boolean) {
        Utils.logger(this).i("Log out")
        Utils.loginLogoutLog(
            this,
            "LoginController#logOut($showAccountMismatchPopup), sending Logout event"
        )
        // Analytics calls are wrapped so that a failure there only logs a warning, and the token
        // clearing and Logout message below still run.
        try {
            AppsFlyerSdkHelper.instance?.let {
                it.logEvent("ct_logout", null)
                it.clearCustomerId()
            }

            FirebaseAnalyticsHelper.instance?.logEvent("ct_logout", null)
            FirebaseAnalyticsHelper.instance?.setUserId(null)
        } catch (e: Exception) {
            Utils.logger(this).w(e)
        }
        userEntity.clearLogInToken()
        userBus.send(UserMessage.Logout(showAccountMismatchPopup))
    }

    fun completeSignup() {
        userEntity.completeSignUp()
    }

    fun checkStatus(username: String): Observable<NetworkTry<UserTypeResponse>> {
        return userEntity.checkStatusResponse(username)
    }

    /**
     * The side effects run once per emitted response. checkUserType runs first, so a mismatch
     * throws inside doOnNext, and Rx delivers it to the caller's onError. In that case no download
     * starts, the first-time flag is left unchanged and no token is persisted.
     */
    fun login(username: String, password: String, ctx: Context): Observable<NetworkTry<ServiceResponse<ServiceLogIn>>> {
        return userEntity.loginCall(username, password, ctx).doOnNext { data ->
            Utils.loginLogoutLog(this, "LoginController#login() called login")
            checkUserType(data)
            val token = data.response?.ctdata?.accessToken
            val resURL = data.response?.ctdata?.resZipUrl

            if (resURL != null) {
                ResourceZipWorkHelper.startNewZipDownload(ctx, resURL)
            }

            SharedPrefHelper.setFirstTimeFlag(mContext = ctx, isFirstTime = false)
            // A null, empty or whitespace-only token such as "  " is skipped. Nothing is persisted
            // and no ct_login events are logged.
            if (token != null && !token.isBlank()) {
                Utils.loginLogoutLog(this, "LoginController#login() persisting token ***")
                userEntity.persistLoginToken(token)
                AppsFlyerSdkHelper.instance?.logEvent("ct_login", null)

                FirebaseAnalyticsHelper.instance?.logEvent("ct_login", null)
            }
        }
    }

    /**
     * The exact, case-sensitive message match is needed to throw. Any other message, or a null
     * ctdata, lets login continue normally.
     */
    private fun checkUserType(data: NetworkTry<ServiceResponse<ServiceLogIn>>) {
        val accountMismatchErrorData = getMismatchErrorData(data.response?.ctdata)
        if (accountMismatchErrorData != null) {
            if (accountMismatchErrorData.message == "Patient and clinician mismatch") {
                throw PatientAndClinicianMismatchError(accountMismatchErrorData)
            }
        }
    }

    /**
     * Copies the mismatch fields of ctdata into AccountMismatchErrorData only when its message
     * matches. In every other case, including a null ctdata, it returns null.
     */
    private fun getMismatchErrorData(ctData: ServiceLogIn?): AccountMismatchErrorData? {
        return if (ctData != null) {
            if (ctData.message == "Patient and clinician mismatch") {
                AccountMismatchErrorData(
                    html = ctData.html,
                    buttonLabel = ctData.buttonLabel,
                    message = ctData.message,
                    buttonLabel2 = ctData.buttonLabel2,
                    html2 = ctData.html2,
                    clinicianAccessToken = ctData.clinicianAccessToken
                )
            }else{
                return null
            }
        }else{
            return null
        }
    }

    /**
     * Play Store is checked first, so a Kindle with Play Store installed goes to GoogleIAPHelper.
     * A device with neither only gets the flag update and the persisted token.
     */
    fun token(token: String, context: Context) {
        SharedPrefHelper.setFirstTimeFlag(mContext = context, isFirstTime = false)
        if (isPlayStoreInstalled(context)) {
            GoogleIAPHelper.getInstance().setUserToken(token = token)
        } else if (Helper.isKindle()) {
            App.getAmzPurchaseListener().setCtUserInfo(token)
        }
        Utils.loginLogoutLog(this, "LoginController#token(***)")
        userEntity.persistLoginToken(token)
    }

    fun id(id: Int) {
        Utils.loginLogoutLog(this, "LoginController#id($id)")
        userEntity.persistId(id)
    }

    /**
     * Every UserError.Auth on the bus becomes Logout(true). Unlike logOut, this path sends no
     * analytics events and does not clear the token itself.
     */
    fun authError(): Subscription {
        return userBus.toObservable()
            .ofType(UserError.Auth::class.java)
            .doOnNext {
                Utils.loginLogoutLog(this, "LoginController#authError(), sending Logout(true) event")
            }
            .subscribe { userBus.send(UserMessage.Logout(true)) }
    }

    /**
     * filterNotNull drops null tokens, so only a present token triggers Login. On an upstream
     * error, the error is logged and retry resubscribes to logInToken, keeping this listener
     * alive.
     */
    fun restarts(): Subscription {
        return userEntity.logInToken
            .doOnNext { token ->
                Utils.loginLogoutLog(this, "LoginController#restarts() with logInToken=${token?.let { "***" }}")
            }
            .filterNotNull()
            .doOnError { e ->
                Utils.logger(this).e(e)
            }
            .retry()
            .subscribe {
                Utils.logger(this).i("Restarting login")
                Utils.loginLogoutLog(this, "LoginController#restarts() sending Login(***)")
                userBus.send(UserMessage.Login(it))
            }
    }

    /**
     * switchMap drops the previous store watch when a new Login arrives, and only non-null store
     * values pass the filter. The 35 s timeout covers gaps between any emissions of the chain. For
     * example, with a Login at 0 s and a store value at 10 s, a quiet stretch until 45 s raises a
     * timeout. retry then resubscribes to the bus and the store watch ends until the next Login.
     */
    fun fetchError(): Subscription {
        return userBus.toObservable()
            .ofType(UserMessage.Login::class.java)
            .doOnNext {
                Utils.loginLogoutLog(
                    this,
                    "LoginController#fetchError() got Login event"
                )
            }
            // Watch the user store after each login until it reports a result
            .switchMap {
                userStore.subject
                    .map { storeValue -> storeValue != null }
                    .doOnNext { Utils.loginLogoutLog(this, "LoginController#fetchError() store updated=$it") }
                    .filter { it }
            }
            .timeout(35L, TimeUnit.SECONDS)
            .retry()
            .subscribe { }
    }

    companion object {
        /**
         * Eager creation here runs the init block, so the three subscriptions start on first
         * access to the companion.
         */
        val instance = LoginController()
    }
}
