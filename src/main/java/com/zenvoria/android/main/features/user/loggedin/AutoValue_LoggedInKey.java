/*
 * Concrete LoggedInKey that both create factories instantiate; its toString prints no field
 * values.
 */
package com.zenvoria.android.main.features.user.loggedin;

final class AutoValue_LoggedInKey extends LoggedInKey {

  AutoValue_LoggedInKey() {
    super();
  }

  @Override
  public String toString() {
    return "LoggedInKey{"
         + "}";
  }
}
