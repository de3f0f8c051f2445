package com.zenvoria.android.parade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.HomeworkInstructionsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.share.taskdata.SessionData;
import com.zenvoria.android.task.SessionManager;
import com.zenvoria.android.task.TaskTypeCache;
import com.zenvoria.stubserver.StubServer;

import java.net.URL;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts a scheduled session's first parade from the stub server, as the patient home does. */
final class ExerciseRun {
    static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        for (Object[] t : new Object[][] {{43, "currency_tasks"}, {37, "sequencing_tasks"}, {19, "naming_picture_tasks"}}) {
            if (!server.tasks.taskTypes.toString().contains("\"" + t[1] + "\"")) server.tasks.addTaskType((int) t[0], (String) t[1]);
        }
        return server;
    }

    static ObjectNode task(int taskId, String taskType) {
        ObjectNode task = StubServer.JSON.createObjectNode().put("sessionId", 5).put("taskId", taskId).put("taskType", taskType);
        task.putObject("instruction").put("text", "Do this").putArray("instructionAudioPaths");
        return task;
    }

    static <A extends Activity> A start(Class<A> parade, ObjectNode... tasks) throws Exception {
        StubServer server = server();
        server.tasks.scheduleSession(9, 70, 0, tasks);
        SessionManager.getInstance().fillData(JacksonConfig.MAPPER.readValue(new URL(server.baseUrl() + "api/v1/users/9/session"), SessionData.class));
        TaskTypeCache cache = TaskTypeCache.getInstance(null);
        cache.update();
        while (cache.updateInProgress) Thread.sleep(10);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeworkInstructionsActivity.startNextParade(home, com.zenvoria.android.parade.ParadeFactory.getIntentForNextHomeworkInstructions(home));
        Activity instructions = Robolectric.buildActivity(HomeworkInstructionsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        instructions.findViewById(R.id.startButton).performClick();
        Intent intent = shadowOf(instructions).getNextStartedActivity();
        org.junit.Assert.assertEquals(parade.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(parade, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The n-th response uploaded since the run started (waits for it). */
    static JsonNode response(int n) throws Exception {
        for (int i = 0; i < 500 && server().tasks.responses.size() <= n; i++) Thread.sleep(10);
        return server().tasks.responses.get(n);
    }
}
