/*
 * Places the first step of clinician management as a dialog in the Flow key tree, under
 * ManageCliniciansKey. The annotation points at McInitialDialogFactory, which builds an alert
 * dialog with the manage-clinicians title and a single OK button. Keys can be made only through
 * create, because the constructor is private.
 */
package com.zenvoria.android.main.features.settings.manage.clinicians.initial

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.settings.manage.clinicians.ManageCliniciansKey
import com.zenvoria.android.main.flow.dialog.DialogFactory
import com.zenvoria.android.main.flow.dialog.WithDialogFactory

import flow.ClassKey
import flow.TreeKey

/** The first step of managing clinicians, shown as a dialog. */
@WithDialogFactory(McInitialDialogFactory::class)
class McInitialKey private constructor(val parent: ManageCliniciansKey) : ClassKey(), TreeKey {
    override fun getParentKey(): Any = parent

    companion object {
        @JvmStatic
        fun create(parent: ManageCliniciansKey) = McInitialKey(parent)
    }
}

class McInitialDialogFactory : DialogFactory<McInitialKey> {
    /**
     * OK has no listener, so tapping it simply dismisses the dialog; container and key are not
     * read.
     */
    override fun dialog(container: ViewGroup, incoming: Context, key: McInitialKey): Dialog =
        AlertDialog.Builder(incoming).setTitle(R.string.dashboard_manage_clinicians)
            .setPositiveButton(android.R.string.ok, null).create()
}
