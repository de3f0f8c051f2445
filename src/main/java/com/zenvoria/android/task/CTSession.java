/*
 * Holds an optional SessionData reference and the JSON key names that SessionManager uses to read
 * a scheduled session from its server JSON: id, start time, task counts, subsession ids and tasks.
 */
package com.zenvoria.android.task;

import com.zenvoria.android.share.taskdata.SessionData;

/** A session is a grouping of tasks scheduled for the user.
 */
public class CTSession {

	public SessionData sessionData = null;
	public static final String SESSION_ID_JSON_ELEMENT = "id";
	public static final String SESSION_START_TIME_JSON_ELEMENT = "startTime";
	public static final String SESSION_TOTAL_TASK_COUNT_JSON_ELEMENT = "totalTaskCount";
	public static final String SESSION_COMPLETED_TASK_COUNT_JSON_ELEMENT = "completedTaskCount";
	public static final String SESSION_SUBSESSION_IDS_JSON_ELEMENT = "subsessionIds";
	public static final String SESSION_TASKS_JSON_ELEMENT = "tasks";

}
