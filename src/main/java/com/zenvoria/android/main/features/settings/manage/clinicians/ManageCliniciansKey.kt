package com.zenvoria.android.main.features.settings.manage.clinicians

import com.zenvoria.android.main.features.user.loggedin.LoggedInKey

import flow.ClassKey
import flow.TreeKey

/** Managing the clinicians of the logged-in user. */
class ManageCliniciansKey(val parent: LoggedInKey) : ClassKey(), TreeKey {
    override fun getParentKey(): Any = parent
}
