package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/** Task types, scheduled sessions with their tasks, response uploads and resource files. */
public class TaskRoutes {
    private final StubServer s;
    public final ArrayNode taskTypes = JSON.createArrayNode();
    /** Scheduled sessions by user id. */
    public final Map<String, ObjectNode> sessions = new HashMap<>();
    public final List<JsonNode> responses = new CopyOnWriteArrayList<>();
    /** Files served under resources/, by name. */
    public final Map<String, byte[]> resources = new HashMap<>();

    TaskRoutes(StubServer s) { this.s = s; }

    public TaskRoutes addTaskType(int id, String systemName) {
        taskTypes.addObject().put("id", id).put("systemName", systemName).put("name", systemName);
        return this;
    }

    /** Schedules a session for the user; each task names its sub-session in "sessionId". */
    public ObjectNode scheduleSession(long userId, int id, int completedTaskCount, ObjectNode... tasks) {
        SimpleDateFormat f = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        ObjectNode session = JSON.createObjectNode().put("id", id).put("startTime", f.format(new Date()))
            .put("homescreenAction", "START_THERAPY_SESSION").put("completedTaskCount", completedTaskCount)
            .put("totalTaskCount", completedTaskCount + tasks.length);
        TreeSet<Integer> subsessions = new TreeSet<>();
        ArrayNode list = session.putArray("tasks");
        for (ObjectNode t : tasks) { list.add(t); subsessions.add(t.get("sessionId").asInt()); }
        subsessions.forEach(session.putArray("subsessionIds")::add);
        sessions.put(String.valueOf(userId), session);
        return session;
    }

    void register() {
        s.route("GET", "api/v1/tasktypes", c -> ok(taskTypes));
        s.route("GET", "api/v1/users/{id}/session", c -> {
            ObjectNode session = sessions.get(c.params.get("id"));
            return session == null ? error(404, "No session scheduled") : ok(session);
        });
        s.route("POST", "api/v1/responses", c -> {
            responses.add(c.body);
            ObjectNode a = c.account();
            if (a != null) {
                ObjectNode results = a.has("results") ? (ObjectNode) a.get("results") : a.putObject("results");
                ArrayNode r = results.has(c.body.path("sessionId").asText()) ? (ArrayNode) results.get(c.body.path("sessionId").asText()) : results.putArray(c.body.path("sessionId").asText());
                String today = LocalDate.now().toString();
                ObjectNode result = r.addObject().put("taskId", c.body.path("taskId").asInt()).put("date", today)
                    .put("seconds", (c.body.path("endTime").asLong() - c.body.path("startTime").asLong()) / 1000);
                if (c.body.has("correct")) result.put("accuracy", c.body.get("correct").asBoolean() ? 1.0 : 0.0);
                if (!a.withArray("days").toString().contains("\"" + today + "\"")) a.withArray("days").add(today);
            }
            for (ObjectNode session : sessions.values()) {
                ArrayNode tasks = (ArrayNode) session.get("tasks");
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).path("taskId").equals(c.body.path("taskId")) && tasks.get(i).path("sessionId").equals(c.body.path("sessionId"))) {
                        tasks.remove(i);
                        session.put("completedTaskCount", session.get("completedTaskCount").asInt() + 1);
                        break;
                    }
                }
            }
            return ok(JSON.createObjectNode().put("success", "Saved"));
        });
        s.route("GET", "resources/{name}", c -> {
            byte[] file = resources.get(c.params.get("name"));
            return file == null ? error(404, "No such file") : ok(file);
        });
    }
}
