package com.zenvoria.android.main.features.signup.patientByClinician.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zenvoria.android.main.app.showNoInternetDialog
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.values.Locale
import com.zenvoria.android.main.features.signup.patientByClinician.PbcBaseFragment
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Step 3: the patient's language, one of the server's locales. */
class PbcLanguageFragment : PbcBaseFragment() {
    private lateinit var group: RadioGroup
    private var locales: List<Locale> = emptyList()

    companion object {
        fun getInstance() = PbcLanguageFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RadioGroup(inflater.context).also { group = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callback.setNextButtonEnableState(false)
        group.setOnCheckedChangeListener { _, id -> callback.setNextButtonEnableState(id > 0) }
        loadLocales()
    }

    private fun loadLocales() {
        subscriptions.add(NetworkRepo.userService.getLocales().map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nt ->
                if (nt.response == null) return@subscribe showNoInternetDialog(requireContext()) { loadLocales() }
                locales = nt.response.sortedBy { it.displayOrder }
                locales.forEachIndexed { i, locale -> group.addView(RadioButton(context).apply { id = i + 1; text = locale.name }) }
                callback.getSignupData().locale?.let { saved -> group.check(locales.indexOfFirst { it.code == saved.code } + 1) }
            }, { showNoInternetDialog(requireContext()) { loadLocales() } }))
    }

    private fun saveData() {
        val index = group.checkedRadioButtonId - 1
        if (index >= 0) callback.setSignupData(callback.getSignupData().copy(locale = locales[index]))
    }

    override fun onNextClicked() {
        saveData()
        callback.openDisordersScreen()
    }

    override fun onBackClicked() {
        saveData()
    }
}
