/*
 * Binds a layout of three rows, top, middle and bottom. Each row has a LinearLayout, a text view
 * and an index text view, giving nine typed fields. Inflating and binding both end in bind, which
 * fetches the nine children in a fixed order and throws NullPointerException naming the first
 * missing ID. StimulusViewBinding also calls this bind for its included three-texts container, so
 * a failure here surfaces while that larger screen is being bound.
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

public final class StimulusThreeTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field, including the text views, is searched from the root rather than from a row
   * layout. A text view is therefore found wherever it sits under the root.
   */
  @NonNull
  public final LinearLayout topPartLayout;

  @NonNull
  public final LinearLayout middlePartLayout;

  @NonNull
  public final LinearLayout bottomPartLayout;

  @NonNull
  public final TextView textPartTop;

  @NonNull
  public final TextView textPartMiddle;

  @NonNull
  public final TextView textPartBottom;

  @NonNull
  public final TextView textPartTopIndex;

  @NonNull
  public final TextView textPartMiddleIndex;

  @NonNull
  public final TextView textPartBottomIndex;

  private StimulusThreeTextsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topPartLayout, @NonNull LinearLayout middlePartLayout, @NonNull LinearLayout bottomPartLayout, @NonNull TextView textPartTop, @NonNull TextView textPartMiddle, @NonNull TextView textPartBottom, @NonNull TextView textPartTopIndex, @NonNull TextView textPartMiddleIndex, @NonNull TextView textPartBottomIndex) {
    this.rootView = rootView;
    this.topPartLayout = topPartLayout;
    this.middlePartLayout = middlePartLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.textPartTop = textPartTop;
    this.textPartMiddle = textPartMiddle;
    this.textPartBottom = textPartBottom;
    this.textPartTopIndex = textPartTopIndex;
    this.textPartMiddleIndex = textPartMiddleIndex;
    this.textPartBottomIndex = textPartBottomIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusThreeTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusThreeTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent only when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.stimulus_three_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusThreeTextsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so it always names the view that caused a break. If
    // textPartMiddleIndex is absent, the first seven lookups succeed, the eighth leaves id at
    // R.id.textPartMiddleIndex, and the break skips the constructor and goes straight to the
    // throw.
    missingId: {
      id = R.id.topPartLayout;
      LinearLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      id = R.id.middlePartLayout;
      LinearLayout middlePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (middlePartLayout == null) {
        break missingId;
      }

      id = R.id.bottomPartLayout;
      LinearLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      id = R.id.textPartTop;
      TextView textPartTop = ViewBindings.findChildViewById(rootView, id);
      if (textPartTop == null) {
        break missingId;
      }

      id = R.id.textPartMiddle;
      TextView textPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textPartMiddle == null) {
        break missingId;
      }

      id = R.id.textPartBottom;
      TextView textPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (textPartBottom == null) {
        break missingId;
      }

      id = R.id.textPartTopIndex;
      TextView textPartTopIndex = ViewBindings.findChildViewById(rootView, id);
      if (textPartTopIndex == null) {
        break missingId;
      }

      id = R.id.textPartMiddleIndex;
      TextView textPartMiddleIndex = ViewBindings.findChildViewById(rootView, id);
      if (textPartMiddleIndex == null) {
        break missingId;
      }

      id = R.id.textPartBottomIndex;
      TextView textPartBottomIndex = ViewBindings.findChildViewById(rootView, id);
      if (textPartBottomIndex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups. A root of another type
      // passes the searches and then fails at this cast with ClassCastException.
      return new StimulusThreeTextsBinding((LinearLayout) rootView, topPartLayout, middlePartLayout, bottomPartLayout, textPartTop, textPartMiddle, textPartBottom, textPartTopIndex, textPartMiddleIndex, textPartBottomIndex);
    }
    // The numeric ID is turned back into its resource name so the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
