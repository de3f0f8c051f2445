/*
 * Small steps and side-effect sinks for the user streams. Most take a NetworkTry and either log
 * whether a response came or unwrap it through orThrow, which throws the API exception, else the
 * network exception, else IllegalStateException. Others read the current user out of a
 * UserStore.State, merge a server copy with the stored one, test account type and app edition, or
 * save server audio preferences in shared preferences. patientLoginNext and appData start side
 * effects instead of returning a value.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.SharedPrefsHelperProvider
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.isClinicianApp
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ClinicianHomeScreen
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.PrefResponse
import com.zenvoria.android.main.data.network.values.ServiceResponse
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.login.homeIntent
import com.zenvoria.android.signup.v3.api.Account
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.AppsFlyerSdkHelper
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.schedulers.Schedulers

// Helpers of UserController's streams.

private fun <T> NetworkTry<T>.orThrow(): T = response ?: throw (apiException ?: netException ?: IllegalStateException("No response"))

/**
 * Only logs whether a user came back, then passes the same NetworkTry on unchanged; source labels
 * the log line.
 */
internal fun fetchedUserResult(source: Any, login: UserMessage.Login, nt: NetworkTry<ServiceResponse<User>>): NetworkTry<ServiceResponse<User>> {
    Utils.loginLogoutLog(source, "UserController#logIns() fetched user, ok=${nt.response != null}")
    return nt
}

/**
 * False when the fetch failed and the try holds no user.
 */
internal fun NetworkTry<User>.isNotNull() = response != null

/** Server-side logout of the stored user's token. */
internal fun logOutsFetch(source: Any, user: NetworkTry<User>): Observable<NetworkTry<ServiceSimple>> {
    Utils.loginLogoutLog(source, "UserController#logOutsFetch()")
    // Needs a try that holds a user, otherwise response!! throws NullPointerException. A null
    // token is sent as an empty string, and the call runs on the io scheduler.
    return NetworkRepo.userService.logout(user.response!!.accessToken() ?: "")
        .subscribeOn(Schedulers.io())
        .map { it.userUpdateCallMapper() }
}

/**
 * Empty when there is no response or no body.
 */
internal fun eulaText(result: Result<String>): String = result.response()?.body() ?: ""

internal fun extractPatientsLog(nt: NetworkTry<List<User>>) = Utils.logger(nt).d("Patients fetched, ok=${nt.response != null}")
/**
 * On success, saves the list in CTUser before returning it. On failure it throws through orThrow
 * and stores nothing.
 */
internal fun extractPatients(nt: NetworkTry<List<User>>): List<User> = nt.orThrow().also { CTUser.getInstance().setPatients(it) }
internal fun logPatientsList(patients: List<User>) = Utils.logger(patients).d("${patients.size} patients")

internal fun extractHomeScreenLog(nt: NetworkTry<ClinicianHomeScreen>) = Utils.logger(nt).d("Clinician home fetched, ok=${nt.response != null}")
/**
 * Throws through orThrow when the home screen fetch failed.
 */
internal fun extractHomeScreen(nt: NetworkTry<ClinicianHomeScreen>): ClinicianHomeScreen = nt.orThrow()

internal fun removePatientLog(nt: NetworkTry<ServiceSimple>) = Utils.logger(nt).d("Remove patient, ok=${nt.response != null}")
/**
 * As with transfer and email validation below, a failed call surfaces as a thrown exception
 * instead of a null result.
 */
internal fun removePatientResult(nt: NetworkTry<ServiceSimple>): ServiceSimple = nt.orThrow()
internal fun transferPatientLog(nt: NetworkTry<ServiceSimple>) = Utils.logger(nt).d("Transfer patient, ok=${nt.response != null}")
internal fun transferPatientResult(nt: NetworkTry<ServiceSimple>): ServiceSimple = nt.orThrow()
internal fun validateEmailLog(nt: NetworkTry<ValidateEmailResponse>) = Utils.logger(nt).d("Validate email, ok=${nt.response != null}")
internal fun validateEmailResult(nt: NetworkTry<ValidateEmailResponse>): ValidateEmailResponse = nt.orThrow()

/**
 * True only when a body came back and its isLeftHanded is TRUE; a missing body, null or false all
 * give false.
 */
internal fun leftHandedFor(userId: String, result: Result<User>): Boolean = result.response()?.body()?.isLeftHanded() == true

/**
 * Null both when the state holds no try and when the try failed.
 */
internal fun storedUserOf(state: UserStore.State): User? = state.user?.response
/** Only a stored user of the other edition (a clinician in the patient app) is logged out. */
internal fun inPatientApp(user: User) = !isClinicianApp()
/**
 * An enum comparison, so a null type counts as not a clinician.
 */
internal fun isClinicianAccount(user: User) = user.type() == Account.Type.clinician

internal fun updateUserLog(nt: NetworkTry<ServiceSimple>) = Utils.logger(nt).d("User updated, ok=${nt.response != null}")
/**
 * The server's copy of the user, or null when the call failed or sent no ctdata.
 */
internal fun updateUserResult(nt: NetworkTry<ServiceResponse<User>>): User? = nt.response?.ctdata
internal fun updateStoredUser(state: UserStore.State): User? = state.user?.response
/** The server's copy (else the sent one) with the stored token and login flag; fails once nobody is stored (logged out meanwhile). */
internal fun mergeUpdatedUser(user: User, updateResult: User?, storeUser: User?): User =
    (updateResult ?: user).toBuilder().accessToken(storeUser!!.accessToken()).isLoggedIn(storeUser.isLoggedIn()).build()

/**
 * Wraps the user in a successful NetworkTry along with its token. A null user gives State(null,
 * null), which UserStore reads as logged out.
 */
internal fun currentUserUpdate(user: User?) = UserMessage.Update(UserStore.State(user?.accessToken(), user?.let { NetworkTry(it) }))

/**
 * Null when the message's state holds no user or the fetch behind it failed.
 */
internal fun loggedInUserOf(message: UserMessage.EntityToControllerToPresenter): User? = message.state.user?.response

/**
 * Without a cached user or its token, passes the cached value straight through. Otherwise it
 * fetches a fresh copy with that token and maps it through MergeWithFreshCopyOfUserCallback,
 * handing over this stream cast to Observable<User>.
 */
internal fun Observable<User?>.mergeWithFreshCopyOfUser(userEntity: UserEntity): Observable<User?> = flatMap { cached: User? ->
    val token = cached?.accessToken()
    if (cached == null || token == null) Observable.just(cached)
    else userEntity.fetchUser(token).map(MergeWithFreshCopyOfUserCallback(this as Observable<User>, token, cached, userEntity))
}

internal fun isPatientAccount(user: User) = user.type() == Account.Type.patient
internal fun isLoggedInUser(user: User) = user.isLoggedIn()

/** Attribution and audio settings for the patient who just logged in, then the home screen. */
internal fun patientLoginNext(controller: UserController, user: User) {
    // Attribution is only set up when the helper instance exists; the customer id is the user id
    // as text.
    AppsFlyerSdkHelper.instance?.let {
        it.setCustomerId(user.id().toString())
        it.start()
    }
    // toInt keeps only the low 32 bits of the Long id, so 42 stays 42 but 4294967338 would become
    // 42.
    controller.updateAllAudioPreferences(user.id().toInt())
    // Started from the application object, not from an activity.
    App.getInstance().startActivity(homeIntent(App.getInstance()))
}

/** The server's app data for the whole app (resource URL, support details). */
internal fun appData(userEntity: UserEntity) = userEntity.getAppData().subscribe({ GlobalAppData.instance.appData = it.response }, { Utils.logger(userEntity).e(it) })

internal fun audioRepeatResult(nt: NetworkTry<PrefResponse<String>>) {
    // Only a numeric value is saved: "3" stores 3, while "abc" or a missing response leaves the
    // stored count unchanged.
    nt.response?.value?.toIntOrNull()?.let { SharedPrefsHelperProvider.getInstance().setRepeatVoiceInstructionsCount(it) }
}

internal fun feedbackAudioResult(nt: NetworkTry<PrefResponse<String>>, greetingEnabled: Boolean) {
    // toBoolean is true only for "true" in any case. With greetingEnabled false, false is saved
    // whatever the server sent; a missing response saves nothing.
    nt.response?.value?.let { SharedPrefsHelperProvider.getInstance().setAudioGreetingAndFeedbackEnabled(greetingEnabled && it.toBoolean()) }
}

internal fun feedbackSoundResult(nt: NetworkTry<PrefResponse<String>>) {
    // Any value other than "true" (in any case) saves false; a missing response saves nothing.
    nt.response?.value?.let { SharedPrefsHelperProvider.getInstance().setAudioAlertFeedback(it.toBoolean()) }
}

internal fun audioSpeedResult(nt: NetworkTry<PrefResponse<String>>) {
    // The raw string is stored without checking it.
    nt.response?.value?.let { SharedPrefsHelperProvider.getInstance().setAudioSpeed(it) }
}
