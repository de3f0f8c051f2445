package com.zenvoria.android.share.taskdata.cognitive;

import com.zenvoria.android.share.taskdata.TaskData;

import java.util.List;

public class SequencingTaskData extends TaskData {
    /** The question; the instruction text is shown when it is null. */
    public String task;
    /** The words in their right order. */
    public List<String> sequence;
}
