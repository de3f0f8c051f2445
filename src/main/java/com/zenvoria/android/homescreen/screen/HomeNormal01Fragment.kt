/*
 * Shows a home screen built from a HomeNormal01Data parcel that newInstance stores in the fragment
 * arguments under BUNDLE_SCREEN_DATA. onCreateView inflates the view binding. onActivityCreated
 * then reads the parcel back, fills the views through bindScreenData and reports a screen view to
 * the analytics bus. bindScreenData hands the shared helpers the binding's views along with the
 * singleton resource manager and Picasso instance, then sets the HTML texts, the week indicator
 * and the accuracy icon.
 */
package com.zenvoria.android.homescreen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.homescreen.data.HomeNormal01Data
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.getParcelableOrThrow
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.FragmentHomeNormal01Binding

/**
 * Home screen with the user's normal therapy data:
 * - what days they've been active this week
 * - their accuracy rate
 * - their assessment text
 * - a call to action
 */
class HomeNormal01Fragment : Fragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated, so
     * bindScreenData finds it set.
     */
    private lateinit var binding: FragmentHomeNormal01Binding

    private val analyticsBus = AnalyticsBus.instance
    private val picasso = PicassoHelper.instance
    private val resourceManager = ResourceManager.instance

    // Fragment-related methods
    // ----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeNormal01Binding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The key must match the one newInstance writes the parcel under.
        val screenData = getParcelableOrThrow<HomeNormal01Data>(BUNDLE_SCREEN_DATA)
        bindScreenData(screenData)

        // Report that the user views this screen
        analyticsBus.send(AnalyticsEvent(
            AnalyticsEvent.Types.UserViewScreen,
            AnalyticsEvent.Types.UserViewScreen.Subtypes.HOME_NORMAL,
        ))
    }

    // Private methods
    // ----------------------------------------------------------------------

    private fun bindScreenData(screenData: HomeNormal01Data) = with(binding) {
        // Inside with(binding) a bare this is the binding, so the fragment is named explicitly as
        // the lifecycle owner.
        withSoundAndGlowingButton(screenData, lifecycleOwner = this@HomeNormal01Fragment, resourceManager, primaryButton, activity)
        withCathyImage(screenData, picasso, cathyImage)
        withActionButtonHandler(screenData.screenData.primaryButton, activity, primaryButton, screenData.sessionData)

        Utils.setHtmlText(messageText1, screenData.screenData.messageText1)
        Utils.setHtmlText(messageText2, screenData.screenData.messageText2)
        Utils.setHtmlText(messageText3, screenData.therapyData.daysText)
        Utils.setHtmlText(assessmentText, screenData.therapyData.assessmentText)

        // When accuracy is absent, null is passed on to setHtmlText.
        Utils.setHtmlText(accuracyValueText, screenData.therapyData.accuracy?.text)
        weekIndicatorView.weekStatuses = screenData.therapyData.daysList
        // fit() scales the image to the accuracyIcon bounds, and fairly_well_small shows both
        // while loading and when the load fails.
        picasso
            .load(screenData.accuracyIconUrl)
            .fit()
            .placeholder(R.drawable.fairly_well_small)
            .error(R.drawable.fairly_well_small)
            .into(accuracyIcon)
    }

    companion object {

        private const val BUNDLE_SCREEN_DATA = "screenData"

        /**
         * Writes the parcel into the arguments, where onActivityCreated reads it back.
         */
        fun newInstance(data: HomeNormal01Data) = HomeNormal01Fragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_SCREEN_DATA, data) }
        }

    }

}
