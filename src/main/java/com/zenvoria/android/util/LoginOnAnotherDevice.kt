package com.zenvoria.android.util

import androidx.fragment.app.FragmentActivity

/** Sends the user back to login when the account logs in on another device while [activity] is resumed. */
fun handleLoginOnAnotherDevice(activity: FragmentActivity) = LoginOnAnotherDeviceHandler(activity)
