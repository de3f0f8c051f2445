package com.zenvoria.android.adapter

import android.view.View
import com.zenvoria.android.widget.ScalableGridLayout

/** Supplies grid views that may be animating; clearAnimation stops them. */
abstract class BaseAnimatedViewsAdapter : ScalableGridLayout.ItemProvider {
    protected val animatedViews = ArrayList<View>()

    fun clearAnimation(delayed: Boolean) = animatedViews.forEach { if (delayed) it.postDelayed(it::clearAnimation, 300) else it.clearAnimation() }
}
