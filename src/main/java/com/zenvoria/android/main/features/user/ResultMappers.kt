/*
 * Extension functions that adapt retrofit's RxJava Result values for each user call by handing the
 * receiver to one mapper, so a stream can map each Result with a single named call. A Result
 * carries either the Response or the Throwable that ended the call, so failures reach the mappers
 * as values rather than as stream errors. All are internal, visible only inside this module, and
 * one function at the end takes a database row instead of a Result.
 */
package com.zenvoria.android.main.features.user

import android.content.Context
import com.zenvoria.android.main.data.network.values.AppData
import com.zenvoria.android.main.data.network.values.BotStatusResponse
import com.zenvoria.android.main.data.network.values.CheckLoginResponse
import com.zenvoria.android.main.data.network.values.ClinicianHomeScreen
import com.zenvoria.android.main.data.network.values.DynamicScreenListObject
import com.zenvoria.android.main.data.network.values.IsLeftHandedResponse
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
import com.zenvoria.android.main.features.login.mfa.MfaResponseObject
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionDetails
import com.zenvoria.android.main.features.subscribe.GoogleBundleResponse
import com.zenvoria.android.main.features.subscribe.RVSResponse
import com.zenvoria.android.main.features.subscribe.win11.Windows11SubscriptionsResponse
import retrofit2.adapter.rxjava.Result

/** Result-to-NetworkTry mappers that UserEntity calls, each through its named object. */
internal fun Result<ServiceResponse<ServiceLogIn>>.commonLoginMapper(ctx: Context) = CommonLoginTryCall(ctx)(this)
/**
 * Unlike the login function above, which first builds its mapper with a Context and then invokes
 * it on the Result, this and every later function pass the receiver in one step and return
 * whatever the mapper gives back.
 */
internal fun Result<UserTypeResponse>.checkStatusMapper() = CheckStatusResponseTryCall(this)
internal fun Result<CheckLoginResponse>.checkLoginMapper() = CheckLoginResponseTryCall(this)
internal fun Result<MfaResponseObject>.validateMfaMapper() = ValidateMfaTry(this)
internal fun Result<MfaResponseObject>.resetMfaMapper() = MfaResetMapper(this)
/**
 * This and the next function take the same receiver type and differ only in name and mapper, so
 * the caller's choice of function, not the type, decides which mapper runs.
 */
internal fun Result<ServiceResponse<User>>.fetchCurrentUserMapper() = FetchCurrentUserTryCall(this)
internal fun Result<ServiceResponse<User>>.fetchUserMapper() = FetchUserTryCall(this)
internal fun Result<SubscriptionStatusHolder>.fetchUserSubscriptionStatusMapper() = FetchUserSubscriptionStatusTryCall(this)
internal fun Result<SubscriptionDetails>.fetchUserSubscriptionDetailsMapper() = FetchUserSubscriptionDetailsTryCall(this)
internal fun Result<Windows11SubscriptionsResponse>.fetchWindows11SubscriptionDetailsMapper() = FetchWindows11SubscriptionDetailsTryCall(this)
internal fun Result<SubscriptionStatus>.subscriptionStatusMapper() = SubscriptionStatusTry(this)
internal fun Result<AppData>.getAppDataMapper() = GetAppDataTryCall(this)
internal fun Result<PreSignupData>.getPreSignupDataMapper() = PreSignupDataMapper(this)
internal fun Result<List<Locale>>.getLocaleMapper() = LocaleResultMapper(this)
internal fun Result<PostSignUpData>.getPostSignupDataMapper() = PostSignupDataMapper(this)
/**
 * Many calls here share the ServiceSimple receiver; extensions with the same receiver are told
 * apart only by name, so a new one needs a name no other ServiceSimple function here uses.
 */
internal fun Result<ServiceSimple>.userUpdateCallMapper() = UserUpdateCallTry(this)
internal fun Result<ServiceSimple>.acceptEulaMapper() = AcceptEulaTryCall(this)
internal fun Result<ServiceSimple>.changePasswordMapper() = ChangePasswordTryCall(this)
internal fun Result<ServiceResetPassword>.resetPasswordMapper() = ResetPasswordMapper(this)
internal fun Result<ServiceSimple>.setChangePasswordFlagMapper() = ChangePasswordFlagMapper(this)
internal fun Result<ServiceSimple>.testServerAvailabilityMapper() = TestServerAvailabilityTry(this)
/**
 * This, the next and the one after the HashMap function share this receiver type but go to three
 * different mappers.
 */
internal fun Result<PrefResponse<String>>.getUserPreferenceMapper() = UserPreferenceMapper(this)
internal fun Result<PrefResponse<String>>.getAudioSpeedPreferenceMapper() = GetAudioSpeedPreferenceTryCall(this)
/**
 * Result is a Java class, so Kotlin treats its type parameter as invariant: this applies only to a
 * Result of HashMap<String, String>, not to a Result typed with Map or MutableMap.
 */
internal fun Result<HashMap<String, String>>.getAllAudioSpeedMapMapper() = GetAllAudioSpeedMapTryCall(this)
internal fun Result<PrefResponse<String>>.setUserPreferenceMapper() = SetUserPreferenceTry(this)
internal fun Result<IsLeftHandedResponse>.setUserIsRightHandedMapper() = RightHandedMapper(this)
internal fun Result<BotStatusResponse>.getBotStatusMapper() = GetBotStatusTryCall(this)
internal fun Result<ServiceSimple>.addPatientToBotMapper() = BotEnabledPreferenceMapper(this)
internal fun Result<ServiceSimple>.removePatientFromBotMapper() = BotEnabledPreferenceSecondMapper(this)
internal fun Result<ServiceSimple>.registerFirebaseTokenMapper() = FirebaseTokenMapper(this)
internal fun Result<ServiceSimple>.cancelFirebaseTokenMapper() = CancelFirebaseTokenTryCall(this)
internal fun Result<ServiceSimple>.logFirebaseClickMapper() = FirebaseClickMapper(this)
/**
 * The receiver is a Result of a List of User; as with the HashMap function, a Result typed with
 * another collection will not find it.
 */
internal fun Result<List<User>>.fetchPatientsForClinicianMapper() = FetchPatientsForClinicianTryCall(this)
internal fun Result<ClinicianHomeScreen>.fetchClinicianHomeDataMapper() = FetchClinicianHomeDataTryCall(this)
internal fun Result<ServiceSimple>.addExistingPatientMapper() = AddExistingPatientTryCall(this)
internal fun Result<ServiceSimple>.removePatientFromCareMapper() = RemovePatientMapper(this)
internal fun Result<ServiceSimple>.transferPatientToDirectMapper() = TransferPatientToDirectTry(this)
internal fun Result<ServiceSimple>.updateUsernameAndPasswordMapper() = UpdateUsernameAndPasswordTry(this)
internal fun Result<ValidateEmailResponse>.validateUserEmailMapper() = ValidateUserEmailTry(this)
internal fun Result<RVSResponse>.initiateRVSMapper() = RvsMapper(this)
internal fun Result<GoogleBundleResponse>.sendGoogleBundleMapper() = GoogleBundleMapper(this)
internal fun Result<DynamicScreenListObject>.getDynamicScreensMapper() = GetDynamicScreensTryCall(this)
/**
 * The receiver is nullable, so this can be called on a missing row, such as a null from
 * executeAsOneOrNull(), and the null reaches the mapper unchanged.
 */
internal fun Users?.loggedInUserMapper() = LoggedInUserMapper(this)
