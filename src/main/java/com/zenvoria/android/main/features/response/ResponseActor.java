/*
 * Builds one task response as a Jackson tree. start() makes the object with session, task, type,
 * activity name and start time plus empty event and screenshot arrays; the other calls add to it
 * and return this for chaining; done() stamps the end time and uploads it on the io scheduler,
 * logging a failure.
 */
package com.zenvoria.android.main.features.response;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.main.data.network.NetworkRepo;
import com.zenvoria.android.main.features.response.strategies.Strategy;
import com.zenvoria.android.share.taskdata.TaskData;
import com.zenvoria.android.util.LoggingUtils;

import rx.schedulers.Schedulers;

/**
 * Records the response to the current task (result, skip reason, events, screenshots) and uploads
 * it on done(). Calls after done() and before the next start() record nothing.
 */
public class ResponseActor {
    private ObjectNode response;

    public ResponseActor start(TaskData task, Activity activity) {
        // startTime and endTime come from the same millisecond clock, so the task's duration is
        // their difference.
        response = JacksonConfig.MAPPER.createObjectNode()
                .put("sessionId", task.sessionId).put("taskId", task.taskId).put("taskType", task.taskType)
                .put("activity", activity.getClass().getSimpleName()).put("startTime", System.currentTimeMillis());
        response.putArray("events");
        response.putArray("screenshots");
        return this;
    }

    public ResponseActor event(Strategy strategy) {
        if (response != null) response.withArray("events").addPOJO(strategy.event());
        return this;
    }

    public ResponseActor skip(SkipReason reason) {
        if (response != null) response.put("skipReason", reason.name());
        return this;
    }

    /**
     * correct(), wrong() and skip() all use put, which replaces the key, so only the last call of
     * each kind is kept.
     */
    public ResponseActor correct() {
        if (response != null) response.put("correct", true);
        return this;
    }

    public ResponseActor wrong() {
        if (response != null) response.put("correct", false);
        return this;
    }

    /** A PNG as Base64. */
    public ResponseActor addScreenshot(String screenshot) {
        if (response != null) response.withArray("screenshots").add(screenshot);
        return this;
    }

    public void done() {
        if (response == null) return;
        ObjectNode body = response.put("endTime", System.currentTimeMillis());
        // response is nulled before the upload, so a second done() returns early and sends
        // nothing.
        response = null;
        NetworkRepo.INSTANCE.getTaskService().postResponse(body).subscribeOn(Schedulers.io())
                .subscribe(r -> { }, e -> LoggingUtils.logger(ResponseActor.class).e(e, "response upload failed"));
    }
}
