/*
 * Shows a three-button alert for one client, built from a HomeworkPrompt's title and message. The
 * user and the prompt travel in the fragment arguments, the user wrapped by Parceler, so they
 * survive recreation. Each button calls one method on the host activity, which must implement
 * ButtonClick or the cast fails when the dialog is built.
 */
package com.zenvoria.android.advancedmode.clinician.homework

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenvoria.android.dashboard.HomeworkPrompt
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.user.User
import org.parceler.Parcels

/** Offers to invite the client to homework (with the prompt's coupon); the host activity implements ButtonClick. */
class DialogInviteForHomeWork : DialogFragment() {
    interface ButtonClick {
        fun postInviteClient(selectedUser: User, couponCode: String?)
        fun notNow()
        fun notApplicableForThisClient()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val user: User = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(KEY_USER))
        // newInstance always puts the prompt, so the !! holds for dialogs created there.
        val prompt = requireArguments().getParcelable<HomeworkPrompt>(KEY_PROMPT)!!
        val host = requireActivity() as ButtonClick
        return AlertDialog.Builder(requireContext()).setTitle(prompt.title).setMessage(prompt.message)
            .setPositiveButton(R.string.invite_to_homework) { _, _ -> host.postInviteClient(user, prompt.couponCode) }
            .setNeutralButton(R.string.not_now) { _, _ -> host.notNow() }
            .setNegativeButton(R.string.not_applicable_for_this_client) { _, _ -> host.notApplicableForThisClient() }
            .create()
    }

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_PROMPT = "prompt"

        fun newInstance(user: User, prompt: HomeworkPrompt) = DialogInviteForHomeWork().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_USER, Parcels.wrap(User::class.java, user))
                putParcelable(KEY_PROMPT, prompt)
            }
        }
    }
}
