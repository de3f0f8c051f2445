package com.zenvoria.android.main.flow;

import android.animation.Animator;
import android.content.Context;

/** A screen's root view as the Flow host sees it: it can handle back and hears its segue's animation. */
public interface Container extends Animator.AnimatorListener {
  boolean goBack();

  Context getContext();
}
