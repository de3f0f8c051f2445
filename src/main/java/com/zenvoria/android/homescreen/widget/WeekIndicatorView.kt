/*
 * Shows seven DayIndicatorView cells, Sunday first, and sets each one's dayType from a list of
 * per-day statuses. It then marks the current weekday as today.
 */
package com.zenvoria.android.homescreen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvoria.android.homescreen.widget.DayIndicatorView.DayType
import com.zenvoria.android.main.databinding.ViewWeekIndicatorBinding
import java.util.Calendar

class WeekIndicatorView : FrameLayout {

    private val binding = ViewWeekIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Index 0 is Sunday. True means done, false means not done, and null means no status. The
     * empty default does not run the setter, so the cells keep their layout state until a list is
     * assigned.
     */
    var weekStatuses: List<Boolean?> = emptyList()
        set(value) {
            fun determineDayType(wasDone: Boolean?) = when (wasDone) {
                null -> DayType.DEFAULT
                true -> DayType.DONE_THERAPY
                false -> DayType.NO_THERAPY
            }

            field = value

            // Shorter lists are padded with nulls. For example, [true, false] gives Sunday done,
            // Monday not done and five DEFAULT days.
            if (value.size < 7) { // If the list size is lower than the week
                mutableListOf<Boolean?>().apply {
                    (0 until 7).forEach {
                        add(if (value.indices.contains(it)) value[it] else null)
                    }
                    field = this
                }
            } else if (value.size > 7) {
                throw RuntimeException("Week is 7 days long, the status array is: ${value.size}")
            }

            listOf(binding.sunday, binding.monday, binding.tuesday, binding.wednesday, binding.thursday, binding.friday,
                    binding.saturday).forEachIndexed { index, dayView ->
                dayView.dayType = determineDayType(field[index])
            }

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Wednesday 4 - 1 picks
            // index 3. This overrides whatever status that day was given above.
            listOf(binding.sunday, binding.monday, binding.tuesday, binding.wednesday, binding.thursday, binding.friday,
                    binding.saturday)[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1].dayType = DayType.TODAY
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)
}
