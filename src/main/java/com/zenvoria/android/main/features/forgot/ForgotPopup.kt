/*
 * Shows a password-reset dialog and sends a screen-view analytics event when it is created.
 * showNew puts the optional username into the arguments. onActivityCreated prefills the email
 * field from it and enables sending only while the field has text. submit calls resetPassword and
 * handles each reply on the main thread: it shows a field error, a success dialog, a no-internet
 * retry or a toast. Its subscription lives in a shared CompositeSubscription that onDestroy
 * clears.
 */
package com.zenvoria.android.main.features.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenvoria.android.advancedmode.clinician.patientList.DialogEmailInvitationFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.afterTextChanged
import com.zenvoria.android.main.app.disableSpaces
import com.zenvoria.android.main.app.hideKeyboard
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.showNoInternetDialog
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.analytics.AnalyticsEvent.Types.UserViewScreen
import com.zenvoria.android.main.data.analytics.AnalyticsEvent.Types.UserViewScreen.Subtypes
import com.zenvoria.android.main.databinding.ScreenForgotBinding
import com.zenvoria.android.main.features.user.UserController
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.addTo
import rx.lang.kotlin.subscribeWith
import rx.subscriptions.CompositeSubscription

class ForgotPopup : DialogFragment() {

	private lateinit var binding: ScreenForgotBinding

	private val userController: UserController = UserController.instance
	private val analyticsBus: AnalyticsBus = AnalyticsBus.getInstance()
	/**
	 * Holds every reset request's subscription so that clearing it in onDestroy drops replies that
	 * arrive after the dialog is gone.
	 */
	private val subscriptions = CompositeSubscription()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ScreenForgotBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style has to be set before the dialog is built, so it goes here rather than in
		// onCreateView.
		setStyle(STYLE_NORMAL, R.style.ForgotPasswordPopup)
		analyticsBus.send(
			AnalyticsEvent(
				UserViewScreen,
				Subtypes.LOGIN_FORGOT_PASSWORD
			)
		)
	}

	@Deprecated("Deprecated in Java")
	@Suppress("DEPRECATION")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		binding.forgotBody.forgotPasswordScreenFooterButtonsBlock.forgotPasswordSendButton.apply {
			isEnabled = false
		}
		// A missing or null argument becomes an empty field, which leaves the send button
		// disabled.
		val username = arguments?.getString(USERNAME) ?: ""
		binding.forgotBody.forgotPasswordTitlesAndInputFieldBlock.forgotEmailEdit.apply {
			setText(username)
			setSelection(username.length)
			disableSpaces(this)
			afterTextChanged {
				binding.forgotBody.forgotPasswordScreenFooterButtonsBlock.forgotPasswordSendButton.isEnabled =
					it.isNotEmpty()
			}
		}
		// setText ran before the listener was attached, so the starting state is set here from the
		// prefilled username.
		binding.forgotBody.forgotPasswordScreenFooterButtonsBlock.forgotPasswordSendButton.isEnabled =
			username.isNotEmpty()
		binding.forgotBody.forgotPasswordScreenFooterButtonsBlock.forgotPasswordBackButton.setOnClickListener {
			dismissAllowingStateLoss()
		}
		binding.forgotBody.forgotPasswordScreenFooterButtonsBlock.forgotPasswordSendButton.setOnClickListener {
			submit()
		}
		binding.forgotBody.closeButton.setOnClickListener {
			dismissAllowingStateLoss()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		subscriptions.clear()
	}

	fun submit() {
		hideKeyboard(binding.forgotBody.forgotPasswordTitlesAndInputFieldBlock.forgotEmailEdit)
		userController
			.resetPassword(binding.forgotBody.forgotPasswordTitlesAndInputFieldBlock.forgotEmailEdit.text?.trim()?.toString() ?: "")
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith {
				onNext {
					// Branches are checked in order, so a too-many-accounts message wins even when
					// a success text is also present.
					if (!it.response?.tooManyAccountsForEmail.isNullOrBlank()) {
						binding.forgotBody.forgotPasswordTitlesAndInputFieldBlock.forgotEmailLayout.error =
							getString(R.string.too_many_account_for_email_error)
					} else if (it.response != null && it.response?.success.isNullOrBlank()) {
						// Reached when a response exists but its success text is missing or blank.
						binding.forgotBody.forgotPasswordTitlesAndInputFieldBlock.forgotEmailLayout.error =
							getString(R.string.error_reset_no_account)
					} else if (!it.response?.success.isNullOrBlank()) {
						// The server's success text becomes the message of the confirmation
						// dialog, which opens before this popup closes.
						showDialog(it.response?.success!!)
						dismissAllowingStateLoss()
					} else if (it.netException != null) {
						context?.let { ctx ->
							showNoInternetDialog(ctx) {
								// Retrying calls submit again, which re-reads the field's current
								// text.
								submit()
							}
						}
					} else {
						Toast.makeText(context, R.string.error_reset, Toast.LENGTH_LONG).show()
					}
				}
				onError {
					logger().e(it)
					// A stream error closes the popup and shows the same generic message as the
					// final branch above.
					dismissAllowingStateLoss()
					Toast.makeText(context, R.string.error_reset, Toast.LENGTH_LONG).show()
				}
			}
			.addTo(subscriptions)
	}

	private fun showDialog(message: String) {
		val manager = activity?.supportFragmentManager
		// Any earlier dialog with this tag is removed first, so only one confirmation is showing.
		val prev: Fragment? = manager?.findFragmentByTag("javaClass")
		if (prev != null) {
			manager?.beginTransaction()?.remove(prev)?.commit()
		}
		val dialog: DialogFragment = DialogEmailInvitationFragment.newInstance(DialogEmailInvitationFragment.FORGOT_PASSWORD_SUCCESS, message)
		// If the activity is gone, no confirmation is shown.
		manager?.let {
			dialog.show(it, "javaClass")
		}
	}

	companion object {
		private const val USERNAME = "username"
		fun showNew(fragmentManager: FragmentManager, username: String?=null) {
			ForgotPopup().apply {
				arguments = Bundle().apply {
					putString(USERNAME, username)
				}
			}.show(fragmentManager, username ?: ForgotPopup::class.simpleName)
		}
	}
}
