// Stand-in for MPAndroidChart's CombinedChart (library not served here): a plain view that layouts can inflate; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CombinedChart extends View {
  public CombinedChart(Context context) {
    super(context);
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
