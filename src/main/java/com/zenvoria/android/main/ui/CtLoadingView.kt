/*
 * Loading indicator that inflates one of two layouts, chosen by isClinicianApp(), and starts an
 * endlessly repeating fill animation on that layout's progress bar. All three constructors do the
 * same work, so this happens whether the view is built in code or from XML.
 */
package com.zenvoria.android.main.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.zenvoria.android.main.app.isClinicianApp
import com.zenvoria.android.main.databinding.ViewCtLoadingBinding
import com.zenvoria.android.main.databinding.ViewCtLoadingClinicianBinding

class CtLoadingView : FrameLayout {

    /**
     * Only the binding matching isClinicianApp() is ever assigned; touching the other throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ViewCtLoadingBinding
    private lateinit var clinicianBinding : ViewCtLoadingClinicianBinding

    constructor(context: Context) : super(context) {
        if (isClinicianApp()) {
            // attachToRoot is true, so the inflated layout is already a child of this view with no
            // addView call.
            clinicianBinding = ViewCtLoadingClinicianBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(clinicianBinding.progress)
        } else {
            binding = ViewCtLoadingBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(binding.progress)
        }
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        if (isClinicianApp()) {
            clinicianBinding = ViewCtLoadingClinicianBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(clinicianBinding.progress)
        } else {
            binding = ViewCtLoadingBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(binding.progress)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isClinicianApp()) {
            clinicianBinding = ViewCtLoadingClinicianBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(clinicianBinding.progress)
        } else {
            binding = ViewCtLoadingBinding.inflate(LayoutInflater.from(context), this, true)
            animateProgressBar(binding.progress)
        }
    }

    companion object {
        /**
         * Animates the "progress" property through setProgress from 0 to 100 over 1500 ms, then
         * restarts at 0 forever. With the decelerating curve the bar moves fastest at first: at
         * 750 ms it reads 75, since 1 - (1 - 0.5)^2 = 0.75.
         */
        fun animateProgressBar(target : ProgressBar) {
            ObjectAnimator.ofInt(target, "progress", 0, 100).apply {
                duration = 1500
                interpolator = DecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                start()
            }
        }
    }
}
