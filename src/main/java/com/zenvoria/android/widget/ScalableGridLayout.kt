/*
 * Rebuilds the grid each time setItemProvider runs, asking the provider for every view at once;
 * later provider changes are not picked up until it is called again.
 */
package com.zenvoria.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

/** A grid whose cells come from an [ItemProvider], laid out in the given columns and rows. */
class ScalableGridLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {
    interface ItemProvider {
        fun getCount(): Int
        fun getView(position: Int, parent: ViewGroup): View
    }

    var itemProvider: ItemProvider? = null
        private set

    fun setItemProvider(provider: ItemProvider, columns: Int, rows: Int) {
        itemProvider = provider
        removeAllViews()
        columnCount = columns
        // Gives at least enough rows for all items: 7 items in 3 columns give 3 rows even when
        // rows is 2.
        rowCount = maxOf(rows, (provider.getCount() + columns - 1) / columns)
        for (i in 0 until provider.getCount()) addView(provider.getView(i, this))
    }
}
