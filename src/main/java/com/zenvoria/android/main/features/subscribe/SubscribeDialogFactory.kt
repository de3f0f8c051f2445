/*
 * Builds the alert that invites a user to subscribe, titled from the key. Both buttons cancel the
 * dialog, so every way of closing it ends in the cancel listener and a Flow back navigation. The
 * subscribe button also opens the portal subscribe URL in a browser, tagged with the source and
 * the user's token.
 */
package com.zenvoria.android.main.features.subscribe

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.BaseService
import com.zenvoria.android.main.features.dashboard.DashboardScreen
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.dialog.DialogFactory
import com.zenvoria.android.util.SharedPrefHelper

import flow.Flow

class SubscribeDialogFactory : DialogFactory<SubscribeKey> {

  override fun dialog(container: ViewGroup, incoming: Context, key: SubscribeKey): Dialog {
    val service = Flow.getService<BaseService>("BaseService", incoming)!!
    val subject = UserStore.getInstance().subject
    // Reads the token synchronously when the dialog is built, blocking this thread until the user
    // subject emits; a null token makes the String cast throw.
    val token = subject.map { it.token }.toBlocking().first() as String

    return AlertDialog.Builder(incoming)
      .setTitle(key.title)
      .setMessage(R.string.description_subscription)
      .setOnCancelListener {
        // Runs after either button, since both call cancel, as well as on a back press or an
        // outside tap.
        Flow.get(incoming).goBack()
      }
      .setNeutralButton(R.string.action_dismiss) { di, which ->
        di.cancel()
      }
      .setPositiveButton(R.string.action_subscribe) { di, which ->
        val uri = Uri.parse(SharedPrefHelper.getUrlPortalSubscribe(incoming))
        // The stored portal URL gets two query parameters, giving for example
        // "...?source=android&token=abc"; appendQueryParameter encodes the values.
        val builder = uri.buildUpon()
          .appendQueryParameter("source", "android")
          .appendQueryParameter("token", token)
        val intent = Intent(Intent.ACTION_VIEW, builder.build())
        DashboardScreen.waitForSubscription()
        Utils.maybeStartActivity(incoming, intent)
        di.cancel()
      }
      .create()
  }

}
