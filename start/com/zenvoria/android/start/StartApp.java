/*
 * Runs as a JUnit test so that Robolectric can host the app: start builds the launcher, follows
 * the intent it fires to the next activity, and prints that screen before and after advancing the
 * main looper. It then draws the decor view into a bitmap. print walks the view tree depth-first
 * and skips hidden branches.
 */
package com.zenvoria.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.android.main.SplashScreenActivity;
import com.zenvoria.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the stand-in REST server, launches the launcher activity
 * under Robolectric in the edition given by -Dzenvoria.edition, follows it to the screen shown after
 * the splash, prints that screen's texts and writes a PNG of it to target/start-EDITION.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    String edition = System.getProperty("zenvoria.edition", "patient");
    System.out.println("Stand-in server: " + StubServer.shared().baseUrl());
    Activity launcher = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Intent next = shadowOf(launcher).getNextStartedActivity();
    // The launcher must start another activity during setup; its intent names the class to build,
    // and passing the intent on keeps its extras.
    Activity host = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    show("splash", host);
    // Runs the work posted to the main looper for the next two seconds of looper time, so the
    // second print shows the screen that follows the splash.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    View root = host.getWindow().getDecorView();
    show("then", host);
    // Under the w411dp-h731dp-xhdpi qualifiers (2 px per dp), a full-screen decor view gives an
    // 822 by 1462 pixel bitmap; the NATIVE graphics mode makes draw produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start-" + edition + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  private static void show(String when, Activity host) {
    System.out.println("== " + when + " (" + System.getProperty("zenvoria.edition", "patient") + " edition) ==");
    print(host.getWindow().getDecorView());
    // Only the latest dialog is printed, and only while it is showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("-- dialog --");
      print(dialog.getWindow().getDecorView());
    }
  }

  private static void print(View view) {
    // A view that is not VISIBLE is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }
}
