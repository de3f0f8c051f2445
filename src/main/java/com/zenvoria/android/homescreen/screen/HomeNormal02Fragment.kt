/*
 * Shows a home screen from a HomeNormal02Data parcel that newInstance stores in the arguments
 * under BUNDLE_SCREEN_DATA. After onCreateView inflates the binding, onActivityCreated reads the
 * parcel back. bindScreenData then wires the sound and glow helper, the Cathy image, a handler for
 * each of the two buttons and a return-to-home timeout, and sets two HTML message texts. Unlike
 * HomeNormal01Fragment, it sends no analytics event.
 */
package com.zenvoria.android.homescreen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.homescreen.data.HomeNormal02Data
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.getParcelableOrThrow
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.FragmentHomeNormal02Binding

class HomeNormal02Fragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated, so bindScreenData can use it.
     */
    private lateinit var binding: FragmentHomeNormal02Binding

    private val resourceManager = ResourceManager.instance
    private val picasso = PicassoHelper.instance

    // Fragment-related methods
    // ----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeNormal02Binding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val screenData = getParcelableOrThrow<HomeNormal02Data>(BUNDLE_SCREEN_DATA)
        bindScreenData(screenData)
    }

    // Private methods
    // ----------------------------------------------------------------------

    private fun bindScreenData(screenData: HomeNormal02Data) = with(binding) {
        // this@ is needed because a bare this inside with(binding) refers to the binding.
        withSoundAndGlowingButton(screenData, lifecycleOwner = this@HomeNormal02Fragment, resourceManager, primaryButton, activity)
        withCathyImage(screenData, picasso, cathyImage)
        withActionButtonHandler(screenData.screenData.primaryButton, activity, primaryButton, screenData.sessionData)
        // Both buttons share the same sessionData; only their button data and view differ.
        withActionButtonHandler(screenData.screenData.secondaryButton, activity, secondaryButton, screenData.sessionData)
        // Receives the fragment's own lifecycle, not the activity's.
        withReturnToHomeTimeout(activity, lifecycle)

        Utils.setHtmlText(messageText1, screenData.screenData.messageText1)
        Utils.setHtmlText(messageText2, screenData.screenData.messageText2)
    }

    companion object {

        private const val BUNDLE_SCREEN_DATA = "screenData"

        /**
         * Writes the parcel under the same key that onActivityCreated reads.
         */
        fun newInstance(data: HomeNormal02Data) = HomeNormal02Fragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_SCREEN_DATA, data) }
        }

    }

}
