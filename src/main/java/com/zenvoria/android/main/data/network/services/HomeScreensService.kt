/*
 * Home screen endpoints that return plain Calls, which the caller runs with execute() or
 * enqueue(). Enqueued callbacks come on the main thread through NetworkRepo's executor. They share
 * paths with PatientService but take a non-null String scheduleId.
 */
package com.zenvoria.android.main.data.network.services

import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.share.taskdata.SessionData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeScreensService {
    @GET("api/v1/patients/{id}/next")
    fun getNextActivity(@Path("id") userId: String, @Query("context") context: NavigationContext): Call<NextActivityResponse>

    @POST("api/v1/patients/{id}/sessions")
    fun sessionAction(@Path("id") userId: String, @Query("action") action: String,
                      @Query("type") type: SessionData.SessionType, @Query("scheduleId") scheduleId: String): Call<SessionData>

    /**
     * deferScheduleId is an Int and startScheduleId a String; both go in the query.
     */
    @POST("api/v1/patients/{id}/sessions/defer")
    fun deferAssessment(@Path("id") userId: String, @Query("deferScheduleId") deferScheduleId: Int,
                        @Query("startScheduleId") startScheduleId: String): Call<NextActivityResponse>
}
