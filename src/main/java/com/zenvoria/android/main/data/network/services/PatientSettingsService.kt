/*
 * Patient account settings endpoints, all returning Result. NetworkRepo exposes them only through
 * getPatientSettingsService(), and each call carries the stored user token.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.homescreen.password.PasswordRequirementObject
import com.zenvoria.android.main.data.network.values.ServiceSimple
import retrofit2.adapter.rxjava.Result
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

interface PatientSettingsService {
    @GET("api/v1/patients/{id}/password/requirements")
    fun returnPasswordRequirements(@Path("id") patientId: String): Observable<Result<PasswordRequirementObject>>

    @DELETE("api/v1/patients/{id}")
    fun deletePatient(@Path("id") patientId: String): Observable<Result<ServiceSimple>>

    /**
     * Form-encoded, so username, password and nickname travel in the request body rather than the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/v1/patients/{id}/therapists")
    fun addTherapist(@Path("id") patientId: String, @Field("username") username: String,
                     @Field("password") password: String, @Field("nickname") nickname: String): Observable<Result<ServiceSimple>>

    /**
     * Takes no therapist id, only the patient id.
     */
    @DELETE("api/v1/patients/{id}/therapists")
    fun removeTherapist(@Path("id") patientId: String): Observable<Result<ServiceSimple>>
}
