package com.zenvoria.android.main.features.signup.acceptEula

import android.view.View
import android.widget.Toast

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.main.flow.DialogScreen

import rx.android.schedulers.AndroidSchedulers

/** Once the page after the EULA is known: the EULA is accepted on the server, then that page opens; [button] waits meanwhile. */
fun acceptEulaHandler(screen: AcceptEulaScreen, button: View): (Any?, Throwable?) -> Unit = { next, failure ->
    button.isEnabled = false
    if (next == null) {
        Utils.logger(screen).e(failure, "account setup not continued")
        button.isEnabled = true
    } else UserController.instance.acceptEula().observeOn(AndroidSchedulers.mainThread()).subscribe({ nt ->
        if (nt.response?.ctdata != null) screen.flow.set(DialogScreen(next, null))
        else Toast.makeText(screen.context, R.string.eula_error, Toast.LENGTH_LONG).show()
        button.isEnabled = true
    }, {
        Toast.makeText(screen.context, R.string.eula_error, Toast.LENGTH_LONG).show()
        button.isEnabled = true
    })
}

/** The EULA text could not be loaded: logged, the page stays without it. */
val AcceptEulaScreen.loadEulaErrorHandler: (Throwable) -> Unit
    get() = { Utils.logger(this).e(it, "EULA not loaded") }
