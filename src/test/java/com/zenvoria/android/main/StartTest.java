/*
 * Drives the program's launch under Robolectric: the launcher activity is built, the intent it
 * starts is handed to the sign-up host, and the main looper is advanced past the splash so each
 * test can check which screen follows. The start() helper is also called from other test classes,
 * so its setup matters to them too. The welcome flag is reset before each test, and the edition
 * system property is cleared after each one. A separate test walks the compiled classes and asks
 * the package manager about every concrete activity, and that lookup fails for an activity the
 * manifest does not declare.
 */
package com.zenvoria.android.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvoria.android.main.app.CtPreferences;
import com.zenvoria.android.main.features.landing.LandingScreen;
import com.zenvoria.android.main.features.signup.subscription.InstructionScreen;
import com.zenvoria.android.main.features.signup.type.AccountTypeScreen;
import com.zenvoria.android.main.features.splash.SplashScreen;
import com.zenvoria.android.main.features.welcome.WelcomeScreen;
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J01-J04: the program's start in both editions; every activity it can start is registered. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /**
   * With the flag false before each test, a first start takes the welcome path unless a test sets
   * the flag itself.
   */
  @Before
  public void firstStart() {
    CtPreferences.hasSeenWelcome().set(false);
  }

  /**
   * The edition property belongs to the whole JVM; clearing it keeps a clinician setting from
   * reaching later tests, which then run as the patient edition.
   */
  @After
  public void patientEdition() {
    System.clearProperty("zenvoria.edition");
  }

  /** Launches the launcher activity and follows it to the screen after the splash. */
  public static PatientSignUpActivity start() {
    // setup() runs create, start and resume, so the launcher has already issued its next intent
    // when its shadow is queried.
    SplashScreenActivity launcher = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Intent next = shadowOf(launcher).getNextStartedActivity();
    // The host is built from the launcher's own intent, so any extras the launcher put on it reach
    // the host as they would on a device.
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class, next).setup().get();
    assertTrue(host.getScreen() instanceof SplashScreen);
    // Two seconds of virtual main-looper time let the splash's delayed work run, so a caller
    // receives a host already on the screen after the splash.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    return host;
  }

  @Test
  public void welcomeSignUpOpensAccountType() {
    PatientSignUpActivity host = start();
    assertTrue(host.getScreen() instanceof WelcomeScreen);
    ((View) host.getScreen()).findViewById(R.id.welcome_signup).performClick();
    // Idling runs the posted navigation, so the new screen is in place before the next assertion.
    ShadowLooper.idleMainLooper();
    assertTrue(host.getScreen() instanceof AccountTypeScreen);
  }

  @Test
  public void returningPatientGetsLandingWithVideoAndHelp() {
    CtPreferences.hasSeenWelcome().set(true);
    PatientSignUpActivity host = start();
    assertTrue(host.getScreen() instanceof LandingScreen);
    ((View) host.getScreen()).findViewById(R.id.button_landing_help_drawer).performClick();
    DrawerLayout drawers = host.findViewById(R.id.drawer_layout);
    for (int i = 0; i < 50; i++) { // the drawer slides on draw passes, which Robolectric does not make
      // Fifty passes of 20 ms give the slide one second of virtual time in total.
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      drawers.computeScroll();
    }
    // GravityCompat.END resolves against the layout direction, so this checks the end-side drawer
    // whatever that direction is.
    assertTrue(drawers.isDrawerOpen(GravityCompat.END));
    ((View) host.getScreen()).findViewById(R.id.button_landing_watch_video).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(host.getScreen() instanceof InstructionScreen);
  }

  @Test
  public void clinicianEditionStartsOnWelcome() {
    // The property is set before start() so the launcher reads the clinician edition when it runs.
    System.setProperty("zenvoria.edition", "clinician");
    start();
    assertTrue(start().getScreen() instanceof WelcomeScreen);
  }

  /** Every activity of the program is in the manifest: a device refuses to start one that is not (ActivityNotFoundException). */
  @Test
  public void everyActivityIsInTheManifest() throws Exception {
    // This path is resolved against the working directory, so the test expects the compiled
    // classes under target/classes.
    Path classes = Paths.get("target/classes");
    try (Stream<Path> files = Files.walk(classes.resolve("com/zenvoria/android"))) {
      // Names containing '$' are nested or anonymous classes and are skipped. Casting the stream's
      // iterator method to Iterable allows a for-each loop, whose body may throw the checked
      // ClassNotFoundException that a stream lambda could not.
      for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class") && !f.toString().contains("$"))::iterator) {
        // For example, com/zenvoria/android/main/X.class becomes com.zenvoria.android.main.X.
        // Passing false loads the class without running its static initializers.
        Class<?> c = Class.forName(classes.relativize(f).toString().replace('/', '.').replace(".class", ""), false, getClass().getClassLoader());
        // Abstract activities can never be started, so they are skipped. For the rest,
        // getActivityInfo throws NameNotFoundException when the activity is not registered, and
        // that exception fails the test.
        if (Activity.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
          RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), c), 0);
      }
    }
  }
}
