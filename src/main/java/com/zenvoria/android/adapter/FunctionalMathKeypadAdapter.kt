/*
 * Shows one plain Button for each KeypadButton constant, labelled with its text, and reports taps
 * to one listener set by the owner; until setClickListener is called, taps go to a no-op lambda.
 */
package com.zenvoria.android.adapter

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.android.calculator.KeypadButton

/** One button per KeypadButton, in enum order. */
class FunctionalMathKeypadAdapter : RecyclerView.Adapter<FunctionalMathKeypadAdapter.Holder>() {
    private var clickListener: (KeypadButton) -> Unit = {}

    class Holder(val button: Button) : RecyclerView.ViewHolder(button)

    fun setClickListener(listener: (KeypadButton) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(Button(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The adapter position is the enum ordinal, so this lookup and getItemCount must both use
        // values().
        val key = KeypadButton.values()[position]
        holder.button.text = key.text
        holder.button.setOnClickListener { clickListener(key) }
    }

    override fun getItemCount() = KeypadButton.values().size
}
