package com.zenvoria.android.main.flow.service

import flow.Services
import flow.ServicesFactory

/**
 * Binds, for each key entering the history, the key itself as "INITIAL_KEY_SERVICE" and each
 * service of its @WithDaggerServices under the service's simple class name.
 */
class DaggerServicesFactory : ServicesFactory() {
    override fun bindServices(services: Services.Binder) {
        val key: Any = services.getKey()
        services.bind(INITIAL_KEY_SERVICE, key)
        key.javaClass.getAnnotation(WithDaggerServices::class.java)?.services?.forEach {
            val service = it.value.java.getDeclaredConstructor().newInstance()
            services.bind(it.value.java.simpleName, service)
            service.setup(services)
        }
    }

    override fun tearDownServices(services: Services) {
        val key: Any = services.getKey()
        key.javaClass.getAnnotation(WithDaggerServices::class.java)?.services?.forEach {
            services.getService<DaggerService>(it.value.java.simpleName)?.teardown()
        }
    }

    companion object {
        const val INITIAL_KEY_SERVICE = "INITIAL_KEY_SERVICE"
    }
}
