/*
 * Adds currency task fields to TaskData: file path, unit and subunit symbols, and a numeric
 * answer.
 */
package com.zenvoria.android.share.taskdata.cognitive;

import com.zenvoria.android.share.taskdata.TaskData;

public class CurrencyTaskData extends TaskData {
    public String filePath;
    public String unitSymbol;
    public boolean showSubunit;
    public String subunitSymbol;
    public double answer;
}
