package com.zenvoria.android.share.tasks.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A task type: its id and system name (see task.TaskId and task.TaskType). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskTypeData {
    public Integer id;
    public String systemName;
    public String name;
}
