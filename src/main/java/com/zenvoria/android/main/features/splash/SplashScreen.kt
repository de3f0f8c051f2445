package com.zenvoria.android.main.features.splash

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zenvoria.android.main.app.CtPreferences
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.app_version.AppVersionScreen
import com.zenvoria.android.main.features.landing.LandingKey
import com.zenvoria.android.main.features.login.homeIntent
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.features.welcome.WelcomeKey
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity

import flow.Direction
import flow.Flow
import flow.History

/**
 * The splash screen: after a short pause it checks the app version, then replaces itself with the first screen. The
 * clinician edition, and a patient who has not seen it yet, get Welcome; a returning patient
 * gets Landing; a user still signed in goes home.
 */
class SplashScreen(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Container {

    private val next = Runnable {
        // The server's app data (loaded at start) may ask for an update; a required one blocks the start.
        AppVersionScreen.performVersionCheck(activity())
        if (AppVersionScreen.forceUpgrade) return@Runnable
        // A user still signed in from the last run skips the welcome and login screens.
        if (UserStore.instance.subject.value?.user?.response?.isLoggedIn == true) return@Runnable context.startActivity(homeIntent(context))
        val key: Any = if (Utils.isClinicianApp() || !CtPreferences.hasSeenWelcome().get()!!) WelcomeKey.create() else LandingKey()
        Flow.get(this).setHistory(History.single(DialogScreen(key)), Direction.REPLACE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Utils.notInEditMode(this) { postDelayed(next, DELAY_MS) }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    override fun goBack(): Boolean = false

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    companion object {
        const val DELAY_MS = 1000L
    }
}
