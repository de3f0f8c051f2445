// Stand-in for MPAndroidChart's LineData (library not served here): the lines of a chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
  private final List<LineDataSet> sets;

  public LineData(LineDataSet... sets) { this.sets = Arrays.asList(sets); }
}
