/*
 * Binds the dashboard presenter, controller, store and bus singletons to a DashboardKey for the
 * life of a service scope. setup takes the key and LoggedInService from the binder and configures
 * the presenter and controller. It then republishes any dashboard the key already holds and copies
 * each dashboard the store emits back onto the key. teardown tears down the parts and cancels the
 * store subscription.
 */
package com.zenvoria.android.main.features.dashboard

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.loggedin.LoggedInService
import com.zenvoria.android.main.flow.service.DaggerService
import flow.Services
import rx.lang.kotlin.subscribeWith
import rx.subscriptions.CompositeSubscription

@Deprecated("This class is legacy and isn't used anymore")
class DashboardService : DaggerService
{
    val presenter: DashboardPresenter = DashboardPresenter.getInstance()
    val controller: DashboardController = DashboardController.getInstance()
    val store: DashboardStore = DashboardStore.getInstance()
    val bus: DashboardBus = DashboardBus.getInstance()

    private val subs = CompositeSubscription()

    override fun setup(services: Services.Binder)
    {
        Utils.logger(this).i("setup")
        val key: DashboardKey = services.getKey() as DashboardKey
        // The non-null assertion throws if no service is registered under this name.
        val loggedIn: LoggedInService = services.getService("LoggedInService")!!
        setup(key, loggedIn)
    }

    fun setup(key: DashboardKey, loggedIn: LoggedInService)
    {
        presenter.setup(key)
        controller.setup(key)
        // Publish the dashboard the key already holds
        if (key.service != null) {
            bus.send(DashboardMessage.Update(key.service))
        }

        subs.add(
            store.getSubject()
                .map { it.dashboard }
                .subscribeWith {
                    onError {
                        Utils.logger(this).e(it)
                    }
                    onNext {
                        // Keeps the key in step with the store, so a later setup with the same key
                        // republishes the latest dashboard.
                        key.service = it
                    }
                }
        )
    }

    override fun teardown()
    {
        presenter.teardown()
        store.teardown()
        controller.teardown()

        // Ends the store subscription so the key stops receiving updates after teardown.
        subs.unsubscribe()
    }
}
