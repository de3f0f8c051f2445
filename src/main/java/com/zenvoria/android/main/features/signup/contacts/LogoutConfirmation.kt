package com.zenvoria.android.main.features.signup.contacts

import com.zenvoria.android.main.features.landing.LandingKey
import com.zenvoria.android.main.flow.DialogScreen

import flow.Direction
import flow.Flow
import flow.History

/** On a confirmed logout: the sign-up user is logged out and only the landing screen stays in the history. */
fun logoutConfirmation(screen: ContactsScreen): () -> Unit = {
    screen.controller.logout()
    Flow.get(screen).setHistory(History.single(DialogScreen(LandingKey(), null)), Direction.BACKWARD)
}
