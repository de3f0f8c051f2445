package com.zenvoria.android.parade;

import android.view.View;

import com.zenvoria.android.share.taskdata.TaskData;

/** A tap-and-tap parade that checks a tapped place itself. */
public abstract class TapAndTapParadeNew<T extends TaskData> extends Parade<T> {
    public abstract void validateTapAndTap(View dropView);
}
