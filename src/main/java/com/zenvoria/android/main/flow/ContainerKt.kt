/*
 * Extension helpers for Container views. One looks up the hosting PatientSignUpActivity through
 * the view's context. The other shows a long Snackbar whose Settings action opens the system
 * settings through that activity.
 */
@file:JvmName("ContainerKt")

package com.zenvoria.android.main.flow

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.maybeStartActivity
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Relies on the context returning the activity when asked for its simple class name. A null or any
 * other object makes the cast throw.
 */
fun Container.activity(): PatientSignUpActivity = context.getSystemService(PatientSignUpActivity::class.java.simpleName) as PatientSignUpActivity

@JvmName("activityOf")
fun activity(container: Container): PatientSignUpActivity = container.activity()

fun Container.networkSnack(message: String) {
    // Casting this to View means any Container that is not a View throws here before a Snackbar is
    // built.
    Snackbar.make(this as View, message, Snackbar.LENGTH_LONG).apply {
        this.setActionTextColor(ContextCompat.getColor(this@networkSnack.context, R.color.colorAccent))
        this.setAction(R.string.action_settings) {
            activity().maybeStartActivity(Intent(Settings.ACTION_SETTINGS))
        }.also {
            it.view.findViewById<TextView>(R.id.snackbar_text).apply {
                this.setTextColor(ContextCompat.getColor(this@networkSnack.context, android.R.color.white))
            }
            it.show()
        }
    }
}
