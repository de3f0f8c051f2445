package com.zenvoria.android.main.features.dashboard

import rx.Subscription

/** Answers each Load on the dashboard bus with the key's dashboard (the server has no dashboard call). */
class DashboardController private constructor() {
    private val bus = DashboardBus.getInstance()
    private var loads: Subscription? = null

    fun setup(key: DashboardKey) {
        loads?.unsubscribe()
        loads = bus.toObservable().ofType(DashboardMessage.Load::class.java)
            .subscribe { bus.send(DashboardMessage.Update(key.service)) }
    }

    fun teardown() {
        loads?.unsubscribe()
        loads = null
    }

    companion object {
        private val instance = DashboardController()

        fun getInstance() = instance
    }
}
