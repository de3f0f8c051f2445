/*
 * Callbacks through which the client list presenter hands the screen fetched clients with their
 * panel rows, or a fetch error.
 */
package com.zenvoria.android.advancedmode.clinician.patientSelection

import com.zenvoria.android.main.features.user.User

interface PatientSelectionMVP {
    interface View {
        fun setLeftPanel(users: List<User>, leftPanelItems: List<LeftPanelItem>, showLocaleIcons: Boolean)
        fun setPatientList(users: List<User>, showLocaleIcons: Boolean)
        fun errorFetchingLeftPanelItems(throwable: Throwable)
    }
}
