/*
 * Compares two lists of left panel rows for DiffUtil. Two rows are the same item when the type and
 * the client id match; action rows both have a null id. Contents are unchanged when the data
 * classes are equal.
 */
package com.zenvoria.android.advancedmode.clinician.patientSelection

import androidx.recyclerview.widget.DiffUtil

class LeftPanelItemDiffCallBack(private val oldItems: List<LeftPanelItem>, private val newItems: List<LeftPanelItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].itemType == newItems[newItemPosition].itemType &&
            oldItems[oldItemPosition].user?.id() == newItems[newItemPosition].user?.id()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}
