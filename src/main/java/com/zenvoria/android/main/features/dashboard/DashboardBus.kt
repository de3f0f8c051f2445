/*
 * One shared bus for dashboard messages, reached only through getInstance.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.data.RxBus

class DashboardBus private constructor() : RxBus<DashboardMessage>() {
    companion object {
        private val instance = DashboardBus()

        fun getInstance() = instance
    }
}
