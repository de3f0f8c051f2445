/*
 * Jackson target for one task's JSON that keeps four fields and skips any other keys.
 */
package com.zenvoria.android.task;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DegenerateTask {

	public Integer sessionId;
	public Integer taskId;
	public String resourceUrl;
	public String taskType;
}
