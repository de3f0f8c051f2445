/*
 * Adds an image file path and an answers list to TaskData.
 */
package com.zenvoria.android.share.taskdata.naming;

import com.zenvoria.android.share.taskdata.TaskData;

import java.util.List;

public class NamingPictureTaskData extends TaskData {
    public String filePath;
    public List<String> answers;
}
