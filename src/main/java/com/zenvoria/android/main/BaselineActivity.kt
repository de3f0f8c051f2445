/*
 * A base for session screens. onCreate places the subclass's layout into a view stub inside a
 * layout with a help drawer, and subclasses supply the title, subtitle and image views through the
 * abstract getters. bindTextsAndImage fills those views from a NextActivityResponse.
 * playIntroSound keeps a single MediaPlayer that onDestroy releases, and the drawer and
 * home-screen methods give subclasses common actions.
 */
package com.zenvoria.android.main

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.zenvoria.android.homescreen.NavigationContext
import com.zenvoria.android.homescreen.PatientHomeActivity
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus

/** A screen of the session flow: its content layout inside a help drawer, texts and Cathy's image from the server's data. */
abstract class BaselineActivity : AppCompatActivity() {
    /**
     * Any of these view getters may return null, and the matching text or image is then skipped.
     */
    abstract fun getTitleTextView(): TextView?
    abstract fun getSubTitleTextView(): TextView?
    abstract fun getCathyImageView(): ImageView?
    abstract fun getLayoutResId(): Int

    /**
     * Holds the inflated content view that replaced the stub, not the stub itself.
     */
    lateinit var viewStub: View
    val analyticsBus: AnalyticsBus = AnalyticsBus.getInstance()
    private var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baseline)
        // getLayoutResId is called here, inside onCreate, so a subclass must be able to answer it
        // before any of its own onCreate code that follows super runs.
        viewStub = findViewById<ViewStub>(R.id.baselineContentStub).apply { layoutResource = getLayoutResId() }.inflate()
        // The close button may be missing from the layout, but the drawer is expected to be there.
        findViewById<View>(R.id.helpCloseButton)?.setOnClickListener { findViewById<DrawerLayout>(R.id.helpDrawer).closeDrawer(Gravity.START) }
    }

    fun bindTextsAndImage(data: NextActivityResponse) {
        getTitleTextView()?.let { Utils.setHtmlText(it, data.screenData.messageText1) }
        getSubTitleTextView()?.let { Utils.setHtmlText(it, data.screenData.messageText2) }
        val url = data.screenData.imageUrl
        // Without an image URL the image view is left unchanged.
        getCathyImageView()?.let { if (url != null) PicassoHelper.getInstance().load(url).fit().centerInside().into(it) }
    }

    /** Plays the screen's own audio, else the given one. */
    fun playIntroSound(tag: Any?, audioPath: String, data: NextActivityResponse) {
        // Releasing the previous player first keeps at most one intro sound playing.
        player?.release()
        player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            // The screen's audio URL wins over audioPath. Failures of setDataSource or
            // prepareAsync are swallowed, and the screen then stays silent.
            runCatching { setDataSource(data.screenData.audioUrl ?: audioPath); prepareAsync() }
        }
    }

    fun showHelpDrawer() = findViewById<DrawerLayout>(R.id.helpDrawer).openDrawer(Gravity.START)

    fun closeAndGoToHomeScreen() {
        // CLEAR_TOP removes the activities above the home screen if it is already in the task.
        startActivity(PatientHomeActivity.createIntent(this, NavigationContext.TAPPED_HOMESCREEN_BUTTON).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
