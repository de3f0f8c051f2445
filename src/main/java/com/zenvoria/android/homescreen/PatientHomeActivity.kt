/*
 * Builds the patient home screen and picks the card or screen that follows from a
 * NextActivityResponse. onCreate wires the toolbar buttons to the two drawers and to reports,
 * installs the settings fragment, and starts watching for logout. It then shows a response handed
 * in under "MIXED_DATA", or asks the server through loadNextActivity. showNextActivity puts the
 * five home card types into the fragment container and hands NoneData to FlowsHelper. Any other
 * type starts its own activity and finishes this one. handleActionLoadingStarted shows the
 * progress bar, and it is hidden when the server call ends either way.
 */
package com.zenvoria.android.homescreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zenvoria.android.advancedmode.reports.ReportsActivity
import com.zenvoria.android.homescreen.data.*
import com.zenvoria.android.homescreen.patientsettings.SettingsParentFragment
import com.zenvoria.android.homescreen.screen.*
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.databinding.ActivityPatientHomeBinding
import com.zenvoria.android.main.features.tasks.TaskEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.Prompt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Subscription

/** The patient's home: the card the server's next activity names, the settings drawer (end), the help drawer (start), the reports and the periodic prompts. */
class PatientHomeActivity : AppCompatActivity(), SettingsParentFragment.SettingsDrawerContainer, HomeActionHandler {
    private lateinit var binding: ActivityPatientHomeBinding
    private val analyticsBus = AnalyticsBus.getInstance()
    private val homeScreensService = NetworkRepo.homeScreensService
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()
    /**
     * Kept so onDestroy can unsubscribe the logout watcher; it stays null until onCreate sets it.
     */
    private var logouts: Subscription? = null

    override val settingsDrawer: DrawerLayout? get() = binding.settingsDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPatientHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.settingsToolbarButton.setOnClickListener { binding.settingsDrawer.openDrawer(Gravity.END) }
        binding.reportsToolbarButton.setOnClickListener { startActivity(ReportsActivity.createIntent(this)) }
        binding.toolbarHelpButton.setOnClickListener {
            binding.helpDrawer.openDrawer(Gravity.START)
            analyticsBus.send(AnalyticsEvent(AnalyticsEvent.Types.UserTap, AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                AnalyticsEvent.createEventDataForHelpButton()))
        }
        binding.includeHelp.helpCloseButton.setOnClickListener { binding.helpDrawer.closeDrawer(Gravity.START) }
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the settings fragment itself. commitNow attaches the fragment before the rest of
        // onCreate runs.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settingsParentFragmentContainer, SettingsParentFragment.newInstance()).commitNow()
        }
        // first() makes this fire at most once. The first user state with no user opens sign-up in
        // a new task, and CLEAR_TASK removes this activity and any others in that task.
        logouts = UserStore.instance.subject.filter { it.user == null }.first().subscribe {
            startActivity(PatientSignUpActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        checkIfNeedToShowChangePasswordDialog(this, changePasswordViewModel)
        Prompt.showPeriodicPrompt(this, Prompt.Type.RATE_APP, Prompt.Type.SUBSCRIBE)
        // A response passed in by the caller is shown without a server call. Otherwise the request
        // uses the intent's navigation context, or LOGGED_IN when the extra is absent or is not a
        // NavigationContext.
        intent.getParcelableExtra<NextActivityResponse>("MIXED_DATA")?.let { showNextActivity(it) }
            ?: loadNextActivity(intent.getSerializableExtra(NAVIGATION_CONTEXT) as? NavigationContext ?: NavigationContext.LOGGED_IN)
    }

    /**
     * The progress bar stays visible for the whole request, and both callbacks hide it first. An
     * empty body is handled like a network failure: both offer the no-internet dialog, and its
     * retry repeats the request with the same context.
     */
    private fun loadNextActivity(navigationContext: NavigationContext) {
        handleActionLoadingStarted()
        homeScreensService.getNextActivity("${CTUser.getInstance().userId}", navigationContext).enqueue(object : Callback<NextActivityResponse> {
            override fun onResponse(call: Call<NextActivityResponse>, response: Response<NextActivityResponse>) {
                binding.progressBar.visibility = View.GONE
                response.body()?.let { showNextActivity(it) } ?: showLoadError(navigationContext)
            }

            override fun onFailure(call: Call<NextActivityResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Utils.logger(this).e(t, "cannot load the next activity")
                showLoadError(navigationContext)
            }
        })
    }

    private fun showLoadError(navigationContext: NavigationContext) {
        // The callback can arrive after the activity has started closing; no dialog is shown then,
        // because it would need a live window.
        if (!isFinishing && !isDestroyed) Utils.showNoInternetDialog(this) { loadNextActivity(navigationContext) }
    }

    private fun showNextActivity(data: NextActivityResponse) {
        // Only the five home types reach the fragment transaction; NoneData and every other type
        // return before it. For example, a TaskSummaryData starts the activity FlowsHelper maps it
        // to, carrying the data as MIXED_DATA, and then this screen finishes.
        val card: Fragment = when (data) {
            is HomeNormal01Data -> HomeNormal01Fragment.newInstance(data)
            is HomeNormal02Data -> HomeNormal02Fragment.newInstance(data)
            is HomeSubscribe01Data -> HomeSubscribe01Fragment.newInstance(data)
            is HomeSubscribe02Data -> HomeSubscribe02Fragment.newInstance(data)
            is HomeSubscribe03Data -> HomeSubscribe03Fragment.newInstance(data)
            is NoneData -> return FlowsHelper.handleNoneData(this, data, homeScreensService, TaskEntity.getInstance(), analyticsBus)
            else -> {
                startActivity(Intent(this, FlowsHelper.getActivityScreenClass(data)).putExtra("MIXED_DATA", data))
                return finish()
            }
        }
        // commitAllowingStateLoss is used because this can run from a network callback after the
        // state has been saved, where a plain commit throws IllegalStateException.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, card).commitAllowingStateLoss()
    }

    /**
     * This is part of HomeActionHandler, so other code holding this activity can show the bar too;
     * only this file's server callbacks hide it.
     */
    override fun handleActionLoadingStarted() {
        binding.progressBar.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first, the settings drawer before the help drawer. It leaves
        // the screen only when neither drawer is open.
        when {
            binding.settingsDrawer.isDrawerOpen(Gravity.END) -> binding.settingsDrawer.closeDrawer(Gravity.END)
            binding.helpDrawer.isDrawerOpen(Gravity.START) -> binding.helpDrawer.closeDrawer(Gravity.START)
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops the logout watcher so it cannot start sign-up or finish an activity that is
        // already destroyed.
        logouts?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        private const val NAVIGATION_CONTEXT = "NAVIGATION_CONTEXT"

        /**
         * The context is stored as a Serializable extra under the same key that onCreate reads
         * back.
         */
        @JvmStatic
        fun createIntent(context: Context, navigationContext: NavigationContext): Intent =
            Intent(context, PatientHomeActivity::class.java).putExtra(NAVIGATION_CONTEXT, navigationContext)
    }
}
