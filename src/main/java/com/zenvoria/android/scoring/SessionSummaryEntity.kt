/*
 * Builds the patient's session-summary and email-report requests for the signed-in user, held in
 * one shared instance. Each call reads the user id from CTUser at call time and runs the network
 * work on the io scheduler. It delivers the wrapped result on the Android main thread, so a
 * subscriber such as SessionSummaryActivity can update views directly.
 */
package com.zenvoria.android.scoring

import com.zenvoria.android.dashboard.SummaryResponse
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.user.CTUser
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Session summary calls of the signed-in patient. */
class SessionSummaryEntity private constructor() {
    /**
     * A getter, so NetworkRepo.patientService is read again on every call rather than captured
     * once.
     */
    private val service get() = NetworkRepo.patientService

    fun sessionSummary(sessionIdsCSV: String, parentSessionId: Int): Observable<NetworkTry<SummaryResponse>> =
        service.sessionSummary("${CTUser.getInstance().userId}", sessionIdsCSV, parentSessionId).map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun emailReport(sessionIdsCSV: String): Observable<NetworkTry<ServiceSimple>> =
        service.emailReport("${CTUser.getInstance().userId}", sessionIdsCSV).map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val instance = SessionSummaryEntity()
        @JvmStatic fun getInstance() = instance
    }
}
