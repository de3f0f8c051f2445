/*
 * Shows one transfer step at a time in transferContainer, each built with the client id from the
 * launch intent; steps call back through TransferNavigation. The first step is added only on a
 * fresh start and without back stack. The e-mail and password steps are stacked, so Back returns
 * to the step before.
 */
package com.zenvoria.android.advancedmode.clinician.transferToDirect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvoria.android.advancedmode.clinician.transferToDirect.emailSetup.TransferEmailSetupFragment
import com.zenvoria.android.advancedmode.clinician.transferToDirect.password.TransferPasswordFragment
import com.zenvoria.android.advancedmode.clinician.transferToDirect.transferMain.TransferMainFragment
import com.zenvoria.android.main.R

/** Hosts the transfer of a client to a direct account: main question, e-mail, password, success. */
class TransferActivity : AppCompatActivity(), TransferBaseFragment.TransferNavigation {
    /**
     * Read from the intent on each access; it is 0 when the extra is missing.
     */
    private val patientId get() = intent.getLongExtra(EXTRA_PATIENT_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)
        if (savedInstanceState == null) show(TransferMainFragment.getInstance(patientId), false)
    }

    override fun showEmailSetup() = show(TransferEmailSetupFragment.getInstance(patientId), true)

    override fun showChangePassword(isFamily: Boolean, email: String?) =
        show(TransferPasswordFragment.getInstance(patientId, isFamily, email), true)

    /**
     * TransferPasswordFragment calls this directly to show the success step without back stack.
     * The fragment's own tag names both the fragment and its back stack entry.
     */
    fun show(fragment: TransferBaseFragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.transferContainer, fragment, fragment.getFragmentTag())
        if (addToBackStack) transaction.addToBackStack(fragment.getFragmentTag())
        transaction.commit()
    }

    companion object {
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"

        fun startForResult(activity: Activity, requestCode: Int, patientId: Long) =
            activity.startActivityForResult(Intent(activity, TransferActivity::class.java).putExtra(EXTRA_PATIENT_ID, patientId), requestCode)
    }
}
