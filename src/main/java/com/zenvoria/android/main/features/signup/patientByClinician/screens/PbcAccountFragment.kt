package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jakewharton.rxbinding.widget.textChanges
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.signup.patientByClinician.PbcBaseFragment
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Step 1: the new patient's username (checked on the server) and password. */
class PbcAccountFragment : PbcBaseFragment() {
    private lateinit var usernameEdit: EditText
    private lateinit var passwordEdit: EditText

    companion object {
        fun getInstance() = PbcAccountFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pbc_account, container, false).also {
            usernameEdit = it.findViewById(R.id.pbc_username_edit)
            passwordEdit = it.findViewById(R.id.pbc_password_edit)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = callback.getSignupData()
        usernameEdit.setText(data.username ?: "")
        passwordEdit.setText(data.password ?: "")
        subscriptions.add(Observable.combineLatest(usernameEdit.textChanges(), passwordEdit.textChanges()) { u, p -> u.isNotBlank() && p.isNotBlank() }
            .subscribe { callback.setNextButtonEnableState(it) })
    }

    private fun saveData() = callback.setSignupData(callback.getSignupData().copy(
        username = usernameEdit.text.toString().trim(), password = passwordEdit.text.toString()))

    override fun onNextClicked() {
        callback.setNextButtonEnableState(false)
        subscriptions.add(callback.validateEmailUsername(usernameEdit.text.toString().trim())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.setNextButtonEnableState(true)
                if (it.response?.success() == true) {
                    saveData()
                    callback.openDemographicsScreen()
                } else {
                    usernameEdit.error = it.response?.errors()?.firstOrNull()?.error() ?: getString(R.string.error_connection)
                }
            }, { callback.setNextButtonEnableState(true) }))
    }

    override fun onBackClicked() {
        saveData()
    }
}
