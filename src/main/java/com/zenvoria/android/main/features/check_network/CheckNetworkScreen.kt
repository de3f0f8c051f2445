/*
 * A network diagnostics view that shows the device time, the active connection type, whether an
 * internet host accepts a TCP connection, and whether the app server responds. Inflation runs one
 * check and posts one delayed recheck. After that, each failed server probe posts another recheck
 * while the view is shown, and a successful reply emits on connectionRestored. The internet probe,
 * ping, runs on an IO thread and falls back through a queue of URLs, and its result is applied on
 * the main thread. Every Rx subscription goes into one CompositeSubscription, which is cleared on
 * detach.
 */
package com.zenvoria.android.main.features.check_network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.getString
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.onErrorDefault
import com.zenvoria.android.main.app.queueOf
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.util.Helper

import java.net.InetAddress
import java.net.Socket
import java.net.URL
import java.util.Queue

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.subscribeWith
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class CheckNetworkScreen constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), CheckNetworkCallback {

    companion object {
        /**
         * Delay in milliseconds before each scheduled recheck.
         */
        private const val CHECK_FREQUENCY = 2000L
    }

    @BindView(R.id.text_device_datetime) lateinit var textDatetime: TextView
    @BindView(R.id.text_network_type) lateinit var textNetworkType: TextView
    @BindView(R.id.text_internet_status) lateinit var textInternet: TextView
    @BindView(R.id.text_server_status) lateinit var textServer: TextView
    private val userController = UserController.instance
    /**
     * Every probe subscription from every checkInternet call collects here until detach clears
     * them.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Emits true on each non-blank server success; as a BehaviorSubject it replays the latest
     * value to new subscribers.
     */
    val connectionRestored = BehaviorSubject.create<Any>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        // start checks
        // rerun checks until server is available
        checkInternet()
        // This recheck is posted whatever the first check's outcome is.
        scheduleNextNetworkCheck()
    }

    private fun scheduleNextNetworkCheck() {
        postDelayed({
            // Polling stops once the view is hidden, because no further checkInternet call is made
            // from here.
            if (isShown)
                checkInternet()
        }, CHECK_FREQUENCY)
    }

    override fun networkSettings() {
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    override fun tryAgain() {
        checkInternet()
    }

    fun checkInternet() {
        resetCaptions()
        val colorRed: Int = context.resources.getColor(android.R.color.holo_red_light)
        val colorGreen: Int = context.resources.getColor(android.R.color.holo_green_dark)

        textDatetime.text = Helper.getCurrentDateAndTime()

        // defer delays ping until subscription, so the DNS lookup and socket run on Schedulers.io
        // instead of the calling thread.
        subscriptions.add(Observable.defer {
                Observable.just(
                    ping(
                        queueOf(
                            "https://www.google.com:443/",
                            "http://www.bbc.com:443/"
                        )
                    )
                )
            }.onErrorDefault().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                textNetworkType.text =
                    (it.networkType ?: getString(R.string.network_test_none)).apply {
                        textNetworkType.setTextColor(if (it.networkType != null) colorGreen else colorRed)
                    }

                // The internet counts as up only when a network was active and the socket connect
                // succeeded; for example ping 42 shows the connected caption followed by "(42"
                // plus the ping suffix.
                textInternet.text = (if (it.connected && it.pingable()) {
                    getString(R.string.network_test_connected) + " (${it.ping}" + getString(R.string.network_test_ping_value) + ")"
                } else {
                    getString(R.string.network_test_disconnected)
                }).apply {
                    textInternet.setTextColor(if (it.connected && it.pingable()) colorGreen else colorRed)
                }
            })

        subscriptions.add(userController.testServerAvailability()
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith {
                onNext {
                    val success = it.response?.success
                    // Both a null response and an empty or blank success string count as
                    // unavailable.
                    if (!success.isNullOrBlank()) {
                        var s = getString(R.string.network_test_available)
                        // The lazy group captures up to the first closing bracket, so "OK [Version
                        // 2.3 ]" yields " 2.3 ", which is trimmed and shown as "(2.3)".
                        val m = "\\[Version(.*?)\\]".toPattern().matcher(success)
                        if (m.find()) {
                            s += " (" + m.group(1).trim() + ")"
                        }
                        textServer.text = s
                        textServer.setTextColor(colorGreen)
                        connectionRestored.onNext(true)
                    } else {
                        textServer.text = getString(R.string.network_test_na)
                        textServer.setTextColor(colorRed)
                        // Each failure posts exactly one recheck, and a failing recheck posts the
                        // next, so polling continues until success or until the view is hidden.
                        scheduleNextNetworkCheck()
                    }
                }
                onError {
                    textServer.text = getString(R.string.network_test_na)
                    textServer.setTextColor(colorRed)
                    scheduleNextNetworkCheck()
                }
            }
        )
    }

    /**
     * Gray "detecting" captions mark the rows whose results have not arrived yet.
     */
    fun resetCaptions() {
        textNetworkType.text = getString(R.string.network_test_detecting)
        textInternet.text = getString(R.string.network_test_detecting)
        textServer.text = getString(R.string.network_test_detecting)

        val colorGray: Int = context.resources.getColor(android.R.color.darker_gray)
        textNetworkType.setTextColor(colorGray)
        textInternet.setTextColor(colorGray)
        textServer.setTextColor(colorGray)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logger().i("onDetachedFromWindow")
        // clear unsubscribes all pending probes but leaves the composite usable if the view is
        // attached again.
        subscriptions.clear()
    }

    fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * Returns null when there is no active network. Wi-Fi labels add the SSID with its surrounding
     * quotes removed, and mobile labels add the operator name.
     */
    fun getNetworkType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.let {
            when (it.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    val wifiManager =
                        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    getString(R.string.network_wifi) + "  (" + wifiManager.connectionInfo.ssid.replace("\"", "") + ")"
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    val tm =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    getString(R.string.network_mobile) + " (${tm.networkOperatorName})"
                }
                else -> getString(R.string.network_unknown)
            }
        }
    }

    /**
     * Result of one probe; dns and ping stay at Int.MAX_VALUE when not measured, which pingable
     * reads as failure.
     */
    class Ping {
        var networkType: String? = null
        var connected: Boolean = false
        var host: String? = null
        var ip: String? = null
        var dns   : Int = Int.MAX_VALUE
        var ping  : Int = Int.MAX_VALUE

        fun pingable(): Boolean {
            return ping < Int.MAX_VALUE
        }
    }

    fun ping(urls: Queue<String>): Ping {
        val result = Ping()

        // A zenvoria.pingUrl system property overrides the queued URL, yet poll still removes one
        // entry, so retries still consume the queue.
        val url = URL(System.getProperty("zenvoria.pingUrl", urls.poll()))
        result.networkType = getNetworkType(context)

        // Without an active network, connected stays false and no lookup or socket is attempted.
        if (isNetworkAvailable()) {
            result.connected = true

            try {
                // The span t1 to t2 is the DNS lookup and t2 to t3 is connect plus close; for
                // example 1000, 1030 and 1080 give dns 30 and ping 50.
                val t1 = System.currentTimeMillis()
                val ipAddr = InetAddress.getByName(url.host).hostAddress
                val t2 = System.currentTimeMillis()
                // The port comes from the URL text, which is why the queued URLs spell out 443.
                val socket = Socket(ipAddr, url.port)
                socket.close()
                val t3 = System.currentTimeMillis()

                result.dns = (t2 - t1).toInt()
                result.ping = (t3 - t2).toInt()
                result.host = url.host
                result.ip = ipAddr
            } catch (e: Exception) {
                // fall back to the next url in the queue
                if (!urls.isEmpty())
                    // A fresh Ping is built for the next URL. When the queue is empty, the result
                    // keeps connected true but ping unset, so it is shown as disconnected.
                    return ping(urls)
            }
        }

        return result
    }


}
