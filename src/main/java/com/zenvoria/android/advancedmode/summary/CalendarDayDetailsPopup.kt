/*
 * Shows a small popup with a day's compliance details (date, completed task count and duration in
 * minutes) near a tapped calendar cell. show fills and measures the detail layout first, then
 * works out a screen position from the calendar view's size, the given absolute Y and the cell's
 * on-screen position. The constructor's setup makes touches outside the popup dismiss it. Any
 * exception during building or showing is logged, and then no popup appears.
 */
package com.zenvoria.android.advancedmode.summary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zenvoria.android.dashboard.Compliance
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.util.ViewUtils
import java.util.concurrent.TimeUnit

class CalendarDayDetailsPopup(val context: Context) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * A background drawable is set together with isOutsideTouchable so that outside touches
     * dismiss the popup; the drawable has no bitmap, so nothing visible is drawn.
     */
    init {
        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
    }

    fun show(childView: View, popupView: View, compliance: Compliance, popupAbsoluteY: Int) {
        try {   val date = "${compliance.date.day}/${compliance.date.month}/${compliance.date.year}"
                // toMinutes truncates, so 150 seconds shows as 2 minutes.
                val duration = TimeUnit.SECONDS.toMinutes(compliance.duration.toLong())

                val detailView = LayoutInflater.from(context).inflate(R.layout.calendar_item_detail_view, null)

                detailView.findViewById<TextView>(R.id.titleTextView).text = date

                detailView.findViewById<TextView>(R.id.itemsCountInfoTextView).text =
                        String.format(detailView.context.getString(R.string.calendar_details_items_count_info), compliance.completedTaskCount)

                detailView.findViewById<TextView>(R.id.timeInfoTextView).text =
                        String.format(detailView.context.getString(R.string.calendar_details_duration_info), duration)

                // Measuring with UNSPECIFIED gives the layout's natural size; without it,
                // measuredWidth and measuredHeight below would still be 0.
                detailView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                var screenHeight = context.resources.displayMetrics.heightPixels
                var screenWidth = context.resources.displayMetrics.widthPixels

                // parent view for showAtLocation
                val dismiss = LayoutInflater.from(context).inflate(R.layout.calendar_popup, null)
                // set the inflated view to popup window
                contentView = detailView

                val calendarWidth = screenWidth - popupView.measuredWidth
                val calendarPadding = screenWidth * 0.1
                // Example: screen width 1000, calendar 900 → 100 − 100 − detail half-width 100 =
                // −100; with a cell at X 300 and width 80, the popup's X is 300 + 40 − 100 = 240.
                val leftSidePadding = calendarWidth - calendarPadding - detailView.measuredWidth / 2

                val calendarHeight = popupView.measuredHeight
                val bottomOfCalendar = screenHeight - (calendarHeight + popupAbsoluteY) - context.resources.getDimension(R.dimen.popup_padding)
                // Screen height cancels out here: this equals popupAbsoluteY + popup_padding −
                // detail height, so the popup's bottom edge sits near the calendar top offset by
                // that padding.
                val heightCorrection = screenHeight - calendarHeight - bottomOfCalendar - detailView.measuredHeight

                showAtLocation(dismiss, Gravity.NO_GRAVITY, (leftSidePadding + ViewUtils.getAbsoluteViewX(childView) + childView.measuredWidth / 2).toInt(),
                        (heightCorrection + ViewUtils.getAbsoluteViewY(childView) - context.resources.getDimension(R.dimen.calendar_popup_monthview_padding) / 2).toInt())
        } catch (e: Exception) {
            Utils.logger(this, "Calendar Day Details").e("Exception: $e")
        }
    }
}
