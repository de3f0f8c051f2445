package com.zenvoria.android.main.features.signup.patientByClinician

import android.content.Context
import androidx.fragment.app.Fragment
import com.zenvoria.android.main.R
import rx.subscriptions.CompositeSubscription

/** A step of the wizard; the activity's Next and Back buttons call it. */
abstract class PbcBaseFragment : Fragment() {
    lateinit var callback: PbcCallback
    val subscriptions = CompositeSubscription()
    open val nextText = R.string.layout_next

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as PbcCallback
    }

    override fun onResume() {
        super.onResume()
        callback.setNextButtonText(getString(nextText))
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    abstract fun onNextClicked()

    open fun onBackClicked() {}
}
