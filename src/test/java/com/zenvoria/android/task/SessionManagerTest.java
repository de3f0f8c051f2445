package com.zenvoria.android.task;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.share.taskdata.SessionData;
import com.zenvoria.stubserver.StubServer;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private static ObjectNode task(int sessionId, int taskId) {
        return StubServer.JSON.createObjectNode().put("sessionId", sessionId).put("taskId", taskId).put("taskType", "currency_tasks");
    }

    @Test
    public void holdsRemainingCountAndSubSessionIdsAndHandsOutOneSubSessionAtATime() throws Exception {
        StubServer server = StubServer.shared();
        // The asserts below read 40 back as the parent session id and 4 as the total task count;
        // the four tasks fall into sub-sessions 8 and 5.
        server.tasks.scheduleSession(7, 40, 4, task(8, 1), task(5, 2), task(5, 3), task(8, 4));
        SessionData data = JacksonConfig.MAPPER.readValue(new URL(server.baseUrl() + "api/v1/users/7/session"), SessionData.class);

        SessionManager manager = SessionManager.getInstance();
        manager.fillData(data);

        assertEquals(4, manager.getScheduledSessionTotalTaskCount());
        assertEquals(Integer.valueOf(40), manager.getParentSessionId());
        // The ids come back deduplicated and ascending, 5 before 8, although the first task
        // belongs to 8.
        assertEquals(Arrays.asList(5, 8), manager.getHomeworkSubSessionIds());
        assertEquals("5,8", manager.getHomeworkSubSessionIdsString());
        assertEquals("8", manager.getSubSessionId());
        // The same call gives size 1 and then size 2, so it changes the manager's state, while the
        // current sub-session id still reads 8 afterwards.
        assertEquals(1, manager.getRelevantScheduledTasks().size());
        assertEquals(2, manager.getRelevantScheduledTasks().size());
        assertEquals("8", manager.getSubSessionId());
    }
}
