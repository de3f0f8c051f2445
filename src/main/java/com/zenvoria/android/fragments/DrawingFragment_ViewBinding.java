/*
 * Butter Knife binding for DrawingFragment: the constructor looks up the drawing view and two text
 * views in source and assigns them to the target's fields, and unbind nulls those fields.
 */
package com.zenvoria.android.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;
import com.zenvoria.android.widget.FreehandDrawView;

public final class DrawingFragment_ViewBinding implements Unbinder {
  private DrawingFragment target;

  @UiThread
  public DrawingFragment_ViewBinding(DrawingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawing_view, "field 'drawingView'", FreehandDrawView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    target.outlineCueTextView = Utils.findRequiredViewAsType(source, R.id.outline_cue_text_view, "field 'outlineCueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawingFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawingView = null;
    target.hintTextView = null;
    target.outlineCueTextView = null;
  }
}
