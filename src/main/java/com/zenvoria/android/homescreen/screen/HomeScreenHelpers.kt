/*
 * Helpers that wire up a home-screen card: a sound and a pulsing button once resources are ready,
 * the card's image, its action and subscribe buttons, and an automatic return to the home screen.
 * Each one ties its work to the lifecycle or views it is given, so a caller runs each once per
 * card. goToHomeScreen is the shared way out, used by both the action button and the timeout.
 */
package com.zenvoria.android.homescreen.screen

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.picasso.Picasso
import com.zenvoria.android.assessment.ActionButtonHandler
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.homescreen.data.ActionButtonData
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.features.subscribe.SubscriptionActivity
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.share.taskdata.SessionData
import rx.android.schedulers.AndroidSchedulers

/**
 * One minute of unbroken foreground time on a card before returning home.
 */
private const val RETURN_TO_HOME_TIMEOUT_MS = 60_000L

/** Once resources are ready: plays the card's audio and makes the button glow, until the owner is destroyed. */
fun withSoundAndGlowingButton(data: NextActivityResponse, lifecycleOwner: LifecycleOwner, resourceManager: ResourceManager, button: Button, activity: Activity?) {
    // Shared by the subscription and the destroy observer, so the player can be released whichever
    // of them runs.
    var player: MediaPlayer? = null
    // filter then first waits for the first true readiness value, runs once and completes; earlier
    // false values are ignored.
    val subscription = resourceManager.ready.filter { it }.first().observeOn(AndroidSchedulers.mainThread()).subscribe {
        // Alpha goes from 1 to 0.6 in 800 ms and back, forever, so one full pulse takes 1.6 s.
        button.startAnimation(AlphaAnimation(1f, 0.6f).apply { duration = 800; repeatMode = Animation.REVERSE; repeatCount = Animation.INFINITE })
        val url = data.screenData.audioUrl
        // Sound plays only when there is an activity and the card has an audio URL; the glow runs
        // regardless.
        if (activity != null && url != null) player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            // Errors from a bad source are swallowed, which leaves the card silent.
            runCatching { setDataSource(url); prepareAsync() }
        }
    }
    // On destroy, unsubscribing keeps the glow and sound from starting if resources weren't ready
    // yet, and the player and the animation are released.
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) { subscription.unsubscribe(); player?.release(); button.clearAnimation() }
    })
}

fun withCathyImage(data: NextActivityResponse, picasso: Picasso, imageView: ImageView) {
    // With no image URL the view keeps whatever it showed before.
    data.screenData.imageUrl?.let { picasso.load(it).fit().centerInside().into(imageView) }
}

/** The button shows the action's text and runs it; with no action it is hidden. */
fun withActionButtonHandler(actionButtonData: ActionButtonData?, activity: Activity?, button: Button, sessionData: SessionData?) {
    if (actionButtonData == null) { button.visibility = View.GONE; return }
    button.text = actionButtonData.text
    button.setOnClickListener {
        // With no activity the tap does nothing.
        activity ?: return@setOnClickListener
        ActionButtonHandler(activity).handleAction(actionButtonData, sessionData) { goToHomeScreen(activity) }
    }
}

fun withSubscribeButtonHandler(activity: Activity?, button: Button) {
    button.setOnClickListener { activity?.let { SubscriptionActivity.newInstance(it, UserEntity.instance) } }
}

/** Shows the home again with fresh data after a while on this card. */
fun withReturnToHomeTimeout(activity: Activity?, lifecycle: Lifecycle) {
    // Posting to the main looper runs goHome on the UI thread.
    val handler = Handler(Looper.getMainLooper())
    val goHome = Runnable { activity?.let { goToHomeScreen(it) } }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            // The timer restarts on each resume and is removed on pause, so only unbroken
            // foreground time counts. For example, after a pause at 40 s, the next resume waits
            // the full 60 s again.
            Lifecycle.Event.ON_RESUME -> handler.postDelayed(goHome, RETURN_TO_HOME_TIMEOUT_MS)
            Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(goHome)
            else -> Unit
        }
    })
}

fun goToHomeScreen(activity: Activity) {
    // Opens the home screen as if its button had been tapped, then finishes the current screen.
    activity.startActivity(PatientHomeActivity.createIntent(activity, NavigationContext.TAPPED_HOMESCREEN_BUTTON))
    activity.finish()
}
