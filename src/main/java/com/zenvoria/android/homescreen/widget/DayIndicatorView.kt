/*
 * Draws one day cell of a week strip: a text label plus at most one of three backgrounds, chosen
 * by dayType. Each constructor calls initialize, which inflates the layout. When XML attributes
 * are present, initialize also reads the label and the day type from them. After that, assigning
 * dayType switches the cell's look.
 */
package com.zenvoria.android.homescreen.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.ViewDayIndicatorBinding

class DayIndicatorView : FrameLayout {

    private lateinit var binding: ViewDayIndicatorBinding

    /**
     * The initializer stores DEFAULT without running the setter, so a view built without
     * attributes keeps the layout's own look until dayType is assigned.
     */
    var dayType: DayType = DayType.DEFAULT
        set(value) {
            field = value

            // All backgrounds are hidden and the text is reset to black with normal weight first.
            // This way, switching for example from TODAY to DONE_THERAPY leaves no bold text or
            // today background behind.
            binding.therapyDoneBackground.visibility = View.GONE
            binding.noTherapyDoneBackground.visibility = View.GONE
            binding.todayBackground.visibility = View.GONE
            binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.dayText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            when (dayType) {
                DayType.DONE_THERAPY -> {
                    binding.therapyDoneBackground.visibility = View.VISIBLE
                }
                DayType.NO_THERAPY -> {
                    binding.noTherapyDoneBackground.visibility = View.VISIBLE
                    binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
                }
                DayType.TODAY -> {
                    binding.todayBackground.visibility = View.VISIBLE
                    binding.dayText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                DayType.DEFAULT -> {
                }
            }
        }

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initialize(context, attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        initialize(context, attr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // Must run before dayType is assigned below, because the dayType setter reads binding.
        binding = ViewDayIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.DayIndicatorView)

            // Styleable index 1 holds the day type, index 0 the day label
            dayType = DayType.values()[array.getInt(1, 0)]
            binding.dayText.text = array.getString(0)

            array.recycle()
        }
    }

    /**
     * The declaration order maps the XML integer to a value: 0 is DEFAULT, 1 is NO_THERAPY, 2 is
     * DONE_THERAPY and 3 is TODAY.
     */
    enum class DayType {
        DEFAULT, NO_THERAPY, DONE_THERAPY, TODAY
    }
}
