// Stand-in for MPAndroidChart's CombinedData (library not served here): holds the line data of a combined chart.
package com.github.mikephil.charting.data;

public class CombinedData {
  private LineData lineData;

  public void setData(LineData data) { lineData = data; }
}
