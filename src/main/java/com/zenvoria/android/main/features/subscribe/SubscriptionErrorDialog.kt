/*
 * Shows a full-screen subscription error dialog whose wording depends on a type fixed by
 * newInstance. The body text carries a clickable span that opens the stored redirect URL with the
 * user's access token appended, and the OK button dismisses the dialog, logs a tap and runs the
 * optional callback. The type is read in onCreate before onCreateView builds the text, and the OK
 * listener is attached in onStart once the dialog window exists. Opening the dialog also logs a
 * screen-view event.
 */
package com.zenvoria.android.main.features.subscribe

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.DialogSubscriptionErrorBinding
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.SharedPrefHelper

class SubscriptionErrorDialog : DialogFragment() {


  /**
   * Set in onCreateView; onStart reads it, so it is never touched before the view exists.
   */
  private lateinit var binding: DialogSubscriptionErrorBinding
  /**
   * Kept only in memory and not in the arguments, so after the fragment is recreated it is null
   * and OK only dismisses and logs.
   */
  private var okClick : (() -> Unit)? = null
  /**
   * Stays 0 when the argument is missing; 0 matches neither screen constant.
   */
  private var type = 0
  private val analyticsBus = AnalyticsBus.getInstance()
  private val ctUser = CTUser.getInstance()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws if the fragment was created without arguments, so instances should
    // come from newInstance.
    type = requireArguments().getInt(KEY_TYPE, 0)
  }

  companion object {
    const val SUBSCRIPTION_SCREEN_SIGNUP = 1
    const val SUBSCRIPTION_SCREEN_POST_LOGIN = 2
    private const val KEY_TYPE = "type"

    /**
     * The type is expected to be SUBSCRIPTION_SCREEN_SIGNUP or SUBSCRIPTION_SCREEN_POST_LOGIN.
     */
    fun newInstance(type: Int): SubscriptionErrorDialog {
      val fragment = SubscriptionErrorDialog()
      val args = Bundle()
      args.putInt(KEY_TYPE, type)
      fragment.arguments = args
      return fragment
    }
  }


  /**
   * Call before the dialog is shown; the callback runs after the OK button dismisses the dialog.
   */
  fun initializeClickListener(onClick: () -> Unit) {
    this.okClick = onClick
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogSubscriptionErrorBinding.inflate(inflater, container, false)
    initStaticUI()
    return binding.root
  }

  private fun initStaticUI() {
    val subscriptionPageText = getString(R.string.subscription_visit_page)
    val clickablePageText = getString(R.string.this_page)
    val sb = SpannableStringBuilder()
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        // In the signup flow the dialog closes before the browser opens; in the post-login flow it
        // stays open behind it.
        if (type == SUBSCRIPTION_SCREEN_SIGNUP) {
          dismissDialog()
        }
        // The token is joined to the stored URL by plain string concatenation, so the stored value
        // must already end where the token belongs.
        val redirectSubscriptionUrl = Uri.parse(
          SharedPrefHelper.getWindows11StripeRedirectionURL(context)
            .toString() + ctUser.accessToken
        )
        val intent = Intent(
          Intent.ACTION_VIEW,
          redirectSubscriptionUrl
        )
        startActivity(intent)
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // Draws the link in the app's purple color with no underline.
        ds.color = ContextCompat.getColor(requireActivity(), R.color.purple)
      }
    }
    // The text always ends with the visit-page string, which must contain the this-page string for
    // the span below to find it.
    when (type) {
      SUBSCRIPTION_SCREEN_SIGNUP -> {
        val subscriptionTrialText = getString(R.string.subscription_trial_activated)
        sb.append(subscriptionTrialText).append(" ").append(subscriptionPageText)
      }

      SUBSCRIPTION_SCREEN_POST_LOGIN -> sb.append(subscriptionPageText)
    }
    // Covers the first occurrence of the clickable text; if the body were "Visit this page" with
    // "this page", the span would cover characters 6 to 15. If the text were absent, indexOf would
    // give -1 and setSpan would reject it.
    sb.setSpan(
      clickableSpan,
      sb.indexOf(clickablePageText),
      sb.indexOf(clickablePageText) + clickablePageText.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.body.text = sb
    // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
    binding.body.movementMethod = LinkMovementMethod.getInstance()
    //Manage analytics Events
    Utils.logUserViewScreenEvent(
      analyticsBus,
      AnalyticsEvent.Types.UserViewScreen.Subtypes.SUBSCRIPTION_ERROR_DIALOG,
      Utils.getPatientIdData(ctUser.userId.toString())
    )
  }

  override fun onStart() {
    super.onStart()
    val dialog = getDialog()
    if (dialog != null) {
      // The window becomes full screen with a transparent background, so only the inflated layout
      // is visible.
      val width = ViewGroup.LayoutParams.MATCH_PARENT
      val height = ViewGroup.LayoutParams.MATCH_PARENT
      dialog.window?.setLayout(width, height)
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // The listener is attached only when a dialog window exists; if the fragment is used without
      // one, OK does nothing.
      binding.okButton.setOnClickListener {
        dismissDialog()
        //Manage analytics Events
        Utils.logUserTapEvent(
          analyticsBus,
          AnalyticsEvent.Types.UserTap.Subtypes.NUDGE_CREATE_NEW_CLIENT,
          Utils.getPatientIdData(ctUser.userId.toString())
        )
        // Runs after the dismiss and the analytics event.
        okClick?.invoke()
      }
    }
  }

  private fun dismissDialog() {
    // The dismiss works only if the dialog was added under the literal tag "javaClass"; under any
    // other tag the lookup finds nothing and the dialog stays open.
    val errorDialog: Fragment? = this@SubscriptionErrorDialog.activity?.supportFragmentManager?.findFragmentByTag("javaClass")
    if (errorDialog is SubscriptionErrorDialog) {
      errorDialog.dismiss()
    }
  }


}
