/*
 * Shows a subscribe screen built from a HomeSubscribe02Data parcel. newInstance stores the parcel
 * in the fragment arguments, and onCreateView inflates the layout. onActivityCreated then reads
 * the parcel back and passes it to bindScreenData. bindScreenData hands the data, the primary
 * button, the image view and the helpers to the shared with… functions, then fills both message
 * views through Utils.setHtmlText.
 */
package com.zenvoria.android.homescreen.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.homescreen.data.HomeSubscribe02Data
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.getParcelableOrThrow
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.databinding.FragmentHomeSubscribe02Binding

class HomeSubscribe02Fragment : Fragment() {

    /**
     * Assigned in onCreateView, and every later use of it depends on that call having run first.
     */
    private lateinit var binding: FragmentHomeSubscribe02Binding

    private val resourceManager = ResourceManager.getInstance()
    private val picasso = PicassoHelper.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeSubscribe02Binding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView in the fragment lifecycle, so binding is already inflated when
        // the views are filled.
        bindScreenData(getParcelableOrThrow(BUNDLE_SCREEN_DATA))
    }

    private fun bindScreenData(data: HomeSubscribe02Data) {
        with(data) {
            withSoundAndGlowingButton(this, this@HomeSubscribe02Fragment, resourceManager, binding.primaryButton, activity)
            withCathyImage(this, picasso, binding.cathyImage)
            withSubscribeButtonHandler(activity, binding.primaryButton)
            Utils.setHtmlText(binding.messageText1, data.screenData.messageText1)
            Utils.setHtmlText(binding.messageText2, data.screenData.messageText2)
        }
    }

    companion object {

        private const val BUNDLE_SCREEN_DATA = "screenData"

        fun newInstance(data: HomeSubscribe02Data): HomeSubscribe02Fragment {
            val fragment = HomeSubscribe02Fragment()

            // Keeping the data in the arguments, not in a field, lets it be read again after the
            // system recreates the fragment. It is read back under the same key that
            // onActivityCreated uses.
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_SCREEN_DATA, data)
            }

            return fragment
        }
    }
}
