/*
 * Slides a view open or shut by animating its layout height frame by frame, then runs an end step
 * that sets the final state.
 */
package com.zenvoria.android.main.app

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

object AnimUtil {
    fun expand(view: View, duration: Long) {
        // Measures with the parent's exact width and an unbounded height to find the full height;
        // the parent must be a View that has been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        // After reaching the measured height, say 240 px, the height goes back to WRAP_CONTENT so
        // later content changes resize the view.
        animateHeight(view, 0, view.measuredHeight, duration) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /**
     * Starts from the last measured height and hides the view once it reaches 0.
     */
    fun collapse(view: View, duration: Long) =
        animateHeight(view, view.measuredHeight, 0, duration) { view.visibility = View.GONE }

    private fun animateHeight(view: View, from: Int, to: Int, duration: Long, end: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
                // animatedFraction reaches 1 only on the last frame, so end runs once.
                if (it.animatedFraction == 1f) end()
            }
        }.start()
    }
}
