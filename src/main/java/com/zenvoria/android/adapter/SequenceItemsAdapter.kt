/*
 * Inflates one sequence tile per word and tags its word view with the word even when the text
 * stays hidden. It adds that view to animatedViews so clearAnimation reaches it.
 */
package com.zenvoria.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvoria.android.main.R

/** Word tiles (R.id.taskWord tagged with its word), the word shown or, for an empty place, not. */
class SequenceItemsAdapter(private val words: List<String>, private val showWords: Boolean, private val bind: (View, Int) -> Unit) : BaseAnimatedViewsAdapter() {
    override fun getCount() = words.size

    override fun getView(position: Int, parent: ViewGroup): View {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.sequence_item, parent, false)
        val word = item.findViewById<TextView>(R.id.taskWord)
        word.tag = words[position]
        if (showWords) word.text = words[position]
        animatedViews.add(word)
        // bind runs last, after the tag and text are set, so the caller can read or change them.
        bind(item, position)
        return item
    }
}
