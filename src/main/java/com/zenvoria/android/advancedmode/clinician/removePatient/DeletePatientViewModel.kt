/*
 * Sends the discharge request with the current user's id and access token and posts the outcome to
 * deletePatientResponse on the main thread. An answer with no response becomes an empty
 * ServiceSimple, and a thrown error becomes one holding only its message, so each request ends in
 * one posted value.
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.user.DischargePatientRequest
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Deletes (or discontinues) a client through the discharge call; a failure answers with no success text. */
class DeletePatientViewModel : ViewModel() {
    private val response = MutableLiveData<ServiceSimple>()
    val deletePatientResponse: LiveData<ServiceSimple> = response

    fun deletePatient(patientId: Long, isDiscontinue: Boolean) {
        val user = CTUser.getInstance()
        // isDiscontinue is passed through; the last request flag is always false here.
        NetworkRepo.userService.dischargePatient(user.userId, patientId, DischargePatientRequest(user.accessToken, isDiscontinue, false))
            .map { ApiUtils.tryCall(it).response ?: ServiceSimple() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response.value = it }, { response.value = ServiceSimple(error = it.message) })
    }
}
