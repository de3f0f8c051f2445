/*
 * One shared instance serves every screen, and initView replaces the single view it reports to.
 * Each fetch first cancels the previous one, so only the latest request's result is delivered.
 */
package com.zenvoria.android.advancedmode.clinician.patientSelection

import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Fetches the clinician's clients and builds the left panel rows: the four actions, header and search, then one row per client. */
class PatientSelectionPresenter private constructor() {
    private var view: PatientSelectionMVP.View? = null
    private var subscription: Subscription? = null

    fun initView(view: PatientSelectionMVP.View) {
        this.view = view
    }

    fun fetchLeftPanelItems(showTabletUi: Boolean) {
        subscription?.unsubscribe()
        subscription = UserController.instance.fetchClinicianPatients(CTUser.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ users ->
                val items = if (users.isEmpty()) listOf(LeftPanelItem(1), LeftPanelItem(2), LeftPanelItem(0))
                else (1..6).map { LeftPanelItem(it) } + users.map { LeftPanelItem(7, it) }
                view?.setLeftPanel(users, items, showTabletUi)
            }, { view?.errorFetchingLeftPanelItems(it) })
    }

    companion object {
        private val instance = PatientSelectionPresenter()
        fun getInstance() = instance
    }
}
