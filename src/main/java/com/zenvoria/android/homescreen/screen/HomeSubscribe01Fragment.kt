/*
 * Shows a home screen from a HomeSubscribe01Data parcel that newInstance stores in the arguments
 * under BUNDLE_SCREEN_DATA. onCreateView inflates the binding, then onActivityCreated reads the
 * parcel back. bindScreenData wires the shared helpers and sets three HTML message texts. The
 * primary button's action comes from the screen data, while the secondary button always gets the
 * subscribe handler, which is given no screen data.
 */
package com.zenvoria.android.homescreen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.homescreen.data.HomeSubscribe01Data
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.getParcelableOrThrow
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.FragmentHomeSubscribe01Binding

class HomeSubscribe01Fragment : Fragment() {

    /**
     * Set in onCreateView, before onActivityCreated calls bindScreenData.
     */
    private lateinit var binding: FragmentHomeSubscribe01Binding

    private val resourceManager = ResourceManager.instance
    private val picasso = PicassoHelper.instance

    // Fragment-related methods
    // ----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeSubscribe01Binding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val screenData = getParcelableOrThrow<HomeSubscribe01Data>(BUNDLE_SCREEN_DATA)
        bindScreenData(screenData)
    }

    // Private methods
    // ----------------------------------------------------------------------

    private fun bindScreenData(screenData: HomeSubscribe01Data) = with(binding) {
        // this@ names the fragment because a bare this inside with(binding) is the binding.
        withSoundAndGlowingButton(screenData, lifecycleOwner = this@HomeSubscribe01Fragment, resourceManager, primaryButton, activity)
        withCathyImage(screenData, picasso, cathyImage)
        withActionButtonHandler(screenData.screenData.primaryButton, activity, primaryButton, screenData.sessionData)
        // Takes nothing from screenData, so the secondary button's behaviour does not vary with
        // the parcel.
        withSubscribeButtonHandler(activity, secondaryButton)

        Utils.setHtmlText(messageText1, screenData.screenData.messageText1)
        Utils.setHtmlText(messageText2, screenData.screenData.messageText2)
        // Here messageText3 comes from screenData, whereas HomeNormal01Fragment fills it from
        // therapyData.daysText.
        Utils.setHtmlText(messageText3, screenData.screenData.messageText3)
    }

    companion object {

        private const val BUNDLE_SCREEN_DATA = "screenData"

        /**
         * Writes the parcel under the key that onActivityCreated reads back.
         */
        fun newInstance(data: HomeSubscribe01Data) = HomeSubscribe01Fragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_SCREEN_DATA, data) }
        }

    }

}
