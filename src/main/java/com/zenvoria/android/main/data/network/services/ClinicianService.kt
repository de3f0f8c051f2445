/*
 * Retrofit endpoints for clinician actions. Each returns a Result, so HTTP and network failures
 * arrive as values rather than stream errors.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.assessment.ClinicianTaskSummary
import com.zenvoria.android.main.data.network.values.ServiceSimple
import retrofit2.adapter.rxjava.Result
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/** A clinician's homework invitations and task summaries (current user's token). */
interface ClinicianService {
    /**
     * Retrofit leaves out a null query, so passing no coupon sends no coupon parameter.
     */
    @POST("api/v1/clinicians/{id}/patients/{patientId}/invite")
    fun inviteToHomework(@Path("id") clinicianId: Long, @Path("patientId") patientId: Long, @Query("email") email: String,
                         @Query("coupon") couponCode: String?): Observable<Result<ServiceSimple>>

    /**
     * Takes ids as strings, while inviteToHomework takes Long ids.
     */
    @GET("api/v1/patients/{patientId}/sessions/{sessionId}/summary")
    fun getTaskSummary(@Path("patientId") patientId: String, @Path("sessionId") sessionId: String): Observable<Result<ClinicianTaskSummary>>

    @POST("api/v1/patients/{patientId}/sessions/{sessionId}/baseline")
    fun setBaseline(@Path("patientId") patientId: String, @Path("sessionId") sessionId: String): Observable<Result<ClinicianTaskSummary>>
}
