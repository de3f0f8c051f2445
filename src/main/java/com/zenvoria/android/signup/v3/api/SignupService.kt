/*
 * Retrofit declarations for sign-up: creating and completing a patient form, posting a diagnosis
 * page, updating the phone, checking email and username, and adding clinicians and clinician-made
 * patients. Most calls return an Observable of Retrofit's Result, which carries HTTP and network
 * failures as values instead of stream errors. updateDiagnosis returns a Call that sends nothing
 * until it is executed or enqueued.
 */
package com.zenvoria.android.signup.v3.api

import com.zenvoria.android.main.features.signup.clinician.ClinicianAccount
import com.zenvoria.android.main.features.user.AddClinicianResponse
import com.zenvoria.android.main.features.user.CreateResponse
import com.zenvoria.android.main.features.user.DiagnosisResponse
import com.zenvoria.android.main.features.user.UpdateClinicianBody
import com.zenvoria.android.main.features.user.ValidateEmailResponse
import retrofit2.Call
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/** The sign-up endpoints of the API; a form is sent as its pages' own classes (a List<Page> body would be written as bare Page). */
interface SignupService {
    /**
     * JvmSuppressWildcards keeps the Java parameter type as List<Object>, because Retrofit refuses
     * body types with wildcards.
     */
    @POST("api/v3/signup/create")
    fun create(@Body form: List<@JvmSuppressWildcards Any>): Observable<Result<SignupResponse<CreateResponse>>>

    @POST("api/v3/signup/complete")
    fun complete(@Body form: List<@JvmSuppressWildcards Any>): Observable<Result<SignupResponse<CreateResponse>>>

    @POST("api/v3/signup/diagnosis")
    fun updateDiagnosis(@Body page: Diagnosis): Call<SignupResponse<DiagnosisResponse>>

    /**
     * The user id fills the path segment, and the token goes into the Authorization header exactly
     * as passed.
     */
    @POST("api/v3/signup/{userId}/phone")
    fun updatePhoneAndAssistance(@Body body: UpdateClinicianBody, @Path("userId") userId: String, @Header("Authorization") token: String): Observable<Result<SignupResponse<DiagnosisResponse>>>

    @GET("api/v3/signup/email")
    fun validateEmail(@Query("email") email: String): Observable<Result<SignupResponse<ValidateEmailResponse>>>

    /**
     * Answers with AddClinicianResponse directly, not wrapped in SignupResponse.
     */
    @POST("api/v3/signup/clinician")
    fun completeClinician(@Body account: ClinicianAccount): Observable<Result<AddClinicianResponse>>

    @GET("api/v3/signup/username")
    fun validateUsername(@Query("username") username: String): Observable<Result<SignupResponse<Boolean>>>

    /** A clinician adds a patient: the body is the wizard's PatientByClinicianSignupData. */
    @POST("api/v3/signup/patient-by-clinician")
    fun patientByClinician(@Body data: Any): Observable<Result<SignupResponse<CreateResponse>>>
}
