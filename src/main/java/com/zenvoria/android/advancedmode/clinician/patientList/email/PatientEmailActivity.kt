/*
 * Lets the clinician e-mail a client a homework invitation. The client arrives wrapped by Parceler
 * together with an optional coupon code, and the address field starts with the client's stored
 * e-mail. Send posts the address with the clinician's and the client's ids. On success a
 * confirmation dialog is shown, and its dismissal calls postDismiss, which returns RESULT_OK under
 * the request code given to newInstance.
 */
package com.zenvoria.android.advancedmode.clinician.patientList.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zenvoria.android.advancedmode.clinician.patientList.DialogEmailInvitationFragment
import com.zenvoria.android.advancedmode.clinician.removePatient.errorText
import com.zenvoria.android.main.R
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.features.user.User
import com.zenvoria.android.user.CTUser
import org.parceler.Parcels
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** E-mails a client an invitation to homework (with the coupon, if any); the caller gets RESULT_OK once it is sent. */
class PatientEmailActivity : AppCompatActivity(), DialogEmailInvitationFragment.OkClick {
    private lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_email)
        user = Parcels.unwrap(intent.getParcelableExtra<Parcelable>(KEY_USER))
        val email = findViewById<EditText>(R.id.emailEdit)
        email.setText(user.email())
        findViewById<Button>(R.id.closeButton).setOnClickListener { finish() }
        // Send is disabled during the request and re-enabled only on failure, so one tap sends one
        // invitation.
        findViewById<Button>(R.id.sendButton).setOnClickListener { button ->
            button.isEnabled = false
            // tryCall wraps the raw answer; the map returns its response or throws the API, else
            // the network, exception so failures reach the error callback. The coupon extra may be
            // null.
            NetworkRepo.clinicianService.inviteToHomework(CTUser.getInstance().userId, user.id(), email.text.toString().trim(), intent.getStringExtra(KEY_COUPON))
                .map { ApiUtils.tryCall(it).run { response ?: throw apiException ?: netException!! } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A missing success text becomes an empty message instead of null.
                    DialogEmailInvitationFragment.newInstance(DialogEmailInvitationFragment.START_CLIENT_WITH_HOMEWORK, it.success ?: "")
                        .show(supportFragmentManager, "javaClass")
                }, {
                    // errorText prefers the server's error text, and it is shown on the address
                    // field.
                    email.error = errorText(it)
                    button.isEnabled = true
                })
        }
    }

    override fun postDismiss() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_COUPON = "coupon"

        /**
         * instanceType is used as the request code of the result.
         */
        fun newInstance(activity: AppCompatActivity, user: User, couponCode: String?, instanceType: Int) {
            val intent = Intent(activity, PatientEmailActivity::class.java)
                .putExtra(KEY_USER, Parcels.wrap(User::class.java, user))
                .putExtra(KEY_COUPON, couponCode)
            activity.startActivityForResult(intent, instanceType)
        }
    }
}
