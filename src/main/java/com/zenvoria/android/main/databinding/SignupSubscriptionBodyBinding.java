/*
 * Binds the signup_subscription_body layout. This is a ConstraintLayout whose children include a
 * WebView, a loading container, several text views, a choose-later button, a Group and a
 * ScrollView, plus an included back-and-next buttons layout bound through its own binding class.
 * bind looks up twelve required children in a fixed order, and two optional LinearLayouts. The
 * first required id that is absent ends binding with a NullPointerException naming it. The
 * optional pair is stored as possibly null, so callers must check them before use, while every
 * other field is set once bind returns.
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

public final class SignupSubscriptionBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final CommonBackAndNextButtonsBinding subscriptionBackAndNextButtons;

  /**
   * Null when the inflated variant of the layout has no view with this id; bind never fails
   * because it is absent.
   */
  @Nullable
  public final LinearLayout subscriptionButtonLandLayout;

  /**
   * Follows the same rule as subscriptionButtonLandLayout: it may be null and is never required.
   */
  @Nullable
  public final LinearLayout subscriptionButtonLayout;

  @NonNull
  public final Button subscriptionChooseLater;

  @NonNull
  public final Group subscriptionControls;

  @NonNull
  public final TextView subscriptionDisclaimer;

  @NonNull
  public final ScrollView subscriptionScroll;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView termsOfUse;

  private SignupSubscriptionBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView exTrialWebView, @NonNull RelativeLayout loadingContainer,
      @NonNull TextView privacyPolicy, @NonNull TextView separator,
      @NonNull TextView subscriptionAwesomenessDescription,
      @NonNull CommonBackAndNextButtonsBinding subscriptionBackAndNextButtons,
      @Nullable LinearLayout subscriptionButtonLandLayout,
      @Nullable LinearLayout subscriptionButtonLayout, @NonNull Button subscriptionChooseLater,
      @NonNull Group subscriptionControls, @NonNull TextView subscriptionDisclaimer,
      @NonNull ScrollView subscriptionScroll, @NonNull TextView subscriptionTitle,
      @NonNull TextView termsOfUse) {
    // Every field is final and assigned once here, so the binding never changes after bind returns
    // it.
    this.rootView = rootView;
    this.exTrialWebView = exTrialWebView;
    this.loadingContainer = loadingContainer;
    this.privacyPolicy = privacyPolicy;
    this.separator = separator;
    this.subscriptionAwesomenessDescription = subscriptionAwesomenessDescription;
    this.subscriptionBackAndNextButtons = subscriptionBackAndNextButtons;
    this.subscriptionButtonLandLayout = subscriptionButtonLandLayout;
    this.subscriptionButtonLayout = subscriptionButtonLayout;
    this.subscriptionChooseLater = subscriptionChooseLater;
    this.subscriptionControls = subscriptionControls;
    this.subscriptionDisclaimer = subscriptionDisclaimer;
    this.subscriptionScroll = subscriptionScroll;
    this.subscriptionTitle = subscriptionTitle;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupSubscriptionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupSubscriptionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's ConstraintLayout root.
    // Letting the inflater attach would return parent instead and make bind search the wrong tree.
    View root = inflater.inflate(R.layout.signup_subscription_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupSubscriptionBodyBinding bind(@NonNull View rootView) {
    // Each required lookup first stores its id here, so the throw after the block reports exactly
    // the child that was missing.
    int id;
    missingId: {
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

      id = R.id.subscription_back_and_next_buttons;
      View subscriptionBackAndNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBackAndNextButtons == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, and the resulting object, not the
      // raw view, becomes the field.
      CommonBackAndNextButtonsBinding binding_subscriptionBackAndNextButtons = CommonBackAndNextButtonsBinding.bind(subscriptionBackAndNextButtons);

      // These two layouts exist only in some configurations, so they may be null.
      LinearLayout subscriptionButtonLandLayout = ViewBindings.findChildViewById(rootView,
          R.id.subscriptionButtonLandLayout);

      // Neither optional lookup writes to id and neither can break out, so a null from either
      // passes straight into the constructor.
      LinearLayout subscriptionButtonLayout = ViewBindings.findChildViewById(rootView,
          R.id.subscriptionButtonLayout);

      // Required lookups resume here. id is set to a required id before any later break, so the
      // error never names an optional view.
      id = R.id.subscription_choose_later;
      Button subscriptionChooseLater = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChooseLater == null) {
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

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The argument
      // order must match the constructor's parameter list exactly.
      return new SignupSubscriptionBodyBinding((ConstraintLayout) rootView, exTrialWebView,
          loadingContainer, privacyPolicy, separator, subscriptionAwesomenessDescription,
          binding_subscriptionBackAndNextButtons, subscriptionButtonLandLayout,
          subscriptionButtonLayout, subscriptionChooseLater, subscriptionControls,
          subscriptionDisclaimer, subscriptionScroll, subscriptionTitle, termsOfUse);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
