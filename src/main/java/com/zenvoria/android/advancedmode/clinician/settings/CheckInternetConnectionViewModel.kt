/*
 * Runs two independent checks: a timed DNS lookup and TCP connect to the base URL's host, and a
 * server availability request through UserController. Each check has its own LiveData, set to
 * InProgress at the start and later replaced by its result. If the server request errors, its
 * LiveData gets Failure instead. Both results arrive on the main thread, in whichever order they
 * finish.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.main.features.check_network.CheckNetworkScreen
import com.zenvoria.android.main.features.user.UserController
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.net.InetAddress
import java.net.Socket
import java.net.URL

/** Measures the connection to the server's host (DNS, then socket connect) and asks the server whether it is available. */
class CheckInternetConnectionViewModel : ViewModel() {
    sealed class InternetConnectionStatus {
        object InProgress : InternetConnectionStatus()
        class HasResult(val ping: CheckNetworkScreen.Ping) : InternetConnectionStatus()
    }

    sealed class ServerConnectionStatus {
        object InProgress : ServerConnectionStatus()
        object Failure : ServerConnectionStatus()
        class HasResult(val response: NetworkTry<ServiceSimple>) : ServerConnectionStatus()
    }

    private val connection = MutableLiveData<InternetConnectionStatus>()
    private val server = MutableLiveData<ServerConnectionStatus>()
    val connectionStatus: LiveData<InternetConnectionStatus> = connection
    val serverStatus: LiveData<ServerConnectionStatus> = server

    fun checkInternetConnection(networkAvailable: Boolean, networkType: String?) {
        connection.value = InternetConnectionStatus.InProgress
        server.value = ServerConnectionStatus.InProgress
        Observable.fromCallable { ping(networkAvailable, networkType) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connection.value = InternetConnectionStatus.HasResult(it) }
        UserController.instance.testServerAvailability()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ server.value = ServerConnectionStatus.HasResult(it) }, { server.value = ServerConnectionStatus.Failure })
    }

    private fun ping(networkAvailable: Boolean, networkType: String?) = CheckNetworkScreen.Ping().apply {
        this.networkType = networkType
        connected = networkAvailable
        // Runs only when a network is reported. Any exception from parsing, lookup or connect is
        // caught by runCatching, and the four fields are assigned only after the connect succeeds,
        // so a failure leaves them unset here.
        if (networkAvailable) runCatching {
            // A system property, when set, overrides the base_url string resource.
            val url = URL(System.getProperty("zenvoria.baseUrl") ?: App.getInstance().getString(R.string.base_url))
            val t1 = System.currentTimeMillis()
            val address = InetAddress.getByName(url.host).hostAddress
            val t2 = System.currentTimeMillis()
            // A URL with no explicit port reports -1, so the scheme's default port is used, 443
            // for https. The socket is closed straight after connecting; only the connect is
            // timed.
            Socket(address, if (url.port == -1) url.defaultPort else url.port).close()
            // Both values come from currentTimeMillis. A lookup from 1000 to 1040 gives dns 40,
            // and a connect finished at 1100 gives ping 60.
            dns = (t2 - t1).toInt()
            ping = (System.currentTimeMillis() - t2).toInt()
            host = url.host
            ip = address
        }
    }
}
