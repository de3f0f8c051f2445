/*
 * Concrete WelcomeKey that WelcomeKey.create instantiates; its toString prints no field values.
 */
package com.zenvoria.android.main.features.welcome;

final class AutoValue_WelcomeKey extends WelcomeKey {

  AutoValue_WelcomeKey() {
    super();
  }

  @Override
  public String toString() {
    return "WelcomeKey{"
         + "}";
  }
}
