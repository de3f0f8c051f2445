/*
 * Lets a screen tell its host to show or hide a loading indicator.
 */
package com.zenvoria.android.advancedmode

interface LoadingDelegate {
    fun onLoadingStatusChanged(isLoading: Boolean)
}
