package com.zenvoria.android.main.ui

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text: a pushed span covers what is appended until it is popped. */
class Truss {
    private val builder = SpannableStringBuilder()
    private val spans = ArrayDeque<Pair<Int, Any>>()

    fun append(text: String?) = apply { builder.append(text) }

    fun pushSpan(span: Any) = apply { spans.addLast(builder.length to span) }

    fun popSpan() = apply {
        val (start, span) = spans.removeLast()
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence {
        while (spans.isNotEmpty()) popSpan()
        return builder
    }
}
