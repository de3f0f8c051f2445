package com.zenvoria.android.main.ui

import android.content.Context
import android.widget.ArrayAdapter
import com.zenvoria.android.main.R

/** Spinner items for an enum's constants, after an empty item when showNoValue is set. */
class EnumAdapter<E : Enum<E>>(context: Context?, type: Class<E>, noValue: String, private val showNoValue: Boolean) :
    ArrayAdapter<String>(context!!, R.layout.simple_spinner_dropdown_item, (if (showNoValue) listOf(noValue) else emptyList()) + type.enumConstants!!.map { it.name }) {
    private val values = type.enumConstants!!.toList()

    fun getPosition(item: E) = values.indexOf(item) + if (showNoValue) 1 else 0
}
