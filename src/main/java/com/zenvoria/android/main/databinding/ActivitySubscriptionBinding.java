/*
 * Binds the activity_subscription layout, rooted in a ConstraintLayout, to typed fields for its
 * web views, text views, scroll view, close button and control group. inflate creates the tree and
 * passes the root to bind. bind requires most of the views and throws a NullPointerException
 * naming the first one missing. Three lookups are optional and may return null:
 * subscriptionButtonLandLayout, subscriptionButtonLayout and subscriptionWebView. Their fields are
 * @Nullable, and callers must check them before use. All other fields are non-null once the
 * private constructor has run from bind.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The tree's root, cast to ConstraintLayout in bind. It is a different object from
   * constraintLayout2, which is found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout found as a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Required, unlike subscriptionWebView. A layout without this id fails in bind, while a layout
   * without subscriptionWebView still binds.
   */
  @NonNull
  public final WebView exTrialWebView;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView subscriptionAwesomenessDescription;

  /**
   * Optional. bind stores null when the tree has no view with this id, so callers must test it
   * before use.
   */
  @Nullable
  public final LinearLayout subscriptionButtonLandLayout;

  /**
   * Optional like subscriptionButtonLandLayout. Either, both or neither of the two may be null
   * after bind.
   */
  @Nullable
  public final LinearLayout subscriptionButtonLayout;

  @NonNull
  public final Button subscriptionCloseButton;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references as a set.
   */
  @NonNull
  public final Group subscriptionControls;

  @NonNull
  public final TextView subscriptionDisclaimer;

  @NonNull
  public final ScrollView subscriptionScroll;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Optional. null whenever the inflated tree lacks this id, and no exception is thrown for its
   * absence.
   */
  @Nullable
  public final WebView subscriptionWebView;

  @NonNull
  public final TextView termsOfUse;

  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull WebView exTrialWebView, @NonNull RelativeLayout loadingContainer,
      @NonNull TextView privacyPolicy, @NonNull TextView separator,
      @NonNull TextView subscriptionAwesomenessDescription,
      @Nullable LinearLayout subscriptionButtonLandLayout,
      @Nullable LinearLayout subscriptionButtonLayout, @NonNull Button subscriptionCloseButton,
      @NonNull Group subscriptionControls, @NonNull TextView subscriptionDisclaimer,
      @NonNull ScrollView subscriptionScroll, @NonNull TextView subscriptionTitle,
      @Nullable WebView subscriptionWebView, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.exTrialWebView = exTrialWebView;
    this.loadingContainer = loadingContainer;
    this.privacyPolicy = privacyPolicy;
    this.separator = separator;
    this.subscriptionAwesomenessDescription = subscriptionAwesomenessDescription;
    this.subscriptionButtonLandLayout = subscriptionButtonLandLayout;
    this.subscriptionButtonLayout = subscriptionButtonLayout;
    this.subscriptionCloseButton = subscriptionCloseButton;
    this.subscriptionControls = subscriptionControls;
    this.subscriptionDisclaimer = subscriptionDisclaimer;
    this.subscriptionScroll = subscriptionScroll;
    this.subscriptionTitle = subscriptionTitle;
    this.subscriptionWebView = subscriptionWebView;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set;
    // optional views may be null.
    int id;
    // Only required lookups set id and break on null. The optional ones do neither, so they never
    // end the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.exTrialWebView;
      WebView exTrialWebView = ViewBindings.findChildViewById(rootView, id);
      if (exTrialWebView == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscription_awesomeness_description;
      TextView subscriptionAwesomenessDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAwesomenessDescription == null) {
        break missingId;
      }

      // Neither optional lookup touches id, but id is reassigned before the next required check,
      // so a later failure still reports the right view.
      LinearLayout subscriptionButtonLandLayout = ViewBindings.findChildViewById(rootView, R.id.subscriptionButtonLandLayout);

      LinearLayout subscriptionButtonLayout = ViewBindings.findChildViewById(rootView, R.id.subscriptionButtonLayout);

      id = R.id.subscriptionCloseButton;
      Button subscriptionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCloseButton == null) {
        break missingId;
      }

      id = R.id.subscriptionControls;
      Group subscriptionControls = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionControls == null) {
        break missingId;
      }

      id = R.id.subscriptionDisclaimer;
      TextView subscriptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDisclaimer == null) {
        break missingId;
      }

      id = R.id.subscriptionScroll;
      ScrollView subscriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionScroll == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Optional again. A null here is kept and passed to the constructor, not treated as missing.
      WebView subscriptionWebView = ViewBindings.findChildViewById(rootView, R.id.subscriptionWebView);

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // Optional views arrive here possibly null and are stored as-is in their @Nullable fields.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayout2, exTrialWebView, loadingContainer, privacyPolicy, separator,
          subscriptionAwesomenessDescription, subscriptionButtonLandLayout, subscriptionButtonLayout,
          subscriptionCloseButton, subscriptionControls, subscriptionDisclaimer, subscriptionScroll,
          subscriptionTitle, subscriptionWebView, termsOfUse);
    }
    // For example, if terms_of_use is absent, id holds R.id.terms_of_use and the message ends in
    // <package>:id/terms_of_use. An absent optional view can never produce this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
