/*
 * Field-less SplashKey implementation, so every instance prints the same fixed string.
 */
package com.zenvoria.android.main.features.splash;

final class AutoValue_SplashKey extends SplashKey {
  AutoValue_SplashKey() {
  }

  @Override
  public String toString() {
    return "SplashKey{}";
  }

}
