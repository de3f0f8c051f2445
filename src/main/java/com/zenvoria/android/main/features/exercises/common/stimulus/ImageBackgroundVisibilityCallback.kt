/*
 * Given an image path, hides the stimulus background and shows the tap message when the path
 * contains clock_speaking_tasks, otherwise shows the background and centres the image.
 */
package com.zenvoria.android.main.features.exercises.common.stimulus

internal class ImageBackgroundVisibilityCallback(private val view: StimulusView) : (String) -> Unit {

    override fun invoke(path: String) {
        if (path.contains("clock_speaking_tasks")) {
            view.hideStimulusBackground().call()
            view.showTapImageMessage().call()
        } else {
            view.showStimulusBackground().call()
            view.alignImageInTheCenter().call()
        }
    }
}
