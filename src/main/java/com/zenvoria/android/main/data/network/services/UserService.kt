/*
 * Declares user, login, subscription, preference, push, clinician and purchase endpoints on the
 * shared Retrofit instance. Every method returns an Observable of Result, so failures arrive as
 * values for ApiUtils.tryCall. Methods that take a token send it in the Authorization header,
 * which NetworkRepo then leaves alone instead of adding the stored token. Methods marked with
 * MetadataInterceptor.METADATA carry that header into the shared client.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.main.data.network.api.MetadataInterceptor
import com.zenvoria.android.main.data.network.values.AppData
import com.zenvoria.android.main.data.network.values.BotStatusResponse
import com.zenvoria.android.main.data.network.values.ChangePasswordObject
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
import com.zenvoria.android.main.data.network.values.UserTypeResponse
import com.zenvoria.android.main.features.login.CommonRequestData
import com.zenvoria.android.main.features.login.TypeOfUserData
import com.zenvoria.android.main.features.login.mfa.MfaResponseObject
import com.zenvoria.android.main.features.signup.subscription.PubSubMessage
import com.zenvoria.android.main.features.signup.subscription.details.SubscriptionDetails
import com.zenvoria.android.main.features.subscribe.GoogleBundleResponse
import com.zenvoria.android.main.features.subscribe.RVSRequestBody
import com.zenvoria.android.main.features.subscribe.RVSResponse
import com.zenvoria.android.main.features.user.AddPatientByClinicianRequestBody
import com.zenvoria.android.main.features.user.DischargePatientRequest
import com.zenvoria.android.main.features.user.SubscriptionStatusHolder
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.main.features.user.ValidateEmailResponse
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/** Calls without a token parameter carry the current user's token (NetworkRepo adds it). */
interface UserService {
    /**
     * If a token is already stored, the interceptor adds it to this call as well.
     */
    @Headers(MetadataInterceptor.METADATA)
    @POST("api/v1/login")
    fun commonLogin(@Body body: CommonRequestData): Observable<Result<ServiceResponse<ServiceLogIn>>>

    @POST("api/v1/login/type")
    fun checkStatus(@Body body: TypeOfUserData): Observable<Result<UserTypeResponse>>

    /**
     * Checks the given token rather than the stored one, since an explicit header wins in the
     * interceptor.
     */
    @GET("api/v1/login/check")
    fun checkLogin(@Header(AUTH) token: String): Observable<Result<CheckLoginResponse>>

    /**
     * userId and otp travel in the query string, so they appear in the request URL.
     */
    @POST("api/v1/mfa/validate")
    fun validateMFA(@Query("userId") userId: String, @Query("otp") otp: String): Observable<Result<MfaResponseObject>>

    /**
     * Uses the same query-string form as validateMFA, with a reset token in place of the code.
     */
    @POST("api/v1/mfa/reset")
    fun resetMFA(@Query("userId") userId: String, @Query("resetToken") resetToken: String): Observable<Result<MfaResponseObject>>

    /**
     * Two overloads hit the same endpoint: this one uses the stored token, and the next uses the
     * token passed in.
     */
    @Headers(MetadataInterceptor.METADATA)
    @GET("api/v1/user")
    fun fetchUser(): Observable<Result<ServiceResponse<User>>>

    @Headers(MetadataInterceptor.METADATA)
    @GET("api/v1/user")
    fun fetchUser(@Header(AUTH) token: String): Observable<Result<ServiceResponse<User>>>

    /**
     * The path id is a String here, an Int for the preference and bot calls, and a Long for most
     * clinician calls.
     */
    @GET("api/v1/users/{id}")
    fun fetchUserById(@Path("id") userId: String): Observable<Result<User>>

    /**
     * The whole User goes as the JSON body.
     */
    @PUT("api/v1/users/{id}")
    fun updateCurrentUser(@Path("id") userId: String, @Body user: User): Observable<Result<ServiceSimple>>

    /**
     * Logs out the token given, which need not be the stored one.
     */
    @POST("api/v1/logout")
    fun logout(@Header(AUTH) token: String): Observable<Result<ServiceSimple>>

    @GET("api/v1/users/{id}/subscription/status")
    fun fetchUserSubscriptionStatus(@Path("id") userId: String, @Header(AUTH) token: String): Observable<Result<SubscriptionStatusHolder>>

    /**
     * Booleans go in the query as true or false.
     */
    @GET("api/v1/users/{id}/subscription/details")
    fun fetchUserSubscriptionDetails(@Path("id") userId: String, @Header(AUTH) token: String,
                                     @Query("showTrial") showTrial: Boolean, @Query("app") app: String): Observable<Result<SubscriptionDetails>>

    @Headers(MetadataInterceptor.METADATA)
    @GET("api/v1/appdata")
    fun getAppData(): Observable<Result<AppData>>

    @Headers(MetadataInterceptor.METADATA)
    @GET("api/v1/signup/pre")
    fun getPreSignupData(): Observable<Result<PreSignupData>>

    @GET("api/v1/locales")
    fun getLocales(): Observable<Result<List<Locale>>>

    @Headers(MetadataInterceptor.METADATA)
    @GET("api/v1/signup/post")
    fun getPostSignUp(@Header(AUTH) token: String): Observable<Result<PostSignUpData>>

    @GET("api/v1/eula")
    fun getEulaText(): Observable<Result<String>>

    @POST("api/v1/eula/accept")
    fun acceptEula(): Observable<Result<ServiceSimple>>

    /**
     * Form-encoded, so both passwords travel in the body. The account is named by username, and
     * the stored token is added as well.
     */
    @FormUrlEncoded
    @POST("api/v1/password/change")
    fun changePassword(@Field("username") username: String, @Field("oldPassword") oldPassword: String,
                       @Field("newPassword") newPassword: String): Observable<Result<ServiceSimple>>

    /**
     * account goes in the query string.
     */
    @POST("api/v1/password/forgot")
    fun forgotPassword(@Query("account") account: String): Observable<Result<ServiceResetPassword>>

    @POST("api/v1/password/prompt")
    fun setChangePasswordFlag(@Query("flag") flag: Boolean): Observable<Result<ServiceSimple>>

    /**
     * A plain reachability check. Because of Result, an offline device gives an error Result
     * rather than a stream error.
     */
    @GET("api/v1/ping")
    fun testServerAvailability(): Observable<Result<ServiceSimple>>

    /**
     * key fills the path, so getUserPreference(id, "audio_speed") reaches the same URL as
     * getAudioSpeedPreference(id).
     */
    @GET("api/v1/users/{id}/preferences/{key}")
    fun getUserPreference(@Path("id") userId: Int, @Path("key") key: String): Observable<Result<PrefResponse<String>>>

    @GET("api/v1/users/{id}/preferences/audio_speed")
    fun getAudioSpeedPreference(@Path("id") userId: Int): Observable<Result<PrefResponse<String>>>

    /**
     * The answer is read into a String-to-String HashMap.
     */
    @GET("api/v1/audiospeeds")
    fun getAllAudioSpeedPreferences(): Observable<Result<HashMap<String, String>>>

    /**
     * value goes in the query string, not the body.
     */
    @PUT("api/v1/users/{id}/preferences/{key}")
    fun setUserPreference(@Path("id") userId: Int, @Path("key") key: String, @Query("value") value: String): Observable<Result<PrefResponse<String>>>

    @PUT("api/v1/users/{id}/lefthanded")
    fun setUserIsLeftHanded(@Path("id") userId: Int, @Query("value") isLeftHanded: Boolean): Observable<Result<IsLeftHandedResponse>>

    @GET("api/v1/users/{id}/bot")
    fun getBotStatus(@Path("id") userId: Int): Observable<Result<BotStatusResponse>>

    /**
     * A POST to the bot path adds the patient; removal uses the /remove path, not DELETE.
     */
    @POST("api/v1/users/{id}/bot")
    fun addPatientToBot(@Path("id") userId: Int): Observable<Result<ServiceSimple>>

    @POST("api/v1/users/{id}/bot/remove")
    fun removePatientFromBot(@Path("id") userId: Int): Observable<Result<ServiceSimple>>

    /**
     * Sends the given auth token, not the stored one, with the push token and the enabled flag in
     * the query.
     */
    @POST("api/v1/users/{id}/pushtoken")
    fun registerFirebaseToken(@Path("id") userId: String, @Header(AUTH) token: String,
                              @Query("notificationsEnabled") notificationsEnabled: Boolean,
                              @Query("token") firebaseToken: String): Observable<Result<ServiceSimple>>

    /**
     * Has no explicit token, so the stored token is used.
     */
    @POST("api/v1/users/{id}/pushtoken/cancel")
    fun cancelFirebaseToken(@Path("id") userId: String): Observable<Result<ServiceSimple>>

    @POST("api/v1/users/{id}/pushclick")
    fun logFirebaseNotificationClick(@Path("id") userId: String, @Query("messageId") messageId: String): Observable<Result<ServiceSimple>>

    @GET("api/v1/clinicians/{id}/patients")
    fun fetchPatientsForClinician(@Path("id") clinicianId: Long): Observable<Result<List<User>>>

    /**
     * Pages through the clinician's home data; page and pageSize go unchanged into the query.
     */
    @GET("api/v1/clinicians/{id}/home")
    fun fetchClinicianHomeScreenData(@Path("id") clinicianId: Long, @Query("page") page: Int,
                                     @Query("pageSize") pageSize: Int): Observable<Result<ClinicianHomeScreen>>

    @POST("api/v1/clinicians/{id}/patients")
    fun addExistingPatient(@Path("id") clinicianId: Long, @Body body: AddPatientByClinicianRequestBody): Observable<Result<ServiceSimple>>

    /**
     * Puts both ids in the path and adds a DischargePatientRequest body.
     */
    @POST("api/v1/clinicians/{id}/patients/{patientId}/discharge")
    fun dischargePatient(@Path("id") clinicianId: Long, @Path("patientId") patientId: Long,
                         @Body body: DischargePatientRequest): Observable<Result<ServiceSimple>>

    /**
     * Uses the same clinician and patient ids as dischargePatient, but typed as String here.
     */
    @PUT("api/v1/clinicians/{id}/patients/{patientId}/credentials")
    fun updateUsernameAndPassword(@Path("id") clinicianId: String, @Path("patientId") patientId: String,
                                  @Body body: ChangePasswordObject): Observable<Result<ServiceSimple>>

    @GET("api/v1/email/validate")
    fun validateEmail(@Query("email") email: String): Observable<Result<ValidateEmailResponse>>

    /**
     * Unlike sendGoogleBundle, it takes no explicit token, so the stored one is sent.
     */
    @POST("api/v1/purchases/amazon")
    fun initiateRVS(@Body body: RVSRequestBody): Observable<Result<RVSResponse>>

    /**
     * The given token replaces the stored one for this call.
     */
    @POST("api/v1/purchases/google")
    fun sendGoogleBundle(@Body body: PubSubMessage, @Header(AUTH) token: String): Observable<Result<GoogleBundleResponse>>

    @GET("api/v1/screens")
    fun fetchScreens(): Observable<Result<DynamicScreenListObject>>

    companion object {
        // Declared const so @Header arguments can use it; NetworkRepo's auth interceptor and
        // ApiUtils.tryCall read the same header name.
        const val AUTH = "Authorization"
    }
}
