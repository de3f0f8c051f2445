/*
 * Runs the user session on a shared message bus (UserBus) and store (UserStore), and wraps the
 * UserEntity calls that screens use. init() subscribes the long-lived pipelines into one
 * CompositeSubscription: Login and Logout handlers, republishing the entity's logged-in user, a
 * patient-login check and an account-type check. A Login message goes through fetchUser. On
 * success the user is saved, an Update goes out on the bus, the stored tokens are cleared and the
 * Firebase and post-signup requests start. On failure a Fetch error is sent instead. Most public
 * methods pass straight through to UserEntity, some adding logging and a mapping step, while
 * updateCurrentUser merges the server's copy with the latest stored user before saving it.
 */
package com.zenvoria.android.main.features.user

import android.app.NotificationManager
import android.content.Context

import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.BotStatusResponse
import com.zenvoria.android.main.data.network.values.ChangePasswordObject
import com.zenvoria.android.main.data.network.values.ClinicianHomeScreen
import com.zenvoria.android.main.data.network.values.DynamicScreenListObject
import com.zenvoria.android.main.data.network.values.IsLeftHandedResponse
import com.zenvoria.android.main.data.network.values.PostSignUpData
import com.zenvoria.android.main.data.network.values.PostSignUpDataHolder
import com.zenvoria.android.main.data.network.values.PrefResponse
import com.zenvoria.android.main.data.network.values.ServiceResetPassword
import com.zenvoria.android.main.data.network.values.ServiceResponse
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.login.continueaccountsetup.ContinueAccountSetup
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.Helper

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeWith
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The constructor is private, so the companion's instance is the only object, and its
 * collaborators are the singletons assigned in the init block.
 */
class UserController private constructor() {
    private val userEntity: UserEntity
    private val userStore: UserStore
    private val userBus: UserBus

    /**
     * Groups every pipeline started by init() into one subscription set.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Handles Login messages on the main thread, fetching the user with the message's token and
     * wrapping the result through fetchedUserResult. Because flatMap is used, a second Login does
     * not cancel a fetch that is still running.
     */
    private fun logIns() =
            userBus.toObservable().observeOn(AndroidSchedulers.mainThread())
                    .ofType(UserMessage.Login::class.java)
                    .doOnNext {
                        Utils.loginLogoutLog(this, "Login in UserController#logIns()")
                    }
                    .flatMap { login ->
                        userEntity.fetchUser(login.token)
                                .map {
                                    fetchedUserResult(this, login, it)
                                }
                    }
                    .doOnNext {
                        Utils.loginLogoutLog(this, "UserController#logIns() after fetchUser it.response=${it.response},it.response.ctdata=${it.response?.ctdata}")
                        // Success needs both a response and its ctdata. A missing response or
                        // missing ctdata falls into the else branch, which passes the response
                        // error text, possibly null, into the Fetch error.
                        if (it.response != null && it.response.ctdata != null) {
                            val data = it.response.ctdata
                            Utils.loginLogoutLog(this, "UserController#logIns() saving user=${data}")
                            userEntity.saveUser(data)
                            // The Update state pairs the fetched user's access token with the user
                            // wrapped in a NetworkTry, so bus listeners get both at once.
                            userBus.send(UserMessage.Update(
                                UserStore.State(
                                    data.accessToken(),
                                    NetworkTry(data))))

                            Utils.loginLogoutLog(this, "UserController#logIns() clearing logInToken from SP")
                            // Only the success branch clears the stored login token. The failure
                            // branch clears sign-up data instead and leaves the login token as it
                            // was.
                            userEntity.clearLogInToken()
                            if (userEntity.signUpToken.isSet())
                                userEntity.signUpToken.set(false)

                            // Firebase registration runs only when both Helper checks return
                            // false. Its result is subscribed with no handlers, so the outcome is
                            // not observed here.
                            if (!Helper.isWindows()) {
                                if (!Helper.isKindle()) {
                                    val fireBaseToken = SharedPrefsHelperProvider.getInstance().getFireBaseToken()
                                    Utils.loginLogoutLog(this, "UserController#logIns() firebase token set=${fireBaseToken != null}")
                                    // accessToken() must be non-null at this point, because !!
                                    // throws. That throw would reach the doOnError and retry
                                    // below.
                                    userEntity.registerFirebaseToken(data.id().toString(), data.accessToken()!!, fireBaseToken).subscribe()
                                }
                            }
                            // The left-handed flag from the fetched user is copied into shared
                            // preferences on every successful login.
                            SharedPrefsHelperProvider.getInstance().setUseLeftHandedLayoutEnabled(data.isLeftHanded)
                            // Starts a separate background request, so the login pipeline does not
                            // wait for the post-signup data.
                            initPostSignupData(data.accessToken()!!)

                        } else {
                            Utils.loginLogoutLog(this, "UserController#logIns() clearing signUp, sending Fetch")
                            userEntity.clearSignUp()
                            userBus.send(UserError.Fetch(IllegalStateException(it.response?.error)))
                        }
                    }
                    .doOnError { Utils.logger(this).e(it) }
                    .retry()
                    .subscribe()


    /**
     * Handles Logout messages on whatever thread sent them, since there is no observeOn. The steps
     * run in order: cancel notifications, an optional server logout, clear the login token, log
     * out the current user, then abort continue-account-setup.
     */
    private fun logOuts() =
            userBus.toObservable()
                    .ofType(UserMessage.Logout::class.java)
                    .doOnNext { Utils.loginLogoutLog(this, "UserController#logOuts() caught Logout(${it.authError})") }
                    .doOnNext {
                        Utils.logger(this).d("Logging out")
                    }
                    .doOnNext {
                        Utils.loginLogoutLog(this, "UserController#logOuts() cancelling all notifications")
                        val notificationManager = AndroidResources.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }
                    .doOnNext {
                        // The server-side step runs when authError is false or null. It takes the
                        // first stored user whose isNotNull() is true, calls logOutsFetch once,
                        // then take(1) ends it. This inner subscription is not added to
                        // subscriptions, and the clearing steps below do not wait for it.
                        if (it.authError != true) {
                            userStore.subject.map { if (it.user?.isNotNull() == true) it.user else null }
                                    .filterNotNull()
                                    .switchMap {
                                        logOutsFetch(this, it)
                                    }
                                    .take(1)
                                    .subscribe()
                        }
                    }
                    .doOnNext {
                        Utils.loginLogoutLog(this, "UserController#logOuts() calling clearLoginToken)")
                        userEntity.clearLogInToken()
                    }
                    .doOnNext {
                        Utils.loginLogoutLog(this, "UserController#logOuts() calling logOutCurrentUser)")
                        userEntity.logOutCurrentUser()
                    }
                    .doOnNext {
                        // Continue-account-setup is aborted only when it is reported to be in
                        // progress.
                        if (ContinueAccountSetup.isContinueSetupInProgress()) {
                            Utils.loginLogoutLog(this, "UserController#logOuts() aborting CAS)")
                            ContinueAccountSetup.abortContinueAccountSetup()
                        }
                    }
                    .doOnError { Utils.logger(this).e(it) }
                    .retry()
                    .subscribe()

    /**
     * The request runs on the IO scheduler. Its response, which may be null, replaces the holder's
     * postSignUpData, and errors are only logged.
     */
    private fun initPostSignupData(accessToken: String) {
        val postSignupObservable =
                userEntity.getPostSignupData(accessToken).subscribeOn(Schedulers.io())
        postSignupObservable.subscribeWith {
            onNext { PostSignUpDataHolder.getInstance().postSignUpData = it.response }
            onError { Utils.logger(this).e("Error in API response $it") }
        }
    }

    /**
     * Fetches on the IO scheduler, then eulaText turns each result into the text.
     */
    fun eula(): Observable<String> {
        return userEntity.eula()
                .subscribeOn(Schedulers.io())
                .map { eulaText(it) }
    }

    /**
     * After acceptance, the current user is fetched again. It is saved on success, or a Fetch
     * error is sent on the bus. Either way the caller still receives the raw NetworkTry.
     */
    fun acceptEula(): Observable<NetworkTry<ServiceResponse<User>>> {
        return userEntity.acceptEula()
                .flatMap { userEntity.fetchCurrentUser() }
                .doOnNext {
                    if (it.response?.ctdata != null) {
                        val data = it.response.ctdata
                        userEntity.saveUserUpdate(data)
                    } else {
                        Utils.loginLogoutLog(this, "UserController#acceptEula() sending Fetch error")
                        userBus.send(UserError.Fetch(IllegalStateException(it.response?.error)))
                    }
                }
    }

    //region fetchClientPatients

    fun fetchClinicianPatients(clinicianId: Long): Observable<List<User>> {
        // Logs the raw result, extracts the patient list, then logs that list.
        return userEntity.fetchPatientsForClinician(clinicianId)
                .doOnNext { extractPatientsLog(it) }
                .map { extractPatients(it) }
                .doOnNext { logPatientsList(it) }
    }

    fun fetchClinicianHomeScreen(clinicianId: Long, page: Int, pageSize: Int): Observable<ClinicianHomeScreen> {
        return userEntity.fetchClinicianHomeData(clinicianId, page, pageSize)
                .doOnNext { extractHomeScreenLog(it) }
                .map { extractHomeScreen(it) }
    }

    //endregion

    //region addExistingPatient

    fun addExistingPatient(clinicianId: Long, patientName: String, patientPassword: String, nickname: String): Observable<NetworkTry<ServiceSimple>> {
        // The access token is read from CTUser at call time, not when the observable is
        // subscribed.
        return userEntity.addExistingPatient(clinicianId, patientName, patientPassword, nickname, CTUser.getInstance().accessToken)
    }

    //endregion

    //region removePatientFromCare
    fun removePatientFromCare(clinicianId: Long, patientId: Long): Observable<ServiceSimple> {
        // The raw result is logged first, then mapped into a ServiceSimple by removePatientResult.
        return userEntity.removePatientFromCare(clinicianId, patientId, CTUser.getInstance().accessToken)
            .doOnNext{removePatientLog(it)}
            .map { removePatientResult(it) }
    }
    //endregion

    //region transferPatientToDirect
    fun transferPatientToDirect(clinicianId: Long, patient: User, isCareGiver: Boolean, invitationEmail: String?): Observable<ServiceSimple> {
        // The patient update is pushed first. Each emission from it, whatever its content, then
        // triggers the transfer with the patient's id converted to a Long.
        return userEntity.userUpdateCall(patient)
            .flatMap{ userEntity.transferPatientToDirect(clinicianId, patient.id().toLong(), isCareGiver, invitationEmail, CTUser.getInstance().accessToken) }
            .doOnNext{ transferPatientLog(it) }
            .map { transferPatientResult(it) }
    }
    //endregion

    //region updateUsernameAndPasswprd

    fun updateUsernameAndPassword(clinicianId: String, patientId: String, changePasswordObject: ChangePasswordObject): Observable<NetworkTry<ServiceSimple>> {
        // Pass-through. The NetworkTry from UserEntity reaches the caller unchanged.
        return userEntity.updateUsernameAndPassword(clinicianId, patientId, changePasswordObject)
    }

    //endregion

    //region validateUserEmail
    fun validateUserEmail(email: String):Observable<ValidateEmailResponse>{
        return userEntity.validateUserEmail(email)
                .doOnNext{validateEmailLog(it)}
                .map{validateEmailResult(it)}
    }

    fun resetPassword(email: String):Observable<NetworkTry<ServiceResetPassword>>{
        return userEntity.resetPassword(email)
    }
    //endregion

    fun testServerAvailability(): Observable<NetworkTry<ServiceSimple>> {
        return userEntity.testServerAvailability()
    }

    fun getUserPreference(userId: Int, key: String): Observable<NetworkTry<PrefResponse<String>>> {
        return userEntity.getUserPreference(userId, key)

    }

    fun setUserPreference(userId: Int, key: String, value: String): Observable<NetworkTry<PrefResponse<String>>> {
        return userEntity.setUserPreference(userId, key, value)
    }

    fun getAudioSpeedPreference(userId: Int): Observable<NetworkTry<PrefResponse<String>>> {
        return userEntity.getAudioSpeedPreference(userId)
    }

    fun getAllAudioSpeedMap(): Observable<NetworkTry<HashMap<String, String>>> {
        return userEntity.getAllAudioSpeedMap()
    }

    fun setUserIsRightHanded(userId: Int, isRightHanded: Boolean): Observable<NetworkTry<IsLeftHandedResponse>> {
        return userEntity.setUserIsRightHanded(userId, isRightHanded)
    }

    fun checkIfUserLeftHanded(userId: String): Observable<Boolean> {
        // Fetches the user by id and lets leftHandedFor decide the flag from the id and the
        // fetched result.
        return userEntity.fetchUserById(userId).map { leftHandedFor(userId, it) }
    }

    fun getBotStatus(userId: Int):Observable<NetworkTry<BotStatusResponse>> {
        return userEntity.getBotStatus(userId)
    }

    fun setBotEnabledPreference(userId: Int, enable: Boolean): Observable<NetworkTry<ServiceSimple>> {
        return userEntity.setBotEnabledPreference(userId, enable)
    }

    /**
     * Reports the click for CTUser's userId as a string. Errors go through Utils.onErrorDefault
     * and nothing is returned to the caller.
     */
    fun logFirebaseNotificationClick(messageId: String) {
        Utils.onErrorDefault(
                userEntity.logFirebaseClick(CTUser.getInstance().userId.toString(), messageId)
        )
        .subscribe()
    }

    // Sends a Logout(false) for a stored user that passes the account type checks.
    private fun accountTypeErrors() =
            userStore.subject
                    .map { storedUserOf(it) }
                    .filterNotNull()
                    .filter { inPatientApp(it) }
            .filter { isClinicianAccount(it) }
                    .doOnNext { userBus.send(UserMessage.Logout(false)) }
                    .doOnError { Utils.logger(this).e(it) }
                    .retry()
                    .subscribe()


    /**
     * Sends the update, fetches the current user, maps it, then pairs it with the latest store
     * state. withLatestFrom drops results that arrive before the store has emitted anything.
     * mergeUpdatedUser gets the passed-in user, the update result and the stored user. Its result
     * must be non-null, since saveUserUpdate is called with !!.
     */
    fun updateCurrentUser(user: User): Observable<User> {
        return userEntity.userUpdateCall(user)
                .doOnNext { Utils.loginLogoutLog(this, "UserController#updateCurrentUser() user=${it})") }
                .doOnNext { updateUserLog(it) }
                .flatMap { userEntity.fetchCurrentUser() }
                .map { updateUserResult(it) }
                .withLatestFrom(userStore.subject.map {
                    updateStoredUser(it)
                },
                        { updateResult, storeUser -> mergeUpdatedUser(user, updateResult, storeUser) })
                .doOnNext { userEntity.saveUserUpdate(it!!) }
    }

    /** After a change sent outside updateCurrentUser (password, left hand, therapist): the held user becomes the server's copy. */
    fun refreshCurrentUser() {
        // Fire-and-forget. The caller gets no signal when the fresh copy arrives or fails.
        Utils.onErrorDefault(userEntity.getFreshCopyOfUser(CTUser.getInstance().accessToken)).subscribe()
    }

    /**
     * Republishes every logged-in user from the entity as an update message on the bus.
     * currentUserUpdate must not return null, because of the !! below. retry() keeps the pipeline
     * subscribed after errors.
     */
    private fun currentUser() =
            userEntity.loggedInUser()
                    .doOnNext { Utils.loginLogoutLog(this, "UserController#currentUser()") }
                    .map { currentUserUpdate(it) }
                    .doOnNext {
                        Utils.loginLogoutLog(this, "UserController#currentUser() sending user update, token set=${it.user?.token != null}")
                        userBus.send(it!!)
                    }
                    .doOnError { Utils.logger(this).e(it) }
                    .retry()
                    .subscribe()

    // After each login, handles the first user from the entity that passes the patient login checks
    private fun checkPatientLogin() = userBus.toObservable()
            .ofType(UserMessage.Login::class.java)
            .switchMap { userBus.toObservable()
            .ofType(UserMessage.EntityToControllerToPresenter::class.java)
            .map { loggedInUserOf(it) }
            .mergeWithFreshCopyOfUser(userEntity)
            .filterNotNull()
            .filter { inPatientApp(it) }
            .filter { isPatientAccount(it) }
            .filter { isLoggedInUser(it) }
            .first() }
            .subscribeWith {
                onError { Utils.logger(this).e(it) }
                // switchMap drops the wait started by an earlier Login once a new one arrives, and
                // first() hands at most one matching user per login to patientLoginNext.
                onNext { patientLoginNext(this@UserController, it!!) }
            }

    //region getDynamicScreens

    fun getDynamicScreens(): Observable<NetworkTry<DynamicScreenListObject>> {
        // Pass-through to UserEntity.
        return userEntity.getDynamicScreens()
    }

    //endregion

    fun updateAllAudioPreferences(userId: Int) {
        // Audio settings sync
        Utils.onErrorDefault(getUserPreference(userId, "repeat_instr_count")).subscribe { audioRepeatResult(it) }

        // feedback_audio is fetched only after greeting_audio returns a non-null value. Kotlin's
        // toBoolean() is true only for "true" in any letter case, so "TRUE" gives true while "1"
        // or "yes" give false.
        Utils.onErrorDefault(getUserPreference(userId, "greeting_audio")).subscribe { greeting ->
            greeting.response?.let { response ->
                response.value?.let { value ->
                    val enabled = value.toBoolean()
                    Utils.onErrorDefault(getUserPreference(userId, "feedback_audio")).subscribe { feedbackAudioResult(it, enabled) }
                }
            }
        }

        // This request and the speed request below run independently of the ones above, with no
        // ordering between them.
        Utils.onErrorDefault(getUserPreference(userId, "feedback_sound")).subscribe { feedbackSoundResult(it) }

        Utils.onErrorDefault(getAudioSpeedPreference(userId)).subscribe { audioSpeedResult(it) }
    }

    companion object {

        /**
         * Created eagerly when the companion is initialised. No pipelines run until init() is
         * called.
         */
        val instance = UserController()
    }

    /**
     * Runs during construction, so all three collaborators are assigned before any pipeline can
     * use them.
     */
    init {
        userEntity = UserEntity.instance
        userStore = UserStore.getInstance()
        userBus = UserBus.instance
    }

    /**
     * Subscribes each pipeline once. Calling init() again would subscribe them a second time, so
     * every bus message would be handled twice.
     */
    fun init() {
        subscriptions.add(logIns())
        subscriptions.add(logOuts())
        subscriptions.add(currentUser())
        subscriptions.add(checkPatientLogin())
        subscriptions.add(accountTypeErrors())
        subscriptions.add(appData(userEntity))
    }
}
