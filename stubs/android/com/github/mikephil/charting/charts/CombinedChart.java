// Stand-in for MPAndroidChart's CombinedChart (library not served here): a plain view that layouts can inflate and that holds its data; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends View {
  private CombinedData data;

  public CombinedChart(Context context) {
    super(context);
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(CombinedData data) { this.data = data; }
}
