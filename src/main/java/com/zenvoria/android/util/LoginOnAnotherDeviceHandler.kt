/*
 * Sends the user back to patient sign-up when UserBus reports a LoginOnAnotherDevice event while
 * the activity is resumed. The constructor registers the object as a lifecycle observer. onResume
 * subscribes and onPause clears the subscription, so this handler does not act on events that
 * arrive while the activity is paused.
 */
package com.zenvoria.android.util

import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserBusEvent
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity

import rx.lang.kotlin.addTo
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeWith
import rx.subscriptions.CompositeSubscription

class LoginOnAnotherDeviceHandler(private val activity: FragmentActivity) : LifecycleObserver {
    private val userBus = UserBus.instance
    private val subscriptions = CompositeSubscription()

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Filters the shared bus for the one event type, then hops to the main thread because it
        // shows a Toast and starts an activity.
        userBus
            .toObservable()
            .filter { it is UserBusEvent.LoginOnAnotherDevice }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith {
                onError { Utils.logger(this).e(it.toString()) }
                // take(1) ends the stream after the first match, so a burst of events gives only
                // one toast and one restart.
                onNext {
                    Toast.makeText(activity, R.string.error_auth, Toast.LENGTH_LONG).show()
                    activity.startActivity(PatientSignUpActivity.createIntent(activity))
                    // Finishes this activity and those below it with the same affinity, leaving
                    // the new sign-up screen.
                    activity.finishAffinity()
                }
            }
            .addTo(subscriptions)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // clear unsubscribes but keeps the composite usable, which the next onResume needs in
        // order to add a fresh subscription.
        subscriptions.clear()
    }
}
