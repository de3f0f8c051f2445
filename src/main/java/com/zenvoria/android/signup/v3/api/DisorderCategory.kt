/*
 * Holds fixed, human-readable disorder category labels as string constants; the values are the
 * label text itself, with no separate code.
 */
package com.zenvoria.android.signup.v3.api

object DisorderCategory {
    val APHASIA = "Aphasia"
    val APRAXIA = "Apraxia"
    val CONCUSSION = "Concussion"
    val DEMENTIA = "Dementia"
    val DEMENTIA_STAGE = "Dementia stage"
    val DISARTHRIA = "Dysarthria"
    val LEARNING_DISORDER = "Learning disorder"
    val STROKE = "Stroke"
    val TBI = "Traumatic brain injury"
    val OTHER = "Other (or not sure)"
}
