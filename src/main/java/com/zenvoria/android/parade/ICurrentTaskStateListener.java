package com.zenvoria.android.parade;

/** Implemented by the host of task fragments: the state of the task on screen. */
public interface ICurrentTaskStateListener {
    boolean isCurrentTaskFinished();

    boolean isCurrentTaskSkipped();
}
