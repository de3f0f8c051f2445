/*
 * Shows the signup step where the user picks a patient or clinician account. ButterKnife wires
 * both click handlers once the layout is inflated, and each handler passes its account type to the
 * inherited controller's begin. The attach and detach hooks only log.
 */
package com.zenvoria.android.main.features.signup.type

import android.content.Context
import android.util.AttributeSet

import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.signup.v3.api.Account

class AccountTypeScreen
  (context: Context, attributeSet: AttributeSet) : SignupScreen<AccountTypeKey>(context, attributeSet) {

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Binding must run after inflation so the @OnClick methods attach to the child views with
    // those ids; without it, taps on the two choices do nothing.
    ButterKnife.bind(this)
    Utils.logger(this).i("onFinishInflate")
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    Utils.logger(this).i("onAttachedToWindow")
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    Utils.logger(this).i("onDetachedFromWindow")
  }

  @OnClick(R.id.signup_account_type_patient) fun patient() {
    // The begin call is wrapped in Utils.notInEditMode, so the handler does not go straight to the
    // controller.
    Utils.notInEditMode(this) {
      controller.begin(context, Account.Type.patient)
    }
  }

  @OnClick(R.id.signup_account_type_clinician) fun clinician() {
    Utils.notInEditMode(this) {
      controller.begin(context, Account.Type.clinician)
    }
  }
}
