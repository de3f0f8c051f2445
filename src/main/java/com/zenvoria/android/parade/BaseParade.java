/*
 * Abstract activity base that holds the parade screen's shared view references. setContentView
 * inflates the layout and then fills these fields through BaseParade_ViewBinding, so they stay
 * null until a subclass calls setContentView. onDestroy unbinds them, which needs setContentView
 * to have run first. Subclasses handle the home, skip, too-hard and show-me clicks, and the help
 * drawer opens and closes from the end edge.
 */
package com.zenvoria.android.parade;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

/** The parade screen's toolbar, help drawer and Next button, bound by BaseParade_ViewBinding. */
public abstract class BaseParade extends AppCompatActivity {
    Button mHomeButton;
    Button mSkipButton;
    Button tooHardButton;
    Button showMeButton;
    View showMeDivider;
    DrawerLayout helpDrawer;
    Button buttonNext;
    View nextButtonShadowView;
    View nextButtonLayout;
    CoordinatorLayout rootView;
    View taskOverlay;
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The binding has to come after super.setContentView so the views it looks up exist.
        unbinder = new BaseParade_ViewBinding(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract void homeClick();

    public abstract void skipClick();

    public abstract void tooHardButtonClick();

    protected abstract void showMeButtonClick();

    protected void iconClick() {
        helpDrawer.openDrawer(GravityCompat.END);
    }

    protected void onHelpCloseClicked() {
        helpDrawer.closeDrawer(GravityCompat.END);
    }
}
