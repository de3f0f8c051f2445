/*
 * Holds one shared dashboard key and view: setup and takeView store them, and teardown clears
 * both.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.flow.Container

/** Holds the dashboard key and the screen showing it. */
class DashboardPresenter private constructor() {
    var key: DashboardKey? = null
    var view: Container? = null

    fun setup(key: DashboardKey) {
        this.key = key
    }

    fun takeView(view: Container) {
        this.view = view
    }

    /**
     * Only the view it holds is dropped, so a late drop from an old screen leaves a newer one in
     * place.
     */
    fun dropView(view: Container) {
        if (this.view === view) this.view = null
    }

    fun teardown() {
        key = null
        view = null
    }

    companion object {
        @JvmField
        val instance = DashboardPresenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
