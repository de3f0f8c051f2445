/*
 * Butter Knife binding for SignupScreen. It binds no views and its unbind has nothing to clear;
 * the page bindings extend it and call super.
 */
package com.zenvoria.android.main.features.signup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class SignupScreen_ViewBinding implements Unbinder {
  @UiThread
  public SignupScreen_ViewBinding(SignupScreen target) {
    this(target, target);
  }

  @UiThread
  public SignupScreen_ViewBinding(SignupScreen target, View source) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
