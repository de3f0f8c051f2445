/*
 * Deletes the signed-in patient's account on the server and reports the outcome through two
 * LiveData streams, one for a successful answer and one for an error text. deletePatient sends the
 * request on an I/O thread and wraps the answer with ApiUtils.tryCall. It then writes to the
 * streams on the main thread, which LiveData.value requires.
 */
package com.zenvoria.android.homescreen.patientsettings.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import com.zenvoria.android.main.data.network.values.ServiceSimple
import com.zenvoria.android.user.CTUser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeleteAccountViewModel : ViewModel() {
    private val response = MutableLiveData<ServiceSimple>()
    private val failure = MutableLiveData<String>()
    val deleteAccountResponse: LiveData<ServiceSimple> = response
    val deleteAccountFailure: LiveData<String> = failure

    fun deletePatient() {
        NetworkRepo.getPatientSettingsService().deletePatient("${CTUser.getInstance().userId}")
            .subscribeOn(Schedulers.io())
            .map { ApiUtils.tryCall(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nt ->
                val body = nt.response
                // An answer counts as success only when its success field is set. Otherwise the
                // error text is picked in this order: the API exception's message read as a
                // ServiceSimple error (the raw message if it doesn't parse, skipped if it parses
                // with no error), then the network exception's message, then the body's error,
                // then an empty string.
                if (body?.success != null) response.value = body
                else failure.value = nt.apiException?.exceptionMessage?.let { runCatching { JacksonConfig.MAPPER.readValue(it, ServiceSimple::class.java).error }.getOrDefault(it) }
                    ?: nt.netException?.message ?: body?.error ?: ""
            }, { failure.value = it.message ?: "" })
    }
}
