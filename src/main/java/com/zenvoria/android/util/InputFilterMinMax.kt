/*
 * Judges the whole text an edit would produce, not just the typed characters.
 */
package com.zenvoria.android.util

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit whose resulting number falls outside min..max. */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val value = (dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)).toIntOrNull()
        // Returning null keeps the edit and "" drops it. For example, "12" plus "5" under max 100
        // gives 125, which is dropped; emptied text does not parse, so it is dropped too.
        return if (value != null && value in min..max) null else ""
    }
}
