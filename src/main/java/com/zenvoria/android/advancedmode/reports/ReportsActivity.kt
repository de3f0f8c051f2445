/*
 * Hosts ReportsFragment under a toolbar with a help drawer. onCreate inflates and sets the layout
 * first, because the toolbar and drawer listeners reach views through the binding. It then titles
 * the toolbar, makes the home button act as back, runs the login-on-another-device check and
 * places the fragment in the container. The help button opens the drawer and sends an analytics
 * tap event, and the help screen's close button closes the same drawer.
 */
package com.zenvoria.android.advancedmode.reports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.ActivityReportsBinding
import com.zenvoria.android.main.databinding.InitialToolbarBinding
import com.zenvoria.android.util.handleLoginOnAnotherDevice

class ReportsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReportsBinding
    private lateinit var reportsToolbar: InitialToolbarBinding
    val analyticsBus = AnalyticsBus.getInstance()

    companion object {
        // Lets Java callers write ReportsActivity.createIntent(context) without going through
        // Companion.
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ReportsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReportsBinding.inflate(layoutInflater)
        reportsToolbar = binding.reportsToolbar
        setContentView(binding.root)

        reportsToolbar.apply {
            toolbarTitleText.text = getString(R.string.reports)
            toolbarHomeButton.setOnClickListener {
                onBackPressed()
            }
        }

        handleLoginOnAnotherDevice(this)

        Utils.replaceFragment(this, com.appsflyer.R.id.container, ReportsFragment.getInstance())

        reportsToolbar.toolbarHelpButton.setOnClickListener {
            binding.helpDrawer.openDrawer(Gravity.START)
            // Sent on every help tap, as a UserTap event with the GLOBAL_NAV_HELP subtype.
            analyticsBus.send(
                AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                    AnalyticsEvent.createEventDataForHelpButton()
                )
            )
        }

        // Uses Gravity.START like the open call, so it acts on the same drawer.
        binding.helpScreen.helpCloseButton.setOnClickListener {
            binding.helpDrawer.closeDrawer(Gravity.START)
        }
    }
}
