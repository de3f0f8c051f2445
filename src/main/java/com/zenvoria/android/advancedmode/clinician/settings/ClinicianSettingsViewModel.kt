/*
 * isCaching mirrors ResourceManager's ready stream inverted, so it is true whenever resources are
 * not ready. The subscription starts with the view model and is dropped in onCleared.
 * clearResourcesCache starts a refresh on the io scheduler and ignores its outcome, which shows
 * only through that stream.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.main.data.resource.ResourceManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Clears the resource cache; isCaching is true while the resources reload. */
class ClinicianSettingsViewModel : ViewModel() {
    private val caching = MutableLiveData<Boolean>()
    val isCaching: LiveData<Boolean> = caching
    private val subscription = ResourceManager.getInstance().ready
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { caching.value = !it }

    fun clearResourcesCache(context: Context) {
        // The application context is used so the background work holds no activity.
        Observable.fromCallable { ResourceManager.getInstance().refreshResources(context.applicationContext) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun onCleared() = subscription.unsubscribe()
}
