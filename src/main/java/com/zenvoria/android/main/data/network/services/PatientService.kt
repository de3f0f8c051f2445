/*
 * Patient session and report endpoints. sessionAction and deferAssessment return bodies directly,
 * so a non-2xx answer ends the stream with an error. The others wrap the outcome in Result, which
 * never errors and fits ApiUtils.tryCall.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.dashboard.Compliance
import com.zenvoria.android.dashboard.SummaryResponse
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.share.taskdata.SessionData
import retrofit2.adapter.rxjava.Result
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface PatientService {
    /**
     * A null scheduleId leaves the parameter out of the query; the same happens with
     * deferAssessment's null ids.
     */
    @POST("api/v1/patients/{id}/sessions")
    fun sessionAction(@Path("id") patientId: String, @Query("action") action: String,
                      @Query("type") type: SessionData.SessionType, @Query("scheduleId") scheduleId: Int?): Observable<SessionData>

    @POST("api/v1/patients/{id}/sessions/defer")
    fun deferAssessment(@Path("id") patientId: String, @Query("deferScheduleId") deferScheduleId: Int?,
                        @Query("startScheduleId") startScheduleId: Int?): Observable<NextActivityResponse>

    /**
     * parentSessionId is a non-null Int, so it is always sent.
     */
    @GET("api/v1/patients/{id}/summary")
    fun sessionSummary(@Path("id") patientId: String, @Query("sessionIds") sessionIds: String,
                       @Query("parentSessionId") parentSessionId: Int): Observable<Result<SummaryResponse>>

    @POST("api/v1/patients/{id}/summary/email")
    fun emailReport(@Path("id") patientId: String, @Query("sessionIds") sessionIds: String): Observable<Result<ServiceSimple>>

    @GET("api/v1/patients/{id}/reports/compliance")
    fun compliance(@Path("id") patientId: String): Observable<Result<List<Compliance>>>

    @GET("api/v1/patients/{id}/reports/summary")
    fun reportSummary(@Path("id") patientId: String): Observable<Result<SummaryResponse>>
}
