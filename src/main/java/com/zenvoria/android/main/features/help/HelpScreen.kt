/*
 * A help panel that shows the app version, today's date and support contact details, and reacts to
 * taps by dialing, emailing, opening a network check dialog or reloading resources. Everything is
 * set up in onFinishInflate: views are bound first, then the clear-cache button starts following
 * the resource manager's ready stream. The reload started by the button and that ready stream both
 * go into one CompositeSubscription, which is cleared when the view leaves the window. Contact
 * details are read from GlobalAppData when the view is inflated and again on each tap.
 */
package com.zenvoria.android.main.features.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.resource.ResourceManager
import com.zenvoria.android.main.features.check_network.CheckNetworkDialogFactory
import com.zenvoria.android.main.features.check_network.CheckNetworkKey

import java.text.SimpleDateFormat
import java.util.Date

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.addTo
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The context is asserted non-null with !! before it reaches FrameLayout, so inflating this view
 * with a null context throws.
 */
class HelpScreen(
  context: Context?,
  attrs: AttributeSet?
) : FrameLayout(context!!, attrs) {

  @BindView(R.id.text_date) lateinit var textDate: TextView
  @BindView(R.id.help_instructions) lateinit var textInstructions: TextView
  @BindView(R.id.button_clear_cache) lateinit var clearCacheButton: Button
  @BindView(R.id.call_us_text) lateinit var callUsText: TextView
  @BindView(R.id.email_us_text) lateinit var emailUsText: TextView
  private val resourceManager = ResourceManager.getInstance()
  val analyticsBus = AnalyticsBus.getInstance()
  /**
   * Holds the ready-stream subscription and each clear-cache run so that onDetachedFromWindow can
   * drop them together.
   */
  private val subscriptions = CompositeSubscription()

  override fun onFinishInflate() {
    super.onFinishInflate()

    ButterKnife.bind(this)

    // This must run after ButterKnife.bind, because the ready stream writes to clearCacheButton,
    // which is a lateinit field.
    initClearCacheButton()

    // fill instructions text with app version
    textInstructions.text = context.getString(R.string.message_help, Utils.versionName())

    // set today's date
    textDate.text = context.getString(R.string.today_is, SimpleDateFormat("dd MMM yyyy").format(Date()))

    // populate contact info from the latest app data
    val appData = GlobalAppData.getInstance().appData
    // When no app data has loaded yet, both contact texts keep whatever the layout supplies.
    appData?.let {
      callUsText.text = context.getString(R.string.help_call_us_text, it.supportPhoneNumber)
      emailUsText.text = context.getString(R.string.help_email_text, it.supportEmail)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscriptions.clear()
  }

  @OnClick(R.id.phone_layout)
  fun call() {
    Utils.logger(this).i("call")
    val appData = GlobalAppData.getInstance().appData
    // If the app data or its phone href is null, no dialer opens, but the analytics event below is
    // still sent.
    appData?.supportPhoneNumberHref?.let { Utils.openDialer(context, it) }
    analyticsBus.send(AnalyticsEvent(AnalyticsEvent.Types.UserTap, AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP_CALL,
            mapOf(AnalyticsEvent.Data.ObjectType to "button",
                    AnalyticsEvent.Data.Object to "Call support")))
  }

  @OnClick(R.id.internet_layout)
  fun checkNetwork() {
    CheckNetworkDialogFactory().dialog(context, CheckNetworkKey.create().apply { openedByUser = true }).show()
  }

  @OnClick(R.id.email_layout)
  fun composeEmail() {
    val appData = GlobalAppData.getInstance().appData
    appData?.supportEmail?.let {
      val addresses = listOf(it)
      val intent = Intent(Intent.ACTION_SENDTO).apply {
        // Pairing ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipients travel in EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.help_email_subject))
        putExtra(Intent.EXTRA_TEXT, context.getString(R.string.help_email_body))
      }
      context.startActivity(intent)
    }
  }

  /**
   * Disables the button on the main thread, runs refreshResources on the io scheduler, then shows
   * a toast back on the main thread. Nothing in this chain re-enables the button; only a true
   * value from the ready stream in initClearCacheButton does that.
   */
  @OnClick(R.id.button_clear_cache)
  fun clearCache() {
    // disable the button, reload resources in the background, then notify
    Observable.just("")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { clearCacheButton.isEnabled = false }
            .observeOn(Schedulers.io())
            .doOnNext { resourceManager.refreshResources(context) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              Toast.makeText(context, R.string.cache_cleared, Toast.LENGTH_SHORT).show()
            }
            .addTo(subscriptions)
  }

  private fun initClearCacheButton() {
    resourceManager.ready
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
              // A true value enables the button with its normal label, while false disables it and
              // switches the label to the reloading text.
              clearCacheButton.isEnabled = it
              clearCacheButton.text = if (it)
                context.getString(R.string.clear_cache)
              else
                context.getString(R.string.reloading_resources)

            }
            .subscribe()
            .addTo(subscriptions)
  }

}
