package com.zenvoria.android.homescreen

/** An activity told when a home action starts loading. */
interface HomeActionHandler {
    fun handleActionLoadingStarted()
}
