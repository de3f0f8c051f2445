/*
 * Draws accuracy values as a line chart inside a view animator. The init block inflates the layout
 * into this FrameLayout before ButterKnife binds the two fields, since the binding looks up
 * children by id. setAccuracies picks the animator's child and replaces the chart data.
 */
package com.zenvoria.android.advancedmode.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.DashboardGraphViewBinding
import com.zenvoria.android.main.ui.BetterViewAnimator

/** The accuracy (0..1) of each task result as a line in percent, or the empty view when there is none. */
class SummaryGraph(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @BindView(R.id.accuracy_combined_chart) lateinit var accuracyChart: CombinedChart
    @BindView(R.id.accuracy_animator) lateinit var accuracyAnimator: BetterViewAnimator

    init {
        DashboardGraphViewBinding.inflate(LayoutInflater.from(context), this, true)
        ButterKnife.bind(this)
    }

    fun setAccuracies(accuracies: List<Float>) {
        // An empty list switches to the empty view, but the chart below still receives a data set
        // with no entries.
        accuracyAnimator.setDisplayedChildId(if (accuracies.isEmpty()) R.id.accuracy_empty else R.id.accuracy_container)
        // x is the result's index and y is the percentage: [0.5, 0.8] becomes the points (0, 50)
        // and (1, 80).
        accuracyChart.setData(CombinedData().apply { setData(LineData(LineDataSet(accuracies.mapIndexed { i, a -> Entry(i.toFloat(), a * 100) }, ""))) })
        accuracyChart.invalidate()
    }
}
