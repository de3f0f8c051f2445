/*
 * Task type list and response upload. postResponse sends any Jackson tree as given, so the caller
 * sets the body's shape.
 */
package com.zenvoria.android.main.data.network.services

import com.fasterxml.jackson.databind.JsonNode
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.share.tasks.types.TaskTypeData
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable

interface TaskService {
    @GET("api/v1/tasktypes")
    fun taskTypes(): Observable<Result<List<TaskTypeData>>>

    @POST("api/v1/responses")
    fun postResponse(@Body response: JsonNode): Observable<Result<ServiceSimple>>
}
