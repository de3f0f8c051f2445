package com.zenvoria.android.share.taskdata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One scheduled task as the server sends it; task types add their own fields. Fields this class
 * does not name are kept, so the task's JSON survives a round trip through it.
 */
public class TaskData {
    public Integer sessionId;
    public Integer taskId;
    public String taskType;
    public String resourceUrl;
    public InstructionsData instruction;
    private final Map<String, Object> other = new LinkedHashMap<>();

    @JsonAnySetter
    void set(String name, Object value) {
        other.put(name, value);
    }

    @JsonAnyGetter
    Map<String, Object> other() {
        return other;
    }
}
