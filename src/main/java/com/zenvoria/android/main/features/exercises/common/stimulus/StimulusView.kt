/*
 * Hosts one exercise stimulus (text, a three-part text list, an image, a video with a seek bar,
 * and cue buttons) and lets StimulusPresenter drive it through returned Action0/Action1 objects
 * and read user input through click Observables. The layout is inflated in onFinishInflate and
 * every lateinit view field is copied from the binding there, so no action or observable may be
 * used before inflation finishes. The presenter is attached in onAttachedToWindow and released in
 * onDetachedFromWindow, which also clears subscriptions, suspends the video and cancels the
 * seek-bar Timer. Video playback state is shared between setVideo, startVideo, stopVideo,
 * pauseVideo and that Timer.
 */
package com.zenvoria.android.main.features.exercises.common.stimulus

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.res.ResourcesCompat

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.fadeIn
import com.zenvoria.android.main.app.fadeOut
import com.zenvoria.android.main.app.hide
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.notInEditMode
import com.zenvoria.android.main.app.show
import com.zenvoria.android.main.databinding.StimulusViewBinding
import com.zenvoria.android.main.ui.BetterViewAnimator
import com.zenvoria.android.util.Helper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.squareup.picasso.RequestCreator

import java.util.Timer
import java.util.TimerTask

import rx.Observable
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Only the two-argument constructor exists, so the view can be created from XML layout inflation
 * and not from code with a bare Context.
 */
class StimulusView(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * This field and stimulusVideoSeekBar are public but lateinit, so reading either before
     * onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var stimulusVideo: VideoView
    private lateinit var stimulusVideoReplay: FloatingActionButton
    lateinit var stimulusVideoSeekBar: SeekBar

    private lateinit var graphemicCueTextView: TextView

    private lateinit var stimulusText: TextView
    private lateinit var skipWordButton: Button
    private lateinit var stimulusImage: ImageView
    private lateinit var stimulusVideoContainer: View
    private lateinit var stimulusAnimator: BetterViewAnimator
    private lateinit var stimulusAudio: ImageView
    private lateinit var allCuesContainer: View
    private lateinit var activeCuesContainer: View
    private lateinit var cuesButton: Button
    private lateinit var semanticCue: Button
    private lateinit var phonemicCue: Button
    private lateinit var graphemicCue: Button
    private lateinit var fullAudioCue: Button
    private lateinit var threeTextContainer: ViewGroup
    private lateinit var textPartTop: TextView
    private lateinit var textPartMiddle: TextView
    private lateinit var textPartBottom: TextView
    private lateinit var textPartTopIndex: TextView
    private lateinit var textPartMiddleIndex: TextView
    private lateinit var textPartBottomIndex: TextView
    private lateinit var topPartLayout: View
    private lateinit var middlePartLayout: View
    private lateinit var bottomPartLayout: View
    private lateinit var imageContainer: View
    private lateinit var tapImageMessageView: TextView

    /**
     * One presenter per view instance; it is only handed this view between attach and detach.
     */
    private val presenter = StimulusPresenter()
    private lateinit var binding: StimulusViewBinding
    /**
     * clear() is used on detach rather than unsubscribe(), so the same composite stays usable if
     * the view is attached again.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Null until the first startVideo; each start replaces it, and completion, stopVideo and
     * detach cancel it.
     */
    private var stimulusVideoProgressTimer: Timer? = null

    companion object {
        /**
         * Period in milliseconds for the seek-bar Timer, so the bar is refreshed about five times
         * per second.
         */
        const val STIMULUS_VIEW_SEEK_BAR_UPDATE_RATE = 200L
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout; the
        // binding must exist before initializeViewBinding reads it.
        binding = StimulusViewBinding.inflate(LayoutInflater.from(context), this, true)
        initializeViewBinding()
        logger(this).d("onFinishInflate")
    }

    /**
     * Pulls views from the root binding and from the nested stimulusCues and three-texts bindings;
     * each field here must be assigned before any public action touches it.
     */
    private fun initializeViewBinding() {
        stimulusText = binding.exerciseStimulusText
        skipWordButton = binding.skipWordButton
        stimulusImage = binding.exerciseStimulusImage

        stimulusVideoContainer = binding.exerciseStimulusVideoContainer
        stimulusVideo = binding.exerciseStimulusVideo
        stimulusVideoSeekBar = binding.exerciseStimulusVideoSeekBar

        stimulusVideoReplay = binding.exerciseStimulusVideoReplay

        stimulusAnimator = binding.exerciseStimulusAnimator

        stimulusAudio = binding.exerciseStimulusAudio

        allCuesContainer = binding.allCuesContainer
        activeCuesContainer = binding.stimulusCues.activeCuesContainer
        cuesButton = binding.showCuesButton

        semanticCue = binding.stimulusCues.semanticCueButton
        phonemicCue = binding.stimulusCues.phonemicCueButton
        graphemicCue = binding.stimulusCues.graphemicCueButton
        fullAudioCue = binding.stimulusCues.fullAudioCueButton

        graphemicCueTextView = binding.graphemicCueTextView
        threeTextContainer = binding.exerciseStimulusThreeTextsContainer.root
        textPartTop = binding.exerciseStimulusThreeTextsContainer.textPartTop
        textPartMiddle = binding.exerciseStimulusThreeTextsContainer.textPartMiddle
        textPartBottom = binding.exerciseStimulusThreeTextsContainer.textPartBottom
        textPartTopIndex = binding.exerciseStimulusThreeTextsContainer.textPartTopIndex
        textPartMiddleIndex = binding.exerciseStimulusThreeTextsContainer.textPartMiddleIndex
        textPartBottomIndex = binding.exerciseStimulusThreeTextsContainer.textPartBottomIndex
        topPartLayout = binding.exerciseStimulusThreeTextsContainer.topPartLayout
        middlePartLayout = binding.exerciseStimulusThreeTextsContainer.middlePartLayout
        bottomPartLayout = binding.exerciseStimulusThreeTextsContainer.bottomPartLayout
        imageContainer = binding.exerciseStimilusImageContainer
        tapImageMessageView = binding.tapImageMessageView
    }

    /**
     * Forwards the child id chosen by the presenter to the animator and logs it.
     */
    fun displayedChild(): Action1<Int> = Action1 {
        logger(this).d("displayedChild:%s", it)

        stimulusAnimator.setDisplayedChildId(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is only taken inside notInEditMode, keeping it out of layout previews.
        notInEditMode {
            presenter.takeView(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are cleared and the presenter dropped before the video is suspended and
        // the Timer cancelled, so no seek-bar updates continue after detach.
        subscriptions.clear()
        notInEditMode {
            presenter.dropView(this)
        }
        stimulusVideo.suspend()
        stimulusVideoProgressTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Defaults to a no-op, so a video that completes with no callback set only resets the
     * controls.
     */
    private var _videoOnComplete: () -> Unit = {}
    fun setVideoOnComplete(onComplete: () -> Unit) {
        _videoOnComplete = onComplete
    }

    /**
     * Both listeners are set before setVideoURI so they are in place when preparation finishes;
     * this action loads the video but does not start it.
     */
    fun setVideo() = Action1<Uri> {
        // On completion the replay button returns, the caller's callback runs, the Timer stops and
        // the bar resets to 0.
        stimulusVideo.setOnCompletionListener {
            fadeIn(stimulusVideoReplay)
            _videoOnComplete()
            stimulusVideoProgressTimer?.cancel()
            stimulusVideoSeekBar.progress = 0
        }
        stimulusVideo.setOnPreparedListener {
            if (stimulusVideoReplay.visibility != View.VISIBLE) {
                fadeIn(stimulusVideoReplay)
            }
            stimulusVideo.seekTo(0)
            stimulusVideoSeekBar.progress = 0
            stimulusVideoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by the Timer or by the resets reports
                    // fromUser false and so never feeds back into seekTo.
                    if (fromUser) {
                        stimulusVideo.seekTo(stimulusVideo.duration / stimulusVideoSeekBar.max * progress)
                    }
                }

                // Dragging pauses playback and releasing always calls start, even if the video was
                // not playing before the drag.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    stimulusVideo.pause()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    stimulusVideo.start()
                }
            })
        }

        // The container is made visible before the URI is set.
        stimulusVideoContainer.visibility = View.VISIBLE
        stimulusVideo.setVideoURI(it)
    }

    /**
     * Affects only the replay button; the seek bar stays enabled either way.
     */
    fun setVideoControlsEnabled() = Action1<Boolean> {
        stimulusVideoReplay.isEnabled = it
    }

    /**
     * Any earlier Timer is cancelled first so only one updater runs; the new one fires at once
     * (delay 0) and then every STIMULUS_VIEW_SEEK_BAR_UPDATE_RATE ms.
     */
    fun startVideo() = Action1<Any> {
        fadeOut(stimulusVideoReplay)
        stimulusVideo.start()

        stimulusVideoProgressTimer?.cancel()
        stimulusVideoProgressTimer = Timer().apply {
            schedule(
                    // Keeps the seek bar in step with the playing video
                    object : TimerTask() {
                        override fun run() {
                            val duration = stimulusVideo.duration
                            // Duration is not positive until the video is prepared; the guard
                            // keeps the division from running then. Example: position 3000 ms, max
                            // 100, duration 12000 gives 3000 * 100 / 12000 = 25.
                            if (duration > 0) {
                                stimulusVideoSeekBar.progress =
                                        stimulusVideo.currentPosition * stimulusVideoSeekBar.max / duration
                            }
                        }
                    },
                    0,
                    STIMULUS_VIEW_SEEK_BAR_UPDATE_RATE
            )
        }
    }

    /**
     * Cancels the Timer so the bar stays at its last value, and shows the replay button again.
     */
    fun stopVideo() = Action1<Any> {
        fadeIn(stimulusVideoReplay)
        stimulusVideoProgressTimer?.cancel()
        stimulusVideo.stopPlayback()
    }

    /**
     * Does nothing when the video is not playing; otherwise it rewinds to 0, so the next start
     * plays from the beginning.
     */
    fun pauseVideo() = Action1<Any> {
        if (stimulusVideo.isPlaying) {
            fadeIn(stimulusVideoReplay)
            stimulusVideo.pause()
            stimulusVideo.seekTo(0)
        }
    }

    /**
     * Each replay click runs startVideo with a null argument, which its Action1<Any> ignores.
     */
    fun videoReplays(): Observable<Void> = RxView.clicks(stimulusVideoReplay)
            .doOnNext { startVideo().call(null) }
            .doOnNext { fadeOut(stimulusVideoReplay) }

    /**
     * The caller builds the RequestCreator; this only names stimulusImage as its target.
     */
    fun setImage() = Action1<RequestCreator> {
        it.into(stimulusImage)
    }

    fun imageClicks(): Observable<Void> = RxView.clicks(stimulusImage)

    /**
     * The outer container must be shown too, since hideCues only fades the inner active container
     * and leaves the outer one as it was.
     */
    fun showCuesButton() = Action1<Any> {
        show(allCuesContainer)
        fadeIn(cuesButton)
    }

    fun hideCuesButton() = Action1<Any> {
        hide(cuesButton)
    }

    fun showCues() = Action1<Any> {
        show(allCuesContainer)
        fadeIn(activeCuesContainer)
    }

    fun hideCues() = Action1<Any> {
        fadeOut(activeCuesContainer)
    }

    /**
     * The cues button and all four cue buttons switch together; the three partial-cue rows are
     * handled separately by enablePartialCues and disablePartialCues.
     */
    fun enableCues() = Action1<Any> {
        cuesButton.isEnabled = true
        semanticCue.isEnabled = true
        phonemicCue.isEnabled = true
        graphemicCue.isEnabled = true
        fullAudioCue.isEnabled = true
    }

    fun disableCues() = Action1<Any> {
        cuesButton.isEnabled = false
        semanticCue.isEnabled = false
        phonemicCue.isEnabled = false
        graphemicCue.isEnabled = false
        fullAudioCue.isEnabled = false
    }

    fun enablePartialCues() = Action1<Any> {
        topPartLayout.isEnabled = true
        middlePartLayout.isEnabled = true
        bottomPartLayout.isEnabled = true
    }

    fun disablePartialCues() = Action1<Any> {
        topPartLayout.isEnabled = false
        middlePartLayout.isEnabled = false
        bottomPartLayout.isEnabled = false
    }

    /**
     * Same effect as disablePartialCues, but runs immediately instead of being returned as an
     * action.
     */
    fun disableAllPartialCues() {
        topPartLayout.isEnabled = false
        middlePartLayout.isEnabled = false
        bottomPartLayout.isEnabled = false
    }

    /**
     * Shows only the semantic cue button.
     */
    fun showSemanticCue() = Action1<Any> {
        show(semanticCue)
    }

    fun cuesButtonClicks(): Observable<Void> = RxView.clicks(cuesButton)
    fun semanticCueClicks(): Observable<Void> = RxView.clicks(semanticCue)
    fun phonemicCueClicks(): Observable<Void> = RxView.clicks(phonemicCue)
    fun graphemicCueClicks(): Observable<Void> = RxView.clicks(graphemicCue)
    fun fullAudioCueClicks(): Observable<Void> = RxView.clicks(fullAudioCue)
    /**
     * Emits 0, 1 or 2 for the top, middle or bottom row, which is the row's position in the list
     * given to setTextList, not the order number shown beside it.
     */
    fun partialAudioCueClicks(): Observable<Int> {
        return RxView.clicks(topPartLayout).map { 0 }
                .mergeWith(RxView.clicks(middlePartLayout).map { 1 })
                .mergeWith(RxView.clicks(bottomPartLayout).map { 2 })
    }

    /**
     * Flips the activated state and bolds the label while active; from the initial false state,
     * one call gives activated and bold, a second restores both.
     */
    fun switchSemanticCueState() = Action1<Any> {
        semanticCue.isActivated = !semanticCue.isActivated
        if (semanticCue.isActivated) {
            semanticCue.typeface = Typeface.DEFAULT_BOLD
        } else {
            semanticCue.typeface = Typeface.DEFAULT
        }
    }

    fun switchPhonemicCueState() = Action1<Any> {
        phonemicCue.isActivated = !phonemicCue.isActivated
        if (phonemicCue.isActivated) {
            phonemicCue.typeface = Typeface.DEFAULT_BOLD
        } else {
            phonemicCue.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Current visibility of the text view, not the button's activated state, decides which branch
     * runs.
     */
    fun switchGraphemicCueState(): Action1<String> = Action1<String> { text ->
        if (graphemicCueTextView.visibility == View.VISIBLE) {
            // hide is passed to fadeOut as its second argument, after the fade is started.
            fadeOut(graphemicCueTextView) { hide(graphemicCueTextView) }
            graphemicCue.isActivated = false
            graphemicCue.typeface = Typeface.DEFAULT
        } else {
            graphemicCueTextView.text = text
            fadeIn(graphemicCueTextView)
            graphemicCue.isActivated = true
            graphemicCue.typeface = Typeface.DEFAULT_BOLD
        }

        // The listener is replaced on every call and captures this call's text, so tapping the
        // shown text runs the toggle again and hides it.
        graphemicCueTextView.setOnClickListener {
            switchGraphemicCueState().call(text)
        }
    }

    /**
     * Resets the same state as the hiding branch of switchGraphemicCueState, whatever the current
     * visibility.
     */
    fun hideGraphemicCueTextView() = Action1<Any> {
        fadeOut(graphemicCueTextView) { hide(graphemicCueTextView) }
        graphemicCue.isActivated = false
        graphemicCue.typeface = Typeface.DEFAULT
    }

    fun switchFullAudioCueState() = Action1<Any> {
        fullAudioCue.isActivated = !fullAudioCue.isActivated
        if (fullAudioCue.isActivated) {
            fullAudioCue.typeface = Typeface.DEFAULT_BOLD
        } else {
            fullAudioCue.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Visibility is set before the text, so even an empty text leaves the view shown.
     */
    fun setText(): Action1<in CharSequence> = Action1<CharSequence> {
        stimulusText.visibility = View.VISIBLE
        RxTextView.text(stimulusText).call(it)
    }

    /**
     * Reads exactly indexes 0, 1 and 2, so a list shorter than three throws
     * IndexOutOfBoundsException and extra items are ignored; each Int is zero-based and shown plus
     * one, so (text, 2) shows "3".
     */
    fun setTextList(): Action1<in List<Pair<CharSequence, Int>>> = Action1<List<Pair<CharSequence, Int>>> {
        // Order numbers start hidden; showPartsOrder(true) reveals them.
        showPartsOrder(false).call(null)

        threeTextContainer.visibility = View.VISIBLE
        RxTextView.text(textPartTop).call(it[0].first)
        RxTextView.text(textPartTopIndex).call((it[0].second + 1).toString())
        RxTextView.text(textPartMiddle).call(it[1].first)
        RxTextView.text(textPartMiddleIndex).call((it[1].second + 1).toString())
        RxTextView.text(textPartBottom).call(it[2].first)
        RxTextView.text(textPartBottomIndex).call((it[2].second + 1).toString())
    }

    /**
     * getDimension already returns pixels, hence COMPLEX_UNIT_PX so the size is not scaled a
     * second time.
     */
    fun decreaseTextSize() = Action0 {
        stimulusText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_stimulus_sentence)
        )
    }

    fun setFont() = Action0 {
        stimulusText.typeface = ResourcesCompat.getFont(context, R.font.mrs_eaves_xl_ser_ot_bold)
    }

    fun showSkipWordButton() = Action1<Any> { show(skipWordButton) }

    fun hideSkipWordButton() = Action1<Any> { hide(skipWordButton) }

    fun skipWord(): Observable<Void> = RxView.clicks(skipWordButton)

    fun setAudioStimuliVisibility(visible: Boolean) = Action1<Any> {
        stimulusAudio.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVideoStimuliVisibility(visible: Boolean) = Action1<Any> {
        if (visible) {
            fadeIn(stimulusVideoReplay)
        } else {
            fadeOut(stimulusVideoReplay)
        }
    }

    fun audioReplays(): Observable<Void> = RxView.clicks(stimulusAudio)

    /**
     * INVISIBLE rather than GONE keeps the number views' space, so row layout does not shift when
     * numbers appear.
     */
    fun showPartsOrder(visible: Boolean) = Action1<Any> {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        textPartTopIndex.visibility = visibility
        textPartMiddleIndex.visibility = visibility
        textPartBottomIndex.visibility = visibility
    }

    fun hideStimulusBackground() = Action0 {
        imageContainer.background = null
    }

    fun showTapImageMessage() = Action0 {
        tapImageMessageView.visibility = View.VISIBLE
    }

    /**
     * Reassigning layoutParams, not only mutating them, requests a new layout with the full width.
     */
    fun alignImageInTheCenter() = Action0 {
        val imageContainerLP = imageContainer.layoutParams
        imageContainerLP.width = LayoutParams.MATCH_PARENT
        imageContainer.layoutParams = imageContainerLP
    }

    fun showStimulusBackground() = Action0 {
        imageContainer.setBackgroundResource(R.drawable.background_image)
    }

    /**
     * Runs directly, not as an action. The parent must be a LinearLayout or the cast throws.
     * Spacer and cues container end up last, in that order; a second call yields the same order.
     */
    fun setLeftHandedMode() {
        val linearLayout = allCuesContainer.parent as LinearLayout
        linearLayout.removeView(allCuesContainer)

        val spacer: View = binding.stimulusViewImageAndCuesSpacer
        linearLayout.removeView(spacer)
        linearLayout.addView(spacer)
        linearLayout.addView(allCuesContainer)
    }

    /**
     * Example: once laid out, a container 600 px tall gets width 600; the image fills it, inset by
     * 10 px margins.
     */
    fun makeSquare(isRightHandedMode: Boolean) = Action1<Any> {
        stimulusImage.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The listener runs once, after the next layout pass, when the container's height is known.
        // Setting its width to that height makes it square.
        stimulusImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            stimulusImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Make container square
            val imageContainerLP = imageContainer.layoutParams
            imageContainerLP.width = imageContainer.height

            // Make image smaller
            val stimulusImageLP = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
            stimulusImageLP.setMargins(10, 10, 10, 10)

            val displayMetrics = resources.displayMetrics

            // The casts here and below need tapImageMessageView inside a RelativeLayout and
            // imageContainer inside a LinearLayout, or they throw ClassCastException.
            val messageLP = tapImageMessageView.layoutParams as RelativeLayout.LayoutParams
            // The same margin is used on both sides, with none at top or bottom.
            val messageMargins = Helper.dpToPixels(displayMetrics, 16F)
            messageLP.setMargins(messageMargins, 0, messageMargins, 0)

            // When isRightHandedMode is false, the container moves to the end of its row and the
            // message aligns to the end and right edges.
            if (!isRightHandedMode) {
                val imgContainerLP = imageContainer.layoutParams as LinearLayout.LayoutParams
                imgContainerLP.gravity = Gravity.END

                messageLP.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                messageLP.removeRule(RelativeLayout.ALIGN_PARENT_START)
                messageLP.addRule(RelativeLayout.ALIGN_PARENT_END)
                messageLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            stimulusImage.layoutParams = stimulusImageLP
            }
        })
    }

    /**
     * The 80F padding goes on the right when isRightHandedMode is true and on the left otherwise,
     * with no padding on the other sides.
     */
    fun textListContainerPadding(isRightHandedMode: Boolean) = Action1<Any> {
        val displayMetrics = resources.displayMetrics
        val padding = Helper.dpToPixels(displayMetrics, 80F)

        if (isRightHandedMode) {
            threeTextContainer.setPadding(0, 0, padding, 0)
        } else {
            threeTextContainer.setPadding(padding, 0, 0, 0)
        }
    }

    /**
     * Centres only vertically; centerText centres on both axes.
     */
    fun centerVerticalText() = Action1<Any> {
        stimulusText.gravity = Gravity.CENTER_VERTICAL
    }

    fun centerText() = Action1<Any> {
        stimulusText.gravity = Gravity.CENTER
    }
}
