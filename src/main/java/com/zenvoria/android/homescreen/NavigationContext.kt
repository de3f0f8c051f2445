package com.zenvoria.android.homescreen

/** Why the home screen is asked for the next activity; sent to the server in lower case. */
enum class NavigationContext {
    LOGGED_IN, TAPPED_HOMESCREEN_BUTTON, SELECTED_DO_LATER;

    override fun toString() = name.lowercase()
}
