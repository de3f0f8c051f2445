package com.zenvoria.android.main.data.network.values

/** The latest app data from the server, shared by the whole app. */
class GlobalAppData {
    var appData: AppData? = null

    companion object {
        @JvmField val instance = GlobalAppData()
        fun getInstance() = instance
    }
}
