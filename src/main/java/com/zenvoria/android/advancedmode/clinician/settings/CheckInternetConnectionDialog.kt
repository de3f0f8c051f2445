/*
 * Shows a full-screen dialog that reports the device's network type, internet reachability and
 * server availability, then lets the user rerun the check, open wireless settings or close it.
 * Each check reads the active network from the system services and passes it to
 * CheckInternetConnectionViewModel. That view model publishes results through two LiveData
 * streams, connectionStatus and serverStatus. The observers registered in onActivityCreated turn
 * those results into text and red, green or gray colors. The binding must be inflated in
 * onCreateView before onActivityCreated and onResume use it, because it is a lateinit field.
 */
package com.zenvoria.android.advancedmode.clinician.settings

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.zenvoria.android.dialog.DialogFragmentExtended
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.app.createLinks
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.databinding.DialogCheckInternetConnectionBinding
import com.zenvoria.android.util.Helper
import java.util.regex.Matcher
import java.util.regex.Pattern

class CheckInternetConnectionDialog : DialogFragmentExtended() {

    companion object {
        /**
         * Tags the fragment with its class name, so it can be looked up by that tag in the given
         * FragmentManager.
         */
        fun show(manager: FragmentManager) {
            CheckInternetConnectionDialog().show(manager, "CheckInternetConnectionDialog")
        }
    }

    /**
     * Scoped to this fragment by the viewModels delegate, so its LiveData survives configuration
     * changes along with the dialog.
     */
    private val checkInternetConnectionViewModel: CheckInternetConnectionViewModel by viewModels()

    private lateinit var binding: DialogCheckInternetConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogCheckInternetConnectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.checkSettingsButton.setOnClickListener {
            // Opens the system wireless settings screen; returning from it resumes this dialog,
            // and onResume then reruns the check.
            context?.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        binding.tryAgainButton.setOnClickListener {
            checkInternetConnectionViewModel.checkInternetConnection(
                isNetworkAvailable(),
                getNetworkType(context)
            )
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The support contact line is filled only when app data has been loaded; otherwise
        // helpText keeps its layout default.
        GlobalAppData.instance.appData?.let {
            val contactSupportHtml = getString(R.string.call_for_help, it.supportPhoneNumberHref, it.supportPhoneNumber)
            val formattedString = HtmlCompat.fromHtml(contactSupportHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.helpText.text = formattedString
            binding.helpText.createLinks()
        }

        // Falls back to 0 when the fragment has no context, and the observers below then use 0 as
        // the text color.
        val redColor = context?.let { Utils.getColorCompat(it, android.R.color.holo_red_light) } ?: 0
        val greenColor = context?.let { Utils.getColorCompat(it, android.R.color.holo_green_dark) } ?: 0

        checkInternetConnectionViewModel.connectionStatus.observe(this) { connectionStatus ->
            binding.dateTimeText.text = Helper.getCurrentDateAndTime()
            when (connectionStatus) {
                is CheckInternetConnectionViewModel.InternetConnectionStatus.InProgress -> {
                    resetInternetConnectionStatusColors()
                }
                is CheckInternetConnectionViewModel.InternetConnectionStatus.HasResult -> {
                    val ping = connectionStatus.ping
                    binding.textNetworkType.text = ping.networkType ?: getString(R.string.network_test_none)
                    binding.textNetworkType.setTextColor(if (ping.networkType != null) greenColor else redColor)
                    // Internet counts as working only when the result is both connected and
                    // pingable, and the measured ping is then appended with its unit string.
                    val internetStatusOk = ping.connected && ping.pingable()
                    binding.textInternetStatus.text =
                 if (internetStatusOk) getString(R.string.network_test_connected) + " (${ping.ping}${getString(R.string.network_test_ping_value)})" else getString(R.string.network_test_disconnected)
                    binding.textInternetStatus.setTextColor(if (internetStatusOk) greenColor else redColor)
                    // The troubleshooting messages are shown only while the internet status is not
                    // OK.
                    binding.noInternetMessages.isVisible = !internetStatusOk
                }
            }
        }
        checkInternetConnectionViewModel.serverStatus.observe(this) { serverStatus ->
            when (serverStatus) {
                is CheckInternetConnectionViewModel.ServerConnectionStatus.InProgress -> {
                    resetServerConnectionStatusColors()
                }
                is CheckInternetConnectionViewModel.ServerConnectionStatus.Failure -> {
                    binding.textServerStatus.text =  getString(R.string.network_test_na)
                    binding.textServerStatus.setTextColor(redColor)
                }
                is CheckInternetConnectionViewModel.ServerConnectionStatus.HasResult -> {
                    val connectionText = serverStatus.response
                    // A missing response, or a success message that is null or blank, is shown as
                    // not available in red, the same as a Failure.
                    if (connectionText.response == null || connectionText.response.success.isNullOrBlank() ) {
                        binding.textServerStatus.text = getString(R.string.network_test_na)
                        binding.textServerStatus.setTextColor(redColor)
                    } else {
                        var ok = getString(R.string.network_test_available)
                        // Append the server version found in the success message, if any
                        val matcher: Matcher =
                            Pattern.compile("\\[Version(.*?)\\]").matcher(connectionText.response.success)
                        // Only the first match is used because of the break; for a success of "OK
                        // [Version 2.4.1 ]", group 1 is " 2.4.1 ", trimmed to "2.4.1" and appended
                        // as " (2.4.1)".
                        while (matcher.find()) {
                            ok += " (" + matcher.group(1)?.trim() + ")"
                            break
                        }
                        binding.textServerStatus.text = ok
                        binding.textServerStatus.setTextColor(greenColor)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs a fresh check every time the dialog becomes visible again, including on first
        // display, so no result is shown without a current check.
        checkInternetConnectionViewModel.checkInternetConnection(
            isNetworkAvailable(),
            getNetworkType(context)
        )
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to fill the screen; it is done in onStart because the dialog's
        // window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Puts both internet fields into a gray detecting state while a check is in progress.
     */
    private fun resetInternetConnectionStatusColors() {
        binding.textNetworkType.text = resources.getString(R.string.network_test_detecting)
        binding.textInternetStatus.text = resources.getString(R.string.network_test_detecting)
        val grayColor = context?.let { Utils.getColorCompat(it, android.R.color.darker_gray) } ?: 0
        binding.textNetworkType.setTextColor(grayColor)
        binding.textInternetStatus.setTextColor(grayColor)
    }

    private fun resetServerConnectionStatusColors() {
        binding.textServerStatus.text = resources.getString(R.string.network_test_detecting)
        val grayColor = context?.let { Utils.getColorCompat(it, android.R.color.darker_gray) } ?: 0
        binding.textServerStatus.setTextColor(grayColor)
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // Reports false when there is no active network.
        return activeNetwork?.isConnected ?: false
    }

    private fun getNetworkType(context: Context?): String? {
        // Returns null without a context, which the observer shows as "none" in red.
        context ?: return null
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nInfo = connectivityManager.activeNetworkInfo
        return if (nInfo != null) {
            when (nInfo.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val network = getString(R.string.network_wifi)
                    // The SSID is shown with its double quotes removed, so "\"Home\"" becomes
                    // Home.
                    val ssid = wifiManager.connectionInfo.ssid
                    "$network  (${ssid.replace(
                        "\"",
                        ""
                    )})"
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    val tm =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    "${getString(R.string.network_mobile)} (${tm.networkOperatorName})"
                }
                else -> {
                    // Any other active network type, such as ethernet, is reported with the
                    // generic unknown label rather than null, so it is still shown in green.
                    getString(R.string.network_unknown)
                }
            }
        } else {
            null
        }
    }
}
