/*
 * dischargePatient shows loading, asks UserController to remove the client from the clinician's
 * care, and reports the server's success text or, when that is null, the client's name. errorText
 * reads an ApiException's message as JSON and returns its "error" string, otherwise the
 * throwable's message, else an empty string; {"error":"Not found"} gives "Not found".
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

import com.zenvoria.android.main.data.network.api.ApiException
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Discharges a client from the clinician's care. */
class RemovePatientPresenter {
    private var view: RemovePatientMVP.View? = null

    fun initView(view: RemovePatientMVP.View) {
        this.view = view
    }

    fun dischargePatient(patientId: Long, patientName: String) {
        view?.loadingScreen()
        UserController.instance.removePatientFromCare(CTUser.getInstance().userId, patientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showSuccess(it.success ?: patientName) }, { view?.showError(errorText(it)) })
    }
}

/** The server's error text of a failed call. */
internal fun errorText(t: Throwable): String =
    (t as? ApiException)?.exceptionMessage?.let { runCatching { JSONObject(it).getString("error") }.getOrNull() } ?: t.message ?: ""
