/*
 * Shows a reports screen as a tab strip over a view pager with two pages, a summary and a progress
 * note. onCreateView inflates the binding, and onViewCreated then calls prepareTabs. prepareTabs
 * attaches the nested adapter to the pager, links the tabs to it, logs analytics whenever a tab is
 * selected, and gives each tab a custom icon-and-title view filled from the adapter. The adapter's
 * page constants drive both its own lookups and the tab listener, so adding a page means changing
 * both places.
 */
package com.zenvoria.android.advancedmode.reports

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvoria.android.advancedmode.progressNote.ProgressNoteFragment
import com.zenvoria.android.advancedmode.summary.SummaryFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.FragmentReportsBinding
import com.zenvoria.android.user.CTUser
import com.google.android.material.tabs.TabLayout

class ReportsFragment : Fragment() {
    /**
     * Set in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: FragmentReportsBinding
    private val analyticsBus = AnalyticsBus.getInstance()

    companion object {
        @JvmStatic
        fun getInstance(): ReportsFragment = ReportsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareTabs()
    }

    private fun prepareTabs() {
        // childFragmentManager nests the page fragments inside this fragment's lifecycle.
        val viewPagerAdapter = ReportsViewPagerAdapter(requireContext(), childFragmentManager)
        binding.reportsViewPager.adapter = viewPagerAdapter
        // This creates one tab per adapter page, titled by getPageTitle, and must run before the
        // custom-view loop below, which reads those tabs.
        binding.tabLayout.setupWithViewPager(binding.reportsViewPager)

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Each selection logs two events, a tap and a screen view, and both carry the current
            // user's id as patient data.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val currentUserId = CTUser.getInstance().currentUserId
                    // Positions come from the adapter constants; a position with no branch throws.
                    when(tab.position) {
                        ReportsViewPagerAdapter.PAGE_SUMMARY -> {
                            Utils.logUserTapEvent(analyticsBus,
                                    AnalyticsEvent.Types.UserTap.Subtypes.REPORT_SUMMARY,
                                    Utils.getPatientIdData(currentUserId.toString()))
                            Utils.logUserViewScreenEvent(analyticsBus,
                                    AnalyticsEvent.Types.UserViewScreen.Subtypes.REPORT_SUMMARY,
                                    Utils.getPatientIdData(CTUser.getInstance().currentUserId.toString()))
                        }
                        ReportsViewPagerAdapter.PAGE_PROGRESS_NOTE -> {
                            Utils.logUserTapEvent(analyticsBus,
                                    AnalyticsEvent.Types.UserTap.Subtypes.REPORT_PROGRESS_NOTE,
                                    Utils.getPatientIdData(currentUserId.toString()))
                            Utils.logUserViewScreenEvent(analyticsBus,
                                    AnalyticsEvent.Types.UserViewScreen.Subtypes.REPORT_PROGRESS_NOTE,
                                    Utils.getPatientIdData(CTUser.getInstance().currentUserId.toString()))
                        }
                        else -> throw IllegalStateException("Unknown position" + tab.position)
                    }
                }
            }
        })

        /* Use custom views for tabs  */
        val iconTabs = ArrayList<TabLayout.Tab>()
        // getTabAt gives null for a position with no tab, and the let call skips those, so
        // iconTabs holds only tabs that exist.
        for (i in 0..binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { iconTabs.add(it) }
        }
        for (iconTab in iconTabs) {
            // The custom layout replaces the tab's default view, so its title and icon must be
            // copied in by hand from the tab text and the adapter.
            iconTab.setCustomView(R.layout.tab_reports)
            iconTab.customView?.findViewById<TextView>(R.id.tabTitleTextView)
                    ?.let { it.text = iconTab.text }
            iconTab.customView?.findViewById<ImageView>(R.id.tabTitleImageView)
                    ?.let { it.setImageDrawable(viewPagerAdapter.getPageIcon(iconTab.position)) }
        }

        // Set equal padding between tabs (remove side paddings)
        val tabLayoutStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        // Zeroing each tab view's padding in the strip removes the default side padding, so tabs
        // are spaced evenly.
        for (i in 0 until tabLayoutStrip.childCount) {
            val tab = tabLayoutStrip.getChildAt(i)
            tab.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Maps pager positions to titles, icons and page fragments; the context is used only to
     * resolve strings and drawables.
     */
    class ReportsViewPagerAdapter(
            val context: Context,
            fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager) {

        companion object {
            /**
             * Positions double as tab indexes, so their order sets the tab order.
             */
            const val PAGE_SUMMARY = 0
            const val PAGE_PROGRESS_NOTE = 1
            /**
             * Must equal the number of positions that getPageTitle and getItem handle, or those
             * methods throw for the extra position.
             */
            private const val PAGES_COUNT = 2
        }

        /**
         * Unknown positions throw instead of returning a blank title.
         */
        override fun getPageTitle(position: Int): CharSequence? =
                when (position) {
                    PAGE_SUMMARY -> context.getString(R.string.summary)
                    PAGE_PROGRESS_NOTE -> context.getString(R.string.reports_view_progress_note_tab)
                    else -> throw IllegalStateException("Unknown title for position $position")
                }

        /**
         * Unlike the other lookups, an unknown position gives null, which leaves the tab image
         * empty instead of crashing.
         */
        fun getPageIcon(position: Int): Drawable? =
                when (position) {
                    PAGE_SUMMARY -> ContextCompat.getDrawable(context, R.drawable.ic_summary_white)
                    PAGE_PROGRESS_NOTE -> ContextCompat.getDrawable(context, R.drawable.ic_detailed_report)
                    else -> null
                }

        /**
         * Each call builds a new fragment; the state adapter calls this only when a page has to be
         * created.
         */
        override fun getItem(position: Int): Fragment =
                when (position) {
                    PAGE_SUMMARY -> SummaryFragment.getInstance()
                    PAGE_PROGRESS_NOTE -> ProgressNoteFragment.getInstance()
                    else -> throw IllegalStateException("Unknown page for position $position")
                }

        override fun getCount(): Int = PAGES_COUNT

    }
}
