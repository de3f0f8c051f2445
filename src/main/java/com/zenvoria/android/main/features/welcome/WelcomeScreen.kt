/*
 * Welcome view that shows the app title and sends the user to login or sign-up through Flow. Once
 * inflated it binds its views and styles the title. Each button replaces the whole Flow history
 * with a single DialogScreen. Attaching to a window records that the welcome was seen, and back
 * presses are handed straight to Flow.
 */
package com.zenvoria.android.main.features.welcome

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.CtPreferences
import com.zenvoria.android.main.app.isClinicianApp
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.notInEditMode
import com.zenvoria.android.main.features.login.screen.LoginKey
import com.zenvoria.android.main.features.login.screen.PatientLoginKey
import com.zenvoria.android.main.features.signup.type.AccountTypeKey
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.ui.Truss
import com.f2prateek.rx.preferences.Preference

import flow.Direction
import flow.Flow
import flow.History

class WelcomeScreen(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Container {

    /**
     * Fetched once in init, so each write in onAttachedToWindow goes to this same preference
     * object.
     */
    private val hasSeenWelcome: Preference<Boolean>

    @BindView(R.id.welcome_title)
    lateinit var title: TextView


    init {
        hasSeenWelcome = CtPreferences.hasSeenWelcome()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        logger(this).i("onFinishInflate")

        ButterKnife.bind(this)

        val truss: Truss = Truss()
        // Bold covers only "Constant" because the span is popped before " Therapy" is appended, so
        // the title reads "Constant Therapy" with just the first word bold.
        truss.pushSpan(StyleSpan(Typeface.BOLD))
        truss.append("Constant")
        truss.popSpan()
        truss.append(" Therapy")
        title.setText(truss.build())
    }

    @OnClick(R.id.welcome_login)
    fun welcome() {
        // Clinician builds open LoginKey and all others open PatientLoginKey. History.single
        // leaves only that dialog in the stack, so this screen is not kept beneath it.
        if (isClinicianApp()) {
            Flow.get(this).setHistory(History.single(DialogScreen(LoginKey.create(null), null)), Direction.FORWARD)
        } else {
            Flow.get(this).setHistory(History.single(DialogScreen(PatientLoginKey.create(null), null)), Direction.FORWARD)
        }
    }

    @OnClick(R.id.welcome_signup)
    fun signup() {
        Flow.get(this).setHistory(History.single(DialogScreen(AccountTypeKey.create(null), null)), Direction.FORWARD)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logger(this).i("onAttachedToWindow")

        // Runs on every attach, so the flag is set as soon as the screen is shown rather than when
        // a button is pressed. The write is handed to notInEditMode as a lambda.
        notInEditMode(this, { hasSeenWelcome.set(true) })
    }

    override fun goBack(): Boolean {
        return Flow.get(this).goBack()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
