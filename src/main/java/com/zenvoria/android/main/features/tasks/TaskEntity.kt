/*
 * Fetches the task types through NetworkRepo.taskService off the main thread and delivers each
 * wrapped result on it.
 */
package com.zenvoria.android.main.features.tasks

import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.share.tasks.types.TaskTypeData
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Task calls to the server. */
class TaskEntity private constructor() {
    /**
     * Each emission goes through ApiUtils.tryCall; subscribeOn moves the request to the IO pool
     * and observeOn delivers on the main thread, so subscribers may touch views.
     */
    fun taskTypes(): Observable<NetworkTry<List<TaskTypeData>>> = NetworkRepo.taskService.taskTypes()
        .map { ApiUtils.tryCall(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val instance = TaskEntity()
        @JvmStatic fun getInstance() = instance
    }
}
