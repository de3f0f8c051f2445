/*
 * Asks the clinician to confirm removing one patient and sends the removal through a view model.
 * newInstance stores the user, wrapped with Parceler, and a discontinue flag in the arguments.
 * onCreate reads them back, onCreateView subscribes to the view model's response, and onStart
 * sizes the window and wires the buttons. Any response closes the dialog, and a success message is
 * also passed to the host through DeleteClick.
 */
package com.zenvoria.android.advancedmode.clinician.removePatient

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.zenvoria.android.main.databinding.DialogDeletePatientBinding
import com.zenvoria.android.main.features.user.User
import org.parceler.Parcels

class DialogDeletePatientFragment : DialogFragment() {
    private var selectedUser: User? = null
    private lateinit var binding: DialogDeletePatientBinding
    private val deletePatientViewModel: DeletePatientViewModel by viewModels()
    private var isDiscontinue = false
    private lateinit var deleteClick: DeleteClick

    interface DeleteClick {
        fun postDelete(message:String)
        fun postCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDiscontinue = requireArguments().getBoolean(KEY_IS_DISCONTINUE, false)
        // The !! throws when the arguments hold no user, so the dialog must be built with
        // newInstance.
        selectedUser = Parcels.unwrap(requireArguments().getParcelable<Parcelable>(KEY_USER)!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        if (context is DeleteClick) {
            // Without this host the later postDelete and postCancel calls could not run, so
            // attaching fails instead.
            deleteClick = context;
        } else {
            throw NotImplementedError("Host activity should implement DeleteClick")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDeletePatientBinding.inflate(inflater, container, false)
        initLiveData()
        return binding.root
    }

    private fun initLiveData() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed. A
        // response without a success value only closes the dialog.
        deletePatientViewModel.deletePatientResponse.observe(this){
            dismissDialog()
            it.success?.apply { deleteClick.postDelete(this) }
        }
    }

    override fun onStart() {
        super.onStart()
        var dialog = dialog;
        dialog?.apply {
            // A full-screen window with a transparent background, so only the inflated layout's
            // own background shows.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

            if (selectedUser == null) {
                dismissDialog()
            }
            binding.deleteButton.setOnClickListener {
                // The request sends the user's id and the discontinue flag. The dialog stays open
                // until the view model responds.
                selectedUser?.let { user ->
                    deletePatientViewModel.deletePatient(user.id(), isDiscontinue)
                }
            }

            binding.cancelButton.setOnClickListener {
                // Dismissal is requested before the host is told about the cancel.
                dismissDialog()
                deleteClick.postCancel()
            }
        };
    }

    private fun dismissDialog() {
        // Finds the fragment tagged "javaClass" in the activity's fragment manager and dismisses
        // it only when it is this class. A missing or different fragment makes the call a no-op.
        var fragment = activity?.supportFragmentManager?.findFragmentByTag("javaClass")
        if (fragment != null && fragment is DialogDeletePatientFragment) {
            fragment.dismiss()
        }
    }

    companion object {
        private const val KEY_IS_DISCONTINUE = "isDiscontinue"
        private const val KEY_USER = "user"

        fun newInstance(user: User, isDisContinue: Boolean = false): DialogDeletePatientFragment {
            val dialogDeletePatientFragment = DialogDeletePatientFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_USER, Parcels.wrap(User::class.java,user))
            bundle.putBoolean(KEY_IS_DISCONTINUE,isDisContinue)
            dialogDeletePatientFragment.arguments = bundle
            return dialogDeletePatientFragment
        }
    }
}
