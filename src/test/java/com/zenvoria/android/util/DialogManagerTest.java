/*
 * Builds a real activity under Robolectric and passes it and its content view to DialogManager.
 * The test then finds the HUD through ShadowDialog, searches its window for the loading view,
 * shows again and checks no second dialog appeared, and dismisses it.
 */
package com.zenvoria.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenvoria.android.main.flow.activity.PatientSignUpActivity;
import com.zenvoria.android.main.ui.CtLoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J44: the progress HUD shows the loading view, only one at a time, until it is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

  /**
   * Depth-first search: returns the view itself if it is a CtLoadingView, else the first match
   * among its descendants in child order, or null when the tree has none.
   */
  private static CtLoadingView loadingView(View v) {
    if (v instanceof CtLoadingView) return (CtLoadingView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        CtLoadingView found = loadingView(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    return null;
  }

  @Test
  public void progressHudShowsTheLoadingViewUntilDismissed() {
    PatientSignUpActivity host = Robolectric.buildActivity(PatientSignUpActivity.class).setup().get();
    DialogManager manager = new DialogManager(host);
    Bundle bundle = new Bundle();
    bundle.putInt(Intent.EXTRA_TEXT, 215);
    manager.showServiceRequestRunningProgressHUD(bundle, host.findViewById(android.R.id.content));
    // getLatestDialog gives the most recently shown dialog, which here can only be the HUD just
    // opened.
    Dialog hud = ShadowDialog.getLatestDialog();
    assertTrue(hud.isShowing());
    assertNotNull(loadingView(hud.getWindow().getDecorView()));

    manager.showProgressHUD("again", host.findViewById(android.R.id.content));
    // Same instance after the second show call, so no new dialog was created while the first was
    // still up.
    assertSame(hud, ShadowDialog.getLatestDialog());
    manager.dismissProgressHUD();
    assertFalse(hud.isShowing());
  }
}
