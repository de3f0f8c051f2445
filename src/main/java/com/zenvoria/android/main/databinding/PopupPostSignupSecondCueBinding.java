/*
 * Binds the second popup layout: its LinearLayout root, exposed both through getRoot and through
 * the container field, plus one text view found by id. bind casts the root first and then looks up
 * the text view, throwing an exception with that id if the view is absent.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class PopupPostSignupSecondCueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView; both fields are set from the same cast.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondCueTextView;

  private PopupPostSignupSecondCueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView secondCueTextView) {
    this.rootView = rootView;
    this.container = container;
    this.secondCueTextView = secondCueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPostSignupSecondCueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPostSignupSecondCueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_post_signup_second_cue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPostSignupSecondCueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the text view is checked. id is first assigned after this line,
      // and no break can occur before that assignment, so id is always set when the throw is
      // reached.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.secondCueTextView;
      TextView secondCueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondCueTextView == null) {
        break missingId;
      }

      return new PopupPostSignupSecondCueBinding((LinearLayout) rootView, container,
          secondCueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
