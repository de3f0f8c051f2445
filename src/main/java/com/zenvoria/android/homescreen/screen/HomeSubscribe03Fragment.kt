/*
 * Shows a subscribe screen whose content comes from a HomeSubscribe03Data parcel. newInstance puts
 * the parcel into the arguments, and onCreateView inflates the view binding. onActivityCreated
 * reads the parcel back and gives it to bindScreenData. bindScreenData wires the primary button
 * and the image through the shared with… helpers, then sets the two message texts from screenData
 * as HTML.
 */
package com.zenvoria.android.homescreen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.homescreen.data.HomeSubscribe03Data
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.getParcelableOrThrow
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.FragmentHomeSubscribe03Binding

class HomeSubscribe03Fragment : Fragment() {

    /**
     * Only valid once onCreateView has run, because that is where it is assigned.
     */
    private lateinit var binding: FragmentHomeSubscribe03Binding

    private val picasso = PicassoHelper.getInstance()
    private val resourceManager = ResourceManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeSubscribe03Binding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment lifecycle calls this after onCreateView, so binding is initialized by the
        // time bindScreenData touches the views.
        bindScreenData(getParcelableOrThrow(BUNDLE_SCREEN_DATA))
    }

    private fun bindScreenData(data: HomeSubscribe03Data) {
        with(data) {
            withSoundAndGlowingButton(this, this@HomeSubscribe03Fragment, resourceManager, binding.primaryButton, activity)
            withCathyImage(this, picasso, binding.cathyImage)
            withSubscribeButtonHandler(activity, binding.primaryButton)
            Utils.setHtmlText(binding.messageText1, data.screenData.messageText1)
            Utils.setHtmlText(binding.messageText2, data.screenData.messageText2)
        }
    }

    companion object {

        private const val BUNDLE_SCREEN_DATA = "screenData"

        fun newInstance(data: HomeSubscribe03Data): HomeSubscribe03Fragment {
            val fragment = HomeSubscribe03Fragment()

            // Arguments are kept when the fragment is recreated, so the screen data survives that
            // case. BUNDLE_SCREEN_DATA must match the key read in onActivityCreated.
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_SCREEN_DATA, data)
            }

            return fragment
        }
    }
}
