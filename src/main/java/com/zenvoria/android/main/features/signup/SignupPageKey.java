/*
 * Each page key keeps one page of its own class in the shared form list of its SignupKey. page
 * finds the first form entry of that class, and setPage replaces all such entries with the new
 * one. Subclasses supply next.
 */
package com.zenvoria.android.main.features.signup;

import com.zenvoria.android.signup.v3.api.Page;

import flow.ClassKey;
import flow.TreeKey;

/** A wizard page whose page of the form is kept, by its class, in the parent sign-up's form. */
public abstract class SignupPageKey<P extends Page> extends ClassKey implements TreeKey, SignupWizardPage<P> {
  private SignupKey parent;
  private final Class<P> pageClass;

  protected SignupPageKey(SignupKey parent, Class<P> pageClass) {
    this.parent = parent;
    this.pageClass = pageClass;
  }

  @Override public Object getParentKey() {
    return parent;
  }

  @Override public P page() {
    return SignupWizard.findPage(parent.form(), pageClass);
  }

  @Override public void setPage(P page) {
    // Removing every instance first leaves at most one page of this class, so findPage returns the
    // latest one.
    parent.form().removeIf(pageClass::isInstance);
    parent.form().add(page);
  }

  @Override public boolean hasPage() {
    return page() != null;
  }

  @Override public SignupWizardPage previous() {
    return null;
  }

  @Override public SignupKey getSignup() {
    return parent;
  }

  @Override public void setSignup(SignupKey signup) {
    parent = signup;
  }
}
