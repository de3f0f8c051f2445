/*
 * A single process-wide analytics bus; the private constructor leaves instance, reachable from
 * Java as a field or through getInstance(), as the only one.
 */
package com.zenvoria.android.main.data.analytics

import com.zenvoria.android.main.data.RxBus

class AnalyticsBus private constructor() : RxBus<AnalyticsEvent>() {
    companion object {
        @JvmField
        val instance = AnalyticsBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
