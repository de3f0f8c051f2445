package com.zenvoria.android.util;

import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Gives the texts added since the last reset one size: the smallest of them. */
public final class TextResizer {
    private static final List<TextView> views = new ArrayList<>();

    private TextResizer() {
    }

    public static void addView(TextView view) {
        views.add(view);
        float size = view.getTextSize();
        for (TextView v : views) size = Math.min(size, v.getTextSize());
        for (TextView v : views) v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static void reset() {
        views.clear();
    }
}
