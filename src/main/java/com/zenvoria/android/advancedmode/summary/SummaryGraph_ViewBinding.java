/*
 * Binds SummaryGraph's accuracy chart and its animator by id, failing if either is missing or has
 * the wrong type. unbind clears both fields and throws if it is called a second time.
 */
package com.zenvoria.android.advancedmode.summary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.ui.BetterViewAnimator;
import com.github.mikephil.charting.charts.CombinedChart;

public final class SummaryGraph_ViewBinding implements Unbinder {
  private SummaryGraph target;

  /**
   * With only the target given, the target itself is the view searched for both children.
   */
  public SummaryGraph_ViewBinding(SummaryGraph target) {
    this(target, target);
  }

  public SummaryGraph_ViewBinding(SummaryGraph target, View source) {
    this.target = target;

    target.accuracyChart = Utils.findRequiredViewAsType(source, R.id.accuracy_combined_chart, "field 'accuracyChart'", CombinedChart.class);
    target.accuracyAnimator = Utils.findRequiredViewAsType(source, R.id.accuracy_animator, "field 'accuracyAnimator'", BetterViewAnimator.class);
  }

  @Override
  public void unbind() {
    SummaryGraph target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accuracyChart = null;
    target.accuracyAnimator = null;
  }
}
