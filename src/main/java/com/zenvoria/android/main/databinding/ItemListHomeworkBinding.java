/*
 * Keeps typed references to the views of the item_list_homework row layout, whose root is a
 * SwipeLayout. Both inflate methods end in bind, which searches for eight child views by ID and
 * throws a NullPointerException naming the first one missing. Otherwise bind passes those views,
 * with the root, to the private constructor. The root is exposed twice, through getRoot and as
 * layoutParent, and both refer to the same object.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemListHomeworkBinding implements ViewBinding {
  /**
   * Also stored in layoutParent; getRoot returns it typed as SwipeLayout so callers can use swipe
   * features without a cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final RelativeLayout dragHandleContainer;

  @NonNull
  public final LinearLayout front;

  @NonNull
  public final LinearLayout homeworkText;

  @NonNull
  public final ImageView imageDelete;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final SwipeLayout layoutParent;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvLevel;

  private ItemListHomeworkBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView dragHandle,
      @NonNull RelativeLayout dragHandleContainer, @NonNull LinearLayout front,
      @NonNull LinearLayout homeworkText, @NonNull ImageView imageDelete,
      @NonNull SwipeLayout layoutParent, @NonNull TextView tvItem, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dragHandle = dragHandle;
    this.dragHandleContainer = dragHandleContainer;
    this.front = front;
    this.homeworkText = homeworkText;
    this.imageDelete = imageDelete;
    this.layoutParent = layoutParent;
    this.tvItem = tvItem;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row root itself, which bind
    // needs, while a given parent still supplies layout parameters; attaching is left to addView.
    View root = inflater.inflate(R.layout.item_list_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHomeworkBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the message after the labelled block names the first
    // missing view; the layoutParent step needs no check and never sets id.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.dragHandleContainer;
      RelativeLayout dragHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleContainer == null) {
        break missingId;
      }

      id = R.id.front;
      LinearLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.homeworkText;
      LinearLayout homeworkText = ViewBindings.findChildViewById(rootView, id);
      if (homeworkText == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // Taken from the cast root rather than from findChildViewById, which searches only below the
      // root; the cast throws ClassCastException if the layout root is not a SwipeLayout.
      SwipeLayout layoutParent = (SwipeLayout) rootView;

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument; it is the same instance
      // passed as layoutParent.
      return new ItemListHomeworkBinding((SwipeLayout) rootView, bottomLayout, dragHandle,
          dragHandleContainer, front, homeworkText, imageDelete, layoutParent, tvItem, tvLevel);
    }
    // Converts the failed numeric ID into its resource name so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
