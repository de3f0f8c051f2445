package com.zenvoria.android.share.tasks.plain;

import com.zenvoria.android.share.taskdata.TaskData;

import java.util.List;

/** A self-assessment question with its answer choices. */
public class PlainTaskData extends TaskData {
    public String question;
    public List<String> choices;
}
