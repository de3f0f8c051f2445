package com.zenvoria.android.main.features.signup.subscription

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zenvoria.android.main.databinding.CtVideoViewBinding
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.util.Constants

import flow.Flow

/** Plays the introduction video from the resource host; the resume button plays it again. */
class InstructionScreen(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Container {

    private lateinit var binding: CtVideoViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CtVideoViewBinding.bind(getChildAt(0))
        binding.resumeButton.setOnClickListener { binding.videoView.start() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.videoView.setVideoURI(Uri.parse(Constants.RESOURCES_BASE_URL + INTRO_VIDEO))
        binding.videoView.start()
    }

    override fun onDetachedFromWindow() {
        binding.videoView.stopPlayback()
        super.onDetachedFromWindow()
    }

    override fun goBack(): Boolean = Flow.get(this).goBack()

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    companion object {
        const val INTRO_VIDEO = "intro_video.mp4"
    }
}
