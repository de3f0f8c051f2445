package com.zenvoria.android.util

import android.view.View
import android.widget.AdapterView

/** An OnItemSelectedListener whose callbacks do nothing unless overridden. */
open class SimpleItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
