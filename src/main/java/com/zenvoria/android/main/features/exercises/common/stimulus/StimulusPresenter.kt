package com.zenvoria.android.main.features.exercises.common.stimulus

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.PicassoHelper
import com.zenvoria.android.util.Constants
import com.zenvoria.android.util.Helper
import rx.Subscription
import rx.subjects.BehaviorSubject

/** Shows the stimulus picture of the task on screen on the StimulusView it is given. */
class StimulusPresenter {
    private var subscription: Subscription? = null

    fun takeView(view: StimulusView) {
        subscription = images.subscribe { path ->
            view.displayedChild().call(R.id.exerciseStimulusImageAndCues)
            view.setImage().call(PicassoHelper.getInstance().load(Constants.RESOURCES_BASE_URL + Helper.encodeForUrl(path)))
            ImageBackgroundVisibilityCallback(view)(path)
        }
    }

    fun dropView(view: StimulusView) {
        subscription?.unsubscribe()
    }

    companion object {
        /** The picture path of the task on screen. */
        @JvmField
        val images: BehaviorSubject<String> = BehaviorSubject.create()
    }
}
