/*
 * Base for task fragments that reads the current task's finished and skipped state from the host
 * activity and finds the activity's root layout.
 */
package com.zenvoria.android.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvoria.android.parade.ICurrentTaskStateListener;

/**
 * Base Definition Fragment class.  All Task fragments should extend from this class.
 */
public abstract class CTTaskFragment extends Fragment {

    protected static final String KEY_TASK_DATA = "KEY_TASK_DATA";
    protected static final String FIRST_TASK_DATA = "firstTaskData";

    protected boolean mFirstLoad = true;


    /**
     * The host activity must implement ICurrentTaskStateListener or the cast throws
     * ClassCastException; before attach getActivity returns null, so the call fails.
     */
    protected boolean isTaskFinished() {
        ICurrentTaskStateListener currentTaskFinishedListener = (ICurrentTaskStateListener) getActivity();
        return currentTaskFinishedListener.isCurrentTaskFinished();
    }

    protected boolean isTaskSkipped() {
        ICurrentTaskStateListener currentTaskFinishedListener = (ICurrentTaskStateListener) getActivity();
        return currentTaskFinishedListener.isCurrentTaskSkipped();
    }

    protected boolean isTaskFinishedOrSkipped() {
        ICurrentTaskStateListener currentTaskFinishedListener = (ICurrentTaskStateListener) getActivity();
        return currentTaskFinishedListener.isCurrentTaskFinished() || currentTaskFinishedListener.isCurrentTaskSkipped();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Returns the first child of the android.R.id.content frame, which is the root of the layout
     * the activity set; the content view must be a ViewGroup or the cast throws.
     */
    protected ViewGroup getActivityRoot() {
        View contentRoot = getActivity().findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) contentRoot).getChildAt(0);
    }
}
