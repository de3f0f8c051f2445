/*
 * Keeps the latest dashboard from Update messages on the dashboard bus in a BehaviorSubject, so a
 * new subscriber gets it at once.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.data.network.values.ServiceDashboard
import rx.subjects.BehaviorSubject

/** The latest dashboard sent on the dashboard bus; teardown forgets it. */
class DashboardStore private constructor() {
    data class State(val dashboard: ServiceDashboard)

    @JvmField
    var subject: BehaviorSubject<State> = BehaviorSubject.create()

    /**
     * Subscribed once, when the singleton is built; an Update with a null dashboard is skipped.
     */
    init {
        DashboardBus.getInstance().toObservable().ofType(DashboardMessage.Update::class.java)
            .subscribe { it.dashboard?.let { d -> subject.onNext(State(d)) } }
    }

    fun getSubject() = subject

    /**
     * Replacing the subject drops the stored dashboard; existing subscribers stay on the old
     * subject.
     */
    fun teardown() {
        subject = BehaviorSubject.create()
    }

    companion object {
        @JvmField
        val instance = DashboardStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
