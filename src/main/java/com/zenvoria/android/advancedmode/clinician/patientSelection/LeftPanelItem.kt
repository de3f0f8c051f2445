package com.zenvoria.android.advancedmode.clinician.patientSelection

import com.zenvoria.android.main.features.user.User

/** A row of the left panel: 1 create, 2 connect, 3 start with homework, 4 remove, 5 header, 6 search, 7 client; other types show the empty-list text. */
data class LeftPanelItem(val itemType: Int, val user: User? = null)
