/*
 * Central access point for user accounts. It wraps the user, portal and Windows 11 network
 * services as RxJava observables, keeps session flags in CtPreferences and keeps the logged-in
 * user row in the local database. Most network methods move the call onto the io scheduler and
 * pass each raw reply through a mapper extension, so callers receive a NetworkTry; some also cut
 * the stream to its first reply. Login state lives in two places: the "AccessToken" preference
 * holds a temporary token, while the database row plus UserBus messages carry the saved user.
 * getFreshCopyOfUser moves a user from the first to the second, and logOutCurrentUser revokes the
 * push token and deletes the row.
 */
package com.zenvoria.android.main.features.user

import android.content.Context

import com.zenvoria.android.main.SplashScreenActivity
import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.CtPreferences
import com.zenvoria.android.main.app.GlobalData
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.loginLogoutLog
import com.zenvoria.android.main.app.onErrorDefault
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.AppData
import com.zenvoria.android.main.data.network.values.ChangePasswordObject
import com.zenvoria.android.main.data.network.values.CheckLoginResponse
import com.zenvoria.android.main.data.network.values.Locale
import com.zenvoria.android.main.data.network.values.PostSignUpData
import com.zenvoria.android.main.data.network.values.PreSignupData
import com.zenvoria.android.main.data.network.values.PrefResponse
import com.zenvoria.android.main.data.network.values.ServiceLogIn
import com.zenvoria.android.main.data.network.values.ServiceResetPassword
import com.zenvoria.android.main.data.network.values.ServiceResponse
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.data.network.values.SubscriptionStatus
import com.zenvoria.android.main.data.network.values.UserTypeResponse
import com.zenvoria.android.main.features.login.CommonRequestData
import com.zenvoria.android.main.features.login.TypeOfUserData
import com.zenvoria.android.main.features.login.mfa.MfaResponseObject
import com.zenvoria.android.main.features.signup.subscription.PubSubMessage
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionDetails
import com.zenvoria.android.main.features.subscribe.RVSRequestBody
import com.zenvoria.android.main.features.subscribe.win11.Windows11SubscriptionsResponse
import com.zenvoria.android.util.Helper
import com.f2prateek.rx.preferences.Preference

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import retrofit2.adapter.rxjava.Result

import rx.Observable
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeWith
import rx.schedulers.Schedulers

/**
 * The constructor is private, so the companion's instance is the only one, and its fields read the
 * shared singletons once, when that instance is built.
 */
class UserEntity private constructor() {
    /**
     * Carries ClearDBUser and EntityToControllerToPresenter messages, so other layers hear when
     * the stored user is saved or removed.
     */
    private val userBus = UserBus.instance
    /**
     * Holds the user table that loggedInUser reads and that saveUser, saveUserUpdate and
     * clearDBUser write.
     */
    internal val database = GlobalData.databaseInstance
    private val userService = NetworkRepo.userService
    private val portalService = NetworkRepo.portalService
    /**
     * The keys "AccessToken", "Id" and "SignUpTrigger" are looked up by literal string in several
     * methods, so each place must spell a key the same way to share its state.
     */
    private val ctPreferences = CtPreferences.instance
    private val windows11Service = NetworkRepo.windows11Service

    /**
     * Emits the stored temporary token whenever the "AccessToken" preference changes. The log line
     * runs before distinctUntilChanged, so it also fires for a repeated value that subscribers
     * never receive.
     */
    val logInToken: Observable<String> = ctPreferences.getString("AccessToken").asObservable()
        .doOnNext { loginLogoutLog(this, "UserEntity#logInToken() updated") }
        .distinctUntilChanged()

    /**
     * Writes the value that logInToken emits; clearLogInToken deletes the same key.
     */
    fun persistLoginToken(token: String) {
        ctPreferences.getString("AccessToken").set(token)
    }
    fun persistId(id: Int) {
        ctPreferences.getInteger("Id").set(id)
    }

    /**
     * Marks sign-up as done. getFreshCopyOfUser later stores false under the same key, so unset,
     * true and false are three separate states of this flag.
     */
    fun completeSignUp() {
        logger(this).i("Completed sign up")
        ctPreferences.getBoolean("SignUpTrigger").set(true)
    }

    /**
     * Removes the key entirely, which leaves signUpToken.isSet false, unlike getFreshCopyOfUser,
     * which stores false.
     */
    fun clearSignUp() {
        ctPreferences.getBoolean("SignUpTrigger").delete()
    }

    /**
     * Exposes the same "SignUpTrigger" preference that completeSignUp and clearSignUp write.
     */
    val signUpToken: Preference<Boolean> = ctPreferences.getBoolean("SignUpTrigger")

    /**
     * The query runs at the moment loggedInUser() is called, because just() takes a value that is
     * already computed; subscribeOn moves only the mapping and delivery onto the io scheduler.
     * When no row exists, executeAsOneOrNull gives null, and that null is what the mapper
     * receives.
     */
    fun loggedInUser() = Observable.just(database.userQueries.logged_in_user().executeAsOneOrNull())
        .map {user -> user.loggedInUserMapper()}
        .subscribeOn(Schedulers.io())

    /**
     * Only the temporary preference token is removed; the database row and UserStore are cleared
     * separately, in clearDBUser.
     */
    fun clearLogInToken() {
        loginLogoutLog(this, "UserEntity#clearLogInToken() removing token from SharedPrefs")
        logger(this).i("Clearing temporary token")
        ctPreferences.getString("AccessToken").delete()
    }

    fun loginCall(username: String, password: String, ctx: Context):
            Observable<NetworkTry<ServiceResponse<ServiceLogIn>>> = commonLogin(username, password, ctx)

    /**
     * take(1) completes quietly if the service emits nothing, whereas the first() used by the
     * other calls signals NoSuchElementException on an empty stream. The Context is passed on to
     * the mapper.
     */
    private fun commonLogin(username: String, password: String, ctx: Context): Observable<NetworkTry<ServiceResponse<ServiceLogIn>>> {
        return userService.commonLogin(CommonRequestData.create(username, password))
            .take(1)
            .subscribeOn(Schedulers.io())
            .map {
                it.commonLoginMapper(ctx)
            }
    }

    /**
     * Asks the server what kind of account the username belongs to. Unlike most methods here it
     * adds no subscribeOn, so the thread is left to the service or the caller.
     */
    fun checkStatusResponse(username: String): Observable<NetworkTry<UserTypeResponse>> = userService.
    checkStatus(TypeOfUserData(username))
        .doOnNext { loginLogoutLog(this, "UserEntity#userTypeResponse()") }
        .first()
        .map {
            it.checkStatusMapper()
        }
    /**
     * Same shape as checkStatusResponse: the token is sent, one reply is kept and then mapped.
     */
    fun checkLoginResponse(token: String): Observable<NetworkTry<CheckLoginResponse>> = userService.
    checkLogin(token)
        .doOnNext { loginLogoutLog(this, "UserEntity#userTypeResponse()") }
        .first()
        .map {
            it.checkLoginMapper()
        }

    /**
     * Sends the one-time code for the given user id. The scheduler is set before first(), so the
     * network subscription happens on io.
     */
    fun validateMFA(userId: String, otp: String): Observable<NetworkTry<MfaResponseObject>> = userService.
    validateMFA(userId, otp)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchCurrentUser()") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.validateMfaMapper()
        }
    /**
     * Same pipeline as validateMFA, but it sends a reset token instead of a code.
     */
    fun resetMFA(userId: String, resetToken: String): Observable<NetworkTry<MfaResponseObject>> = userService.
    resetMFA(userId, resetToken)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchCurrentUser()") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.resetMfaMapper()
        }

    /**
     * Calls the service overload that takes no token argument; fetchUser below passes the token
     * explicitly.
     */
    fun fetchCurrentUser() = userService.fetchUser()
            .doOnNext { loginLogoutLog(this, "UserEntity#fetchCurrentUser()") }
            .subscribeOn(Schedulers.io())
            .first()
            .map {
                it.fetchCurrentUserMapper()
            }

    /**
     * getFreshCopyOfUser reads response.ctdata from this mapped result as the user it saves.
     */
    fun fetchUser(token: String): Observable<NetworkTry<ServiceResponse<User>>> = userService.fetchUser(token)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchUser()") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.fetchUserMapper()
        }

    fun fetchUserSubscriptionStatus(userId: String, token: String): Observable<NetworkTry<SubscriptionStatusHolder>> = userService.
    fetchUserSubscriptionStatus(userId, token)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchUserSubscriptionStatus()") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.fetchUserSubscriptionStatusMapper()
        }

    /**
     * app defaults to "Therapy" when callers leave it out; showTrial is forwarded unchanged.
     */
    fun fetchUserSubscriptionDetails(userId: String, token: String, showTrial: Boolean,app: String = "Therapy"): Observable<NetworkTry<SubscriptionDetails>> = userService.
    fetchUserSubscriptionDetails(userId, token,showTrial, app)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchUserSubscriptionDetails()") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.fetchUserSubscriptionDetailsMapper()
        }

    /**
     * Goes through the separate windows11Service; both inputs are also written into the log line.
     */
    fun fetchWindows11SubscriptionDetails(emailOrUsername: String, referrerPage: String): Observable<NetworkTry<Windows11SubscriptionsResponse>> = windows11Service.
    getWindows11Subscriptions(emailOrUsername, referrerPage)
        .doOnNext { loginLogoutLog(this, "UserEntity#fetchUserSubscriptionDetails($emailOrUsername, $referrerPage)") }
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.fetchWindows11SubscriptionDetailsMapper()
        }

    /**
     * Returns Retrofit's raw Result with no mapper, so callers must look inside it for the
     * response or the error themselves.
     */
    fun fetchUserById(userId: String): Observable<Result<User>> = userService.fetchUserById(userId)
        .subscribeOn(Schedulers.io())
        .first()

    /**
     * The only call in this class made through portalService.
     */
    fun subscriptionStatus(token: String): Observable<NetworkTry<SubscriptionStatus>> = portalService.subscriptionStatus(token)
        .subscribeOn(Schedulers.io())
        .first()
        .map {
            it.subscriptionStatusMapper()
        }

    fun getAppData(): Observable<NetworkTry<AppData>> = userService.getAppData()
        .subscribeOn(Schedulers.io())
        .first()
        .map { it.getAppDataMapper() }
    fun getPreSignupData(): Observable<NetworkTry<PreSignupData>> = userService.getPreSignupData()
        .subscribeOn(Schedulers.io())
        .first()
        .map { it.getPreSignupDataMapper() }
    fun getLocale():Observable<NetworkTry<List<Locale>>> = userService.getLocales()
        .subscribeOn(Schedulers.io())
        .first()
        .map { it.getLocaleMapper() }
    /**
     * getFreshCopyOfUser also starts this after saving a user, and it discards the result there.
     */
    fun getPostSignupData(token: String): Observable<NetworkTry<PostSignUpData>> = userService.getPostSignUp(token)
        .subscribeOn(Schedulers.io())
        .first()
        .map { it.getPostSignupDataMapper() }

    /**
     * If no user is stored, filterNotNull drops the null and neither step runs. Otherwise the push
     * token is revoked first, then clearDBUser runs, which queries the database a second time for
     * the same user.
     */
    fun logOutCurrentUser() {
        loggedInUser()
            .first()
            .doOnNext { user ->
                loginLogoutLog(this, "UserEntity#logOutCurrentUser(), user=$user") }
            .filterNotNull()
            .subscribeWith {
                onError { logger(this).e(it, "UserEntity#logOutCurrentUser() failed") }
                onNext {
                    revokeFirebaseToken()
                    clearDBUser()
                }
            }
    }

    /**
     * The bus message, the UserStore reset and the token removal all happen before the row is
     * deleted by the id just read. If no row exists, filterNotNull drops the null and nothing is
     * cleared, including the AccessToken preference.
     */
    fun clearDBUser() {
        loggedInUser()
            .first()
            .doOnNext { user -> loginLogoutLog(this, "UserEntity#logOutCurrentUser(), user=$user") }
            .filterNotNull()
            .subscribeWith {
                onError { logger(this).e(it, "UserEntity#clearDBUser() failed") }
                onNext {
                    userBus.send(UserMessage.ClearDBUser)
                    UserStore.nullifyCurrentUser()
                    clearLogInToken()
                    database.userQueries.delete_user(it.id())
                }
            }
    }

    /**
     * The local user shadows the parameter, so the sanitized copy is the one stored and broadcast.
     * Listeners receive a State holding that user's access token and the user wrapped in a
     * NetworkTry.
     */
    fun saveUser(user: User) {
        val user = User.sanitizeNullChecks(user)
        loginLogoutLog(this, "UserEntity#saveUser() user=$user; inserting to DB")
        logger(this).d("Saving token")
        database.userQueries.insert_update_user(
            getDbUsers(user)
        )
        val nt = NetworkTry(user)
        val state = UserStore.State(user.accessToken(), nt)
        userBus.send(UserMessage.EntityToControllerToPresenter(state))
    }

    /**
     * Stores and broadcasts like saveUser, but the log line prints the argument as given, while
     * the sanitized copy is what gets saved.
     */
    fun saveUserUpdate(user: User): Unit {
        val sanitizedUser = User.sanitizeNullChecks(user)
        loginLogoutLog(this, "UserEntity#saveUserUpdate() id=${user} updating in DB;")
        database.userQueries.insert_update_user(
            getDbUsers(sanitizedUser)
        )
        userBus.send(UserMessage.EntityToControllerToPresenter(UserStore.State(sanitizedUser.accessToken(), NetworkTry(sanitizedUser))))
    }

    /**
     * The argument order must follow the Users row constructor. managedByNPE, haveClinician and
     * haveSkills are forced with !!, so a null in any of them throws NullPointerException; both
     * callers pass the user through User.sanitizeNullChecks first.
     */
    private fun getDbUsers(user: User) = Users(
        user.id(),
        user.username(),
        user.firstName(),
        user.lastName(),
        user.nickname(),
        user.email(),
        user.age(),
        user.phoneNumber(),
        user.type(),
        user.acceptedEULA(),
        user.isDemo(),
        user.promptChangePassword(),
        user.isLeftHanded(),
        user.isAccountActive(),
        user.doNotContact(),
        user.isLoggedIn(),
        user.accessToken(),
        user.managedByNPE()!!,
        user.haveClinician()!!,
        user.haveSkills()!!,
        user.customerStatus(),
    )

    /**
     * The id goes into the request as a string and the whole user as the body. Here the mapper
     * runs before first(), so only the first mapped reply reaches the caller.
     */
    fun userUpdateCall(user: User): Observable<NetworkTry<ServiceSimple>> = userService.updateCurrentUser(user.id().toString(), user)
        .doOnNext { loginLogoutLog(this, "UserEntity#userUpdateCall() user=$user") }
        .subscribeOn(Schedulers.io())
        .map { it.userUpdateCallMapper() }
        .first()


    /**
     * Has no scheduler and no mapper: the caller gets the raw Result of the EULA text request.
     */
    fun eula(): Observable<Result<String>> = userService.getEulaText()

    /**
     * There is no first() here, so every reply the service emits is mapped and passed on; the same
     * holds for the other calls below that end in map.
     */
    fun acceptEula(): Observable<NetworkTry<ServiceSimple>> = userService.acceptEula()
        .subscribeOn(Schedulers.io())
        .map {
            it.acceptEulaMapper()
        }

    fun changePassword(username: String, oldPassword: String, newPassword: String): Observable<NetworkTry<ServiceSimple>> = userService.changePassword(username, oldPassword, newPassword)
        .subscribeOn(Schedulers.io())
        .map {
            it.changePasswordMapper()
        }

    /**
     * account is forwarded as given; which identifier it may hold is left to the service.
     */
    fun resetPassword(account: String): Observable<NetworkTry<ServiceResetPassword>> = userService.forgotPassword(account)
        .subscribeOn(Schedulers.io())
        .map {
            it.resetPasswordMapper()
        }
        .first()

    /**
     * Sets the server-side flag that asks the user to change password; as with the calls nearby,
     * every reply is mapped.
     */
    fun setChangePasswordFlag(flag: Boolean): Observable<NetworkTry<ServiceSimple>> = userService.setChangePasswordFlag(flag)
        .subscribeOn(Schedulers.io())
        .map {
            it.setChangePasswordFlagMapper()
        }

    fun testServerAvailability(): Observable<NetworkTry<ServiceSimple>> = userService.testServerAvailability()
        .subscribeOn(Schedulers.io())
        .map { it.testServerAvailabilityMapper() }


    /************************************************************************************************************************************
     ***** USER PREFERENCE CALLS *****
     ************************************************************************************************************************************/

    fun getUserPreference(userId: Int, key: String): Observable<NetworkTry<PrefResponse<String>>> = userService.getUserPreference(userId, key)
        .subscribeOn(Schedulers.io())
        .map { it.getUserPreferenceMapper() }

    /**
     * A dedicated endpoint, separate from the generic getUserPreference lookup by key.
     */
    fun getAudioSpeedPreference(userId: Int): Observable<NetworkTry<PrefResponse<String>>> = userService.getAudioSpeedPreference(userId)
        .subscribeOn(Schedulers.io())
        .map { it.getAudioSpeedPreferenceMapper() }

    /**
     * Takes no user id; the mapped result is a string-to-string map.
     */
    fun getAllAudioSpeedMap(): Observable<NetworkTry<HashMap<String, String>>> = userService.getAllAudioSpeedPreferences()
        .subscribeOn(Schedulers.io())
        .map { it.getAllAudioSpeedMapMapper() }

    fun setUserPreference(userId: Int, key: String, value: String): Observable<NetworkTry<PrefResponse<String>>> = userService.setUserPreference(userId, key, value)
        .subscribeOn(Schedulers.io())
        .map { it.setUserPreferenceMapper() }

    //notice, we invert the boolean in the API call
    fun setUserIsRightHanded(userId: Int, isRightHanded: Boolean) = userService.setUserIsLeftHanded(userId, !isRightHanded)
        .subscribeOn(Schedulers.io())
        .map { it.setUserIsRightHandedMapper() }

    /**
     * Read side of the setting that setBotEnabledPreference changes.
     */
    fun getBotStatus(userId: Int) = userService.getBotStatus(userId)
        .subscribeOn(Schedulers.io())
        .map { it.getBotStatusMapper() }

    /**
     * The flag chooses the endpoint rather than being sent: true calls addPatientToBot and false
     * calls removePatientFromBot, each with its own mapper.
     */
    fun setBotEnabledPreference(userId: Int, enable: Boolean) = if (enable) {
        userService.addPatientToBot(userId)
            .subscribeOn(Schedulers.io())
            .map { it.addPatientToBotMapper() }
    } else {
        userService.removePatientFromBot(userId)
            .subscribeOn(Schedulers.io())
            .map { it.removePatientFromBotMapper()}
    }

    /**
     * The notifications-enabled flag is read from AndroidResources when this method is called, not
     * later when the observable is subscribed.
     */
    fun registerFirebaseToken(userId: String, authToken: String, firebaseToken: String): Observable<NetworkTry<ServiceSimple>> = userService.registerFirebaseToken(
        userId,
        authToken,
        AndroidResources.areNotificationsEnabled(),
        firebaseToken
    )
        .subscribeOn(Schedulers.io())
        .map { it.registerFirebaseTokenMapper() }

    fun cancelFirebaseToken(userId: String): Observable<NetworkTry<ServiceSimple>> = userService.cancelFirebaseToken(userId)
        .subscribeOn(Schedulers.io())
        .map { it.cancelFirebaseTokenMapper() }

    /**
     * Fire-and-forget: the subscription is not kept, so callers cannot wait for it or cancel it.
     * just("") only carries the work in doOnNext onto the io scheduler. delay holds the emission
     * for three seconds before the subscriber, which does nothing, receives it.
     */
    fun revokeFirebaseToken() {
        logger(this).i("Revoking current firebase token")
        Observable.just("")
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // On Amazon devices ADM is unregistered only when it holds a non-blank
                // registration id; other devices go down the Firebase branch.
                if (App.isAmazonDevice()) {
                    val adm = AndroidResources.getADM()
                    if(!adm.getRegistrationId().isNullOrBlank()){
                        adm.startUnregister()
                    }

                } else {
                    try {
                        // The stored token is blanked before initFirebase runs again. Only an
                        // IOException is caught here; any other exception leaves doOnNext as an
                        // error signal for onErrorDefault.
                        SharedPrefsHelperProvider.getInstance().setFireBaseToken("")
                        SplashScreenActivity.initFirebase()
                    } catch (e: IOException) {
                        logger(this).e(e, "Can't delete instanceId for Firebase")
                    }
                }
            }
            .onErrorDefault()
            .delay(3, TimeUnit.SECONDS)
            .subscribe { }
    }

    /**
     * Records that the given user opened the notification with this message id.
     */
    fun logFirebaseClick(userId: String, messageId: String): Observable<NetworkTry<ServiceSimple>> = userService.logFirebaseNotificationClick(userId, messageId)
        .subscribeOn(Schedulers.io())
        .map { it.logFirebaseClickMapper() }

    /**
     * Returns the clinician's patients as a mapped list of User objects.
     */
    fun fetchPatientsForClinician(clinicianId: Long): Observable<NetworkTry<List<User>>> = userService.fetchPatientsForClinician(clinicianId)
        .subscribeOn(Schedulers.io())
        .map { it.fetchPatientsForClinicianMapper() }

    /**
     * page and pageSize are forwarded unchanged; the paging rules belong to the service.
     */
    fun fetchClinicianHomeData(clinicianId: Long,
                               page:Int,
                               pageSize:Int
    ) = userService.fetchClinicianHomeScreenData(clinicianId, page, pageSize)
        .subscribeOn(Schedulers.io())
        .map { it.fetchClinicianHomeDataMapper() }


    /**
     * Puts the token, the patient's credentials and the nickname into the request body;
     * clinicianId goes to the endpoint separately.
     */
    fun addExistingPatient(clinicianId: Long,
                           patientName: String,
                           patientPassword: String,
                           nickname: String,
                           accessToken: String): Observable<NetworkTry<ServiceSimple>> {
        val body = AddPatientByClinicianRequestBody(accessToken, patientName, patientPassword, nickname)
        return userService.addExistingPatient(clinicianId, body)
            .subscribeOn(Schedulers.io())
            .map { it.addExistingPatientMapper() }
    }

    /**
     * Shares the dischargePatient endpoint with transferPatientToDirect. Here isCareGiver is
     * always false, no invitation email is set, and a different mapper reads the reply.
     */
    fun removePatientFromCare(clinicianId: Long, patientId: Long, accessToken: String): Observable<NetworkTry<ServiceSimple>> {
        val body = DischargePatientRequest(accessToken, isDiscontinue = false, isCareGiver = false)
        return userService.dischargePatient(clinicianId, patientId, body)
            .subscribeOn(Schedulers.io())
            .map { it.removePatientFromCareMapper() }
    }

    //clinicianId is the current clinicianId
    //patientId is the patientId to be transfered to Direct
    fun transferPatientToDirect(clinicianId: Long, patientId: Long, isCareGiver: Boolean, invitationEmail: String?, accessToken: String): Observable<NetworkTry<ServiceSimple>> {
        // isDiscontinue stays false, as in removePatientFromCare, while isCareGiver and the
        // optional invitation email come from the caller; a null email is passed on as is.
        val body = DischargePatientRequest(accessToken, isDiscontinue = false, isCareGiver = isCareGiver, invitationEmail = invitationEmail)
        return userService.dischargePatient(clinicianId, patientId, body)
            .subscribeOn(Schedulers.io())
            .map { it.transferPatientToDirectMapper() }
    }

    /**
     * The ids are strings here, unlike the Long ids of the other clinician calls.
     */
    fun updateUsernameAndPassword(clinicianId: String, patientId: String, changePasswordObject: ChangePasswordObject) =
        userService.updateUsernameAndPassword(clinicianId, patientId, changePasswordObject)
            .subscribeOn(Schedulers.io())
            .map { it.updateUsernameAndPasswordMapper() }

    fun validateUserEmail(email: String) =
        userService.validateEmail(email)
        .subscribeOn(Schedulers.io())
        .map { it.validateUserEmailMapper() }


    fun initiateRVS(body: RVSRequestBody) =
        userService.initiateRVS(body)
        .subscribeOn(Schedulers.io())
        .map { it.initiateRVSMapper() }

    /**
     * The token is sent alongside the PubSubMessage body.
     */
    fun sendGoogleBundle(body: PubSubMessage, token: String) =
        userService.sendGoogleBundle(body, token)
            .subscribeOn(Schedulers.io())
            .map { it.sendGoogleBundleMapper() }

    /**
     * A throw inside map reaches the subscriber as onError, and the network exception is checked
     * before the API exception. On success the fetched user is rebuilt with the given token and
     * isLoggedIn set to true, saved and followed by side effects. The emitted value is that user,
     * or null when the reply held none.
     */
    fun getFreshCopyOfUser(clinicianToken: String) =
        fetchUser(clinicianToken)
        .doOnNext { loginLogoutLog(this, "UserEntity#getFreshCopyOfUser() fetching user") }
        .map { nt ->
            when {
                nt.netException != null -> {
                    loginLogoutLog(this, "UserEntity#getFreshCopyOfUser() throwing netException")
                    throw nt.netException!!
                }
                nt.apiException != null -> {
                    loginLogoutLog(this, "UserEntity#getFreshCopyOfUser() throwing apiException")
                    throw nt.apiException!!
                }
                else -> {
                    // If the response or its ctdata is missing, user is null and every step in the
                    // let block below is skipped.
                    val user = nt?.response?.ctdata?.toBuilder()
                        ?.accessToken(clinicianToken)
                        ?.isLoggedIn(true)
                        ?.build()
                    loginLogoutLog(
                        this,
                        "UserEntity#getFreshCopyOfUser() updating with fresh copy, mergedUser=$user"
                    )
                    loginLogoutLog(this, "UserEntity#getFreshCopyOfUser() saving user=$user")
                    user?.let {
                        saveUser(it)
                        // The post-sign-up request is started and its result ignored; only
                        // failures are logged.
                        getPostSignupData(it.accessToken()!!)
                            .subscribeOn(Schedulers.io())
                            .subscribeWith {
                                onNext { }
                                onError { logger(this).e(it, "UserEntity#getFreshCopyOfUser() post sign up data failed") }
                            }
                        loginLogoutLog(
                            this,
                            "UserEntity#getFreshCopyOfUser() clearing logInToken from SP"
                        )
                        // The temporary token is removed only after the user, carrying that token,
                        // has been saved to the database.
                        clearLogInToken()
                        // The flag is changed only when the key exists, so a flag that was never
                        // set stays unset instead of becoming false.
                        if (signUpToken.isSet) {
                            signUpToken.set(false)
                        }
                        val fireBaseToken = SharedPrefsHelperProvider.getInstance().getFireBaseToken()
                        loginLogoutLog(this, "UserController#logIns() firebase token=$fireBaseToken")
                        if(!Helper.isWindows() && !Helper.isKindle()) {   //windows and kindle excluded from push notifications
                            // The registration is subscribed with no handlers, so its reply and
                            // any error are dropped.
                            registerFirebaseToken(it.id().toString(), it.accessToken()!!, fireBaseToken)
                                .subscribe()
                        }
                        // Copies the saved user's left-handed flag into shared prefs on every
                        // successful refresh.
                        SharedPrefsHelperProvider.getInstance()
                            .setUseLeftHandedLayoutEnabled(it.isLeftHanded())
                    }
                    user
                }
            }
        }


    /**
     * Follows the usual pipeline: io scheduler first, then the mapper.
     */
    fun getDynamicScreens() = userService.
    fetchScreens()
        .subscribeOn(Schedulers.io())
        .map { it.getDynamicScreensMapper() }

    /**
     * instance is created when the companion is initialized, and that is when the constructor
     * reads the shared singletons into the fields.
     */
    companion object {
        val instance = UserEntity()
    }
}
