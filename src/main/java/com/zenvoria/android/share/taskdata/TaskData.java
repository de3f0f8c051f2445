package com.zenvoria.android.share.taskdata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One scheduled task as the server sends it; task types add their own fields. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskData {
    public Integer sessionId;
    public Integer taskId;
    public String taskType;
    public String resourceUrl;
    public InstructionsData instruction;
}
