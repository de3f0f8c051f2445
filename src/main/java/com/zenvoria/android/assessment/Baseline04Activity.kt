/*
 * Builds one assessment step from the NextActivityResponse passed as the "MIXED_DATA" extra. The
 * view lookups and layout are served from the base activity's viewStub. onCreate binds the texts
 * and image, then wires each of the two buttons to a shared ActionButtonHandler. The three
 * concrete activities add nothing to this behaviour.
 */
package com.zenvoria.android.assessment

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zenvoria.android.homescreen.data.NextActivityResponse
import com.zenvoria.android.main.BaselineActivity
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils

/** An assessment step of the next-activity data: texts, Cathy and its two action buttons. */
abstract class BaselineStepActivity : BaselineActivity() {
    override fun getTitleTextView(): TextView = viewStub.findViewById(R.id.messageText1)
    override fun getSubTitleTextView(): TextView = viewStub.findViewById(R.id.messageText2)
    override fun getCathyImageView(): ImageView = viewStub.findViewById(R.id.cathyImage)
    override fun getLayoutResId() = R.layout.baseline_step

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the step closes and goes home, and the early return skips all
        // binding.
        val data = intent.getParcelableExtra<NextActivityResponse>("MIXED_DATA") ?: return closeAndGoToHomeScreen()
        bindTextsAndImage(data)
        val handler = ActionButtonHandler(this)
        // Each button id is paired with its data, so the loop handles both alike: a null action
        // hides its button.
        listOf(R.id.primaryButton to data.screenData.primaryButton, R.id.secondaryButton to data.screenData.secondaryButton).forEach { (id, action) ->
            val button = viewStub.findViewById<Button>(id)
            if (action == null) Utils.hide(button)
            else {
                button.text = action.text
                // The session data goes along with every click so that CONTINUE can resume its
                // tasks. Every path in the handler that needs to go home ends by closing this
                // step.
                button.setOnClickListener { handler.handleAction(action, data.sessionData) { closeAndGoToHomeScreen() } }
            }
        }
    }
}

class Baseline04Activity : BaselineStepActivity()
class Baseline07Activity : BaselineStepActivity()
class Baseline07aActivity : BaselineStepActivity()
