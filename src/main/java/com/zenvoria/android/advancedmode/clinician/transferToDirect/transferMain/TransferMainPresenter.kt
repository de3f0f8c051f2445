/*
 * Sends one remove-from-care request for each disableAccount call and reports success to the view
 * that initView last attached. initView has to come first, or a success is quietly dropped by the
 * null-safe call.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect.transferMain

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.UserController
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Disconnects a client who will not go on alone: the client leaves the clinician's care. */
class TransferMainPresenter {
    private var view: TransferMainMVP.View? = null

    fun initView(view: TransferMainMVP.View) {
        this.view = view
    }

    fun disableAccount(clinicianId: Long, patientId: Long) {
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // that showSuccess can touch the UI. A failure is only logged, and the view is not told
        // about it.
        UserController.instance.removePatientFromCare(clinicianId, patientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showSuccess() }, { Utils.logger(this).e(it) })
    }
}
