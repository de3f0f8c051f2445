/*
 * Hosts Flow and is also the context screens share. attachBaseContext installs Flow with this
 * activity as dispatcher, so every navigation lands in dispatch. dispatch swaps the root view only
 * when the main key changes and shows at most one dialog. Screens reach the activity through
 * activity(context), because getSystemService answers its own class name with this. It also owns
 * one MediaPlayer and a connectivity receiver, both released in onDestroy, and keeps process-wide
 * flags in its companion.
 */
package com.zenvoria.android.main.flow.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.zenvoria.android.advancedmode.clinician.patientList.DialogEmailInvitationFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.splash.SplashKey
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.dialog.DialogFactory
import com.zenvoria.android.main.flow.dialog.WithDialogFactory
import com.zenvoria.android.main.flow.layout.WithLayout
import com.zenvoria.android.main.flow.service.DaggerServicesFactory

import flow.Dispatcher
import flow.Flow
import flow.Traversal
import flow.TraversalCallback

/**
 * The Flow host: shows the top key's layout (its root view is the screen) and, for a
 * [DialogScreen] with a dialog key, that key's dialog over it. The history starts at the splash key.
 */
class PatientSignUpActivity : AppCompatActivity(), Dispatcher, DialogEmailInvitationFragment.OkClick {

    val analyticsBus: AnalyticsBus = AnalyticsBus.getInstance()
    val nonConfig: MutableMap<String, Any?> = mutableMapOf()
    val userEntity: UserEntity = UserEntity.instance
    var skillsScreenAudioWasPlayed = false
    var conditionsScreenAudioWasPlayed = false
    var firstConditionScreenAudioWasPlayed = false

    /**
     * Registered for CONNECTIVITY_ACTION in onCreate and unregistered in onDestroy, so each
     * registration has exactly one matching removal.
     */
    private val networkReceiver = NetworkReceiver()
    /**
     * Assigned in onCreate; dispatch reads it, so a dispatch before then would throw.
     */
    private lateinit var container: FrameLayout
    private var screen: View? = null
    /**
     * Together with screen, records what is shown so dispatch can keep the view when only the
     * dialog changes.
     */
    private var mainKey: Any? = null
    /**
     * At most one dialog at a time; each dispatch and onDestroy dismiss it.
     */
    private var dialog: Dialog? = null
    private var player: MediaPlayer? = null

    override fun attachBaseContext(newBase: Context) {
        // Flow must wrap the base context before super stores it. With no saved history,
        // navigation starts at a DialogScreen holding the splash key and no dialog.
        super.attachBaseContext(Flow.configure(newBase, this)
            .dispatcher(this)
            .defaultKey(DialogScreen(SplashKey.create()))
            .addServicesFactory(DaggerServicesFactory())
            .install())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_sign_up)
        container = findViewById(R.id.container)
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun showHelpDrawer() = findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END)

    /**
     * Contexts Flow creates during traversal wrap this activity, so a lookup of this name from a
     * screen's context ends here and returns the activity.
     */
    override fun getSystemService(name: String): Any? =
        if (name == PatientSignUpActivity::class.java.simpleName) this else super.getSystemService(name)

    /**
     * Example: going from DialogScreen(A) to DialogScreen(A, D) keeps A's view and shows D's
     * dialog; going back to DialogScreen(A) only dismisses it. A key that isn't a DialogScreen is
     * used as the main key itself.
     */
    override fun dispatch(traversal: Traversal, callback: TraversalCallback) {
        val destination: Any = traversal.destination.top()
        val main = (destination as? DialogScreen)?.mainKey ?: destination
        val dialogKey = (destination as? DialogScreen)?.dialogKey
        // The old dialog goes on every traversal, even when the dialog key stays the same, so a
        // dialog is always built anew.
        dialog?.dismiss()
        dialog = null
        // screen == null covers the first dispatch, when mainKey is also null.
        if (main != mainKey || screen == null) {
            // getAnnotation returns null when the key class lacks @WithLayout, and reading value
            // then throws.
            val layout = main.javaClass.getAnnotation(WithLayout::class.java).value
            val view = LayoutInflater.from(traversal.createContext(main, this)).inflate(layout, container, false)
            // Saved view state for the destination is applied before the view is attached.
            traversal.getState(destination).restore(view)
            container.removeAllViews()
            container.addView(view)
            screen = view
            mainKey = main
        }
        if (dialogKey != null) {
            @Suppress("UNCHECKED_CAST")
            val factory = dialogKey.javaClass.getAnnotation(WithDialogFactory::class.java).value.java
                .getDeclaredConstructor().newInstance() as DialogFactory<Any>
            dialog = factory.dialog(container, traversal.createContext(dialogKey, this), dialogKey).also { it.show() }
        }
        // Reached on every path, since nothing above returns early; Flow treats the traversal as
        // unfinished until this call.
        callback.onTraversalCompleted()
    }

    /** The reset-link-sent dialog closed: the login screen stays. */
    override fun postDismiss() {}

    /**
     * Throws when no screen has been shown yet or the root view isn't a Container.
     */
    fun getScreen(): Container = screen as Container

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only a true from goBack consumes back; no screen, a view that isn't a Container, or
        // false all fall through to the default handling.
        if ((screen as? Container)?.goBack() != true) super.onBackPressed()
    }

    /** Plays the audio at [url]; [onDone] runs when it ends or can't be played. */
    @JvmOverloads
    fun playAudio(url: String, onDone: () -> Unit = {}) {
        // Releasing the previous player first keeps at most one playing.
        stopAudio()
        player = MediaPlayer().apply {
            setOnCompletionListener { onDone() }
            // Returning true marks the error as handled, so MediaPlayer doesn't also fire the
            // completion listener and onDone runs once.
            setOnErrorListener { _, _, _ -> onDone(); true }
            try {
                setDataSource(url)
                // start waits for the asynchronous prepare, because starting an unprepared player
                // is an error.
                setOnPreparedListener { it.start() }
                prepareAsync()
            } catch (e: Exception) {
                // A data source that can't be set calls onDone at once; the player stays assigned
                // until the next stopAudio releases it.
                onDone()
            }
        }
    }

    fun stopAudio() {
        // Releasing also stops playback, and no listener fires afterwards.
        player?.release()
        player = null
    }

    override fun onDestroy() {
        unregisterReceiver(networkReceiver)
        stopAudio()
        // The dialog is dismissed before the window goes, so it isn't left attached to a destroyed
        // activity.
        dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Companion values live on the class, so they outlast recreation of the activity and are
         * shared by every instance in the process.
         */
        @JvmStatic
        var baselineCounter: Int = 0

        @JvmStatic
        var showBaseline: Boolean = false

        private var skipDashboardAudio = false

        @JvmStatic
        fun setSkipDashboardAudio(skip: Boolean) {
            // Stored on the class like the flags above, not on an activity instance.
            skipDashboardAudio = skip
        }

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, PatientSignUpActivity::class.java)

        @JvmStatic
        fun activity(context: Context): PatientSignUpActivity =
            context.getSystemService(PatientSignUpActivity::class.java.simpleName) as PatientSignUpActivity
    }
}
