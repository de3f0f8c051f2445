/*
 * Gives ScalableGridLayout one toggle button per goal. Each toggle shows the skill's display text
 * in both states and starts in the goal's selected state.
 */
package com.zenvoria.android.main.features.signup

import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton

import com.zenvoria.android.widget.ScalableGridLayout

/** One toggle per goal; [onToggle] hears each goal whose state the user changed. */
class SkillItemProvider(private val skills: List<SelectableSkill>, private val onToggle: (SelectableSkill) -> Unit) : ScalableGridLayout.ItemProvider {
    override fun getCount() = skills.size

    override fun getView(position: Int, parent: ViewGroup): View = ToggleButton(parent.context).apply {
        val item = skills[position]
        textOn = item.skill.display()
        textOff = item.skill.display()
        isChecked = item.selected
        setOnClickListener {
            // isChecked has already flipped by the time the click listener runs, so this stores
            // the new state before onToggle hears it.
            item.selected = isChecked
            onToggle(item)
        }
    }
}
