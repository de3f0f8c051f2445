package com.zenvoria.android.advancedmode.clinician.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.SharedPrefHelper

/** Logs the clinician out and opens the start of the app on a new task. */
fun logoutAction(fragment: Fragment): () -> Unit = {
    fragment.context?.let { context ->
        SharedPrefHelper.setAdvanceModeSearchValue(context, null)
        CTUser.getInstance().logOut(false)
        context.startActivity(PatientSignUpActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
