/*
 * Collects labelled values, painted in a colour, as HTML lines and renders them as one styled
 * text.
 */
package com.zenvoria.android.main.features.check_network

import android.text.Html
import android.text.Spanned

class CheckNetworkReport {
    var lines: List<String> = emptyList()

    fun append(text: String, value: String, valueColor: Int) {
        lines = lines + ("$text ${paintString(value, valueColor)}")
    }

    fun paintString(text: String, color: Int): String {
        // Alpha bits are masked off, so 0xFFFF0000 becomes ff0000.
        val colorHex = Integer.toHexString(color and 0xFFFFFF)
        return "<font color=#$colorHex>$text</font>"
    }

    fun generate(): Spanned {
        val report = "<html><body>${lines.joinToString("<br>")}</body></html>"
        return Html.fromHtml(report)
    }
}
