/*
 * Session fields as the server sends them; the boxed fields may stay null, while the two counts
 * stay zero when absent.
 */
package com.zenvoria.android.share.taskdata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/** A scheduled session: its tasks, counts and sub-session ids. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionData {
    public Integer id;
    public Integer scheduleId;
    public String homescreenAction;
    public String startTime;
    public int totalTaskCount;
    public int completedTaskCount;
    public Float accuracy;
    public List<Integer> subsessionIds;
    public List<TaskData> tasks;

    public enum ActionType {
        START_THERAPY_SESSION, START_ASSESSMENT_SESSION, DEFER;

        /**
         * Uppercases with the root locale, so "defer" maps to DEFER on any device; an unknown name
         * throws IllegalArgumentException.
         */
        public static ActionType fromString(String action) {
            return valueOf(action.toUpperCase(java.util.Locale.ROOT));
        }
    }

    public enum SessionType { SCHEDULED }
}
