/*
 * Serves a patient's home flow from the JSON that the shared StubServer keeps for each account.
 * Starting a scheduled session copies its tasks into a new sessions entry, with one sub-session id
 * for each run of one task type: session 2 gives 200, 201 and so on. Its tasks are numbered from 1
 * unless they were seeded with a taskId. next() marks a session done once all its tasks have
 * results, lifts deferrals waiting on it, then picks an assessment screen or a home card. Eleven
 * of the thirteen routes require the caller's account id to equal the path's {id}.
 */
package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Patient home calls. A patient's "schedule" holds scheduled sessions (scheduleId, type therapy|assessment,
 * tasks with their content, done, deferred until the session "deferredTo" is done); "sessions" the started ones
 * (with a baseline once set); "days" holds ISO dates with uploaded results; "results" per sub-session id the task
 * results (taskId, accuracy when known, date, seconds).
 */
public class HomeRoutes {
    private final StubServer s;

    HomeRoutes(StubServer s) { this.s = s; }

    private ObjectNode patient(StubServer.Call c) {
        ObjectNode a = c.account();
        return a != null && a.get("id").asText().equals(c.params.get("id")) ? a : null;
    }

    private static ObjectNode simple(String success) { return JSON.createObjectNode().put("success", success); }

    /** Adds a scheduled session of the given type ("therapy" or "assessment") with tasks of these types. */
    public static ObjectNode schedule(ObjectNode patient, int scheduleId, String type, String... taskTypes) {
        ObjectNode e = patient.withArray("schedule").addObject().put("scheduleId", scheduleId).put("type", type);
        for (String t : taskTypes) e.withArray("tasks").addObject().put("taskType", t);
        return e;
    }

    /** Adds a scheduled session with these tasks (their content as the parades read it); starting it numbers them. */
    public static ObjectNode scheduleTasks(ObjectNode patient, int scheduleId, String type, ObjectNode... tasks) {
        ObjectNode e = schedule(patient, scheduleId, type);
        for (ObjectNode t : tasks) e.withArray("tasks").add(t.deepCopy());
        return e;
    }

    /** The started session's tasks that have no uploaded result yet. */
    private static ArrayNode left(ObjectNode p, JsonNode session) {
        ArrayNode left = JSON.createArrayNode();
        for (JsonNode t : session.path("tasks")) {
            boolean done = false;
            for (JsonNode r : p.path("results").path(t.get("sessionId").asText())) done |= r.path("taskId").equals(t.get("taskId"));
            if (!done) left.add(t);
        }
        return left;
    }

    /**
     * The assessment flow after a started assessment session: while tasks are left, a screen to go on with them
     * (BASELINE_04); once all have results, the task feedback with the session's accuracy (TASK_SUMMARY), then the
     * check's end (BASELINE_07 with the next therapy session to start, BASELINE_07A when none is scheduled).
     */
    private ObjectNode assessmentStep(ObjectNode p, ObjectNode session, String context) {
        ObjectNode r = JSON.createObjectNode(), screen = r.putObject("screenData"), sd = session.deepCopy();
        ArrayNode left = left(p, session);
        int stage = session.path("stage").asInt();
        r.set("sessionData", sd.put("completedTaskCount", sd.get("totalTaskCount").asInt() - left.size()).set("tasks", left));
        TreeSet<Integer> subs = new TreeSet<>();
        left.forEach(t -> subs.add(t.get("sessionId").asInt()));
        subs.forEach(sd.putArray("subsessionIds")::add);
        if (left.size() > 0) {
            if ("selected_do_later".equals(context)) return null;
            screen.put("messageText1", "Let's finish your check").put("messageText2", "Tasks left: " + left.size());
            screen.set("primaryButton", button("Keep going", "CONTINUE", null));
            screen.set("secondaryButton", button("Later", "DO_LATER", null));
            return r.put("screenType", "BASELINE_04");
        }
        if (stage > 1) return null;
        session.put("stage", stage + 1);
        if (stage == 0) {
            List<String> ids = new ArrayList<>();
            session.path("subsessionIds").forEach(id -> ids.add(id.asText()));
            sd.put("accuracy", summary(p, ids).get("accuracy").asDouble());
            screen.put("messageText1", "Well done").put("messageText2", "You finished your check");
            screen.set("primaryButton", button("Keep going", "CONTINUE", null));
            screen.set("secondaryButton", button("Take a break", "GO_TO_HOMESCREEN", null));
            return r.put("screenType", "TASK_SUMMARY");
        }
        ObjectNode e = pending(p);
        screen.put("messageText1", "Your check is done");
        if (e == null) {
            screen.put("messageText2", "Your therapist will set your next exercises");
            screen.set("primaryButton", button("OK", "GO_TO_HOMESCREEN", null));
            return r.put("screenType", "BASELINE_07A");
        }
        screen.put("messageText2", "Your exercises are set to your level");
        screen.set("primaryButton", button("Start", "assessment".equals(e.get("type").asText()) ? "START_ASSESSMENT_SESSION" : "START_THERAPY_SESSION", e));
        screen.set("secondaryButton", button("Later", "GO_TO_HOMESCREEN", null));
        return r.put("screenType", "BASELINE_07");
    }

    private static ObjectNode pending(ObjectNode p) {
        for (JsonNode e : p.withArray("schedule"))
            if (!e.path("done").asBoolean() && !e.path("deferred").asBoolean()) return (ObjectNode) e;
        return null;
    }

    private static ObjectNode button(String text, String action, ObjectNode e) {
        ObjectNode b = JSON.createObjectNode().put("text", text).put("action", action);
        if (e != null) b.put("scheduleId", e.get("scheduleId").asInt());
        return b;
    }

    /** The assessment's screens after an assessment session (see assessmentStep); else the home card: subscribe cards for trial/expired customers; a pending assessment may be deferred (to the next session) or done later; else normal cards with the week's activity. */
    ObjectNode next(ObjectNode p, String context) {
        ArrayNode started = p.withArray("sessions");
        ObjectNode last = started.isEmpty() || started.get(started.size() - 1).path("tasks").isEmpty() ? null : (ObjectNode) started.get(started.size() - 1);
        if (last != null && left(p, last).isEmpty())
            for (JsonNode o : p.withArray("schedule")) {
                if (o.get("scheduleId").equals(last.get("scheduleId"))) ((ObjectNode) o).put("done", true);
                if (o.path("deferredTo").asText().equals(last.get("scheduleId").asText())) ((ObjectNode) o).put("deferred", false); // a deferral lasts until its session is done
            }
        ObjectNode step = last == null || !"assessment".equals(last.path("type").asText()) ? null : assessmentStep(p, last, context);
        if (step != null) return step;
        ObjectNode e = pending(p), r = JSON.createObjectNode(), screen = r.putObject("screenData");
        String status = p.path("customerStatus").asText();
        String action = e == null ? null : "assessment".equals(e.get("type").asText()) ? "START_ASSESSMENT_SESSION" : "START_THERAPY_SESSION";
        if (e != null) {
            r.putObject("sessionData").put("homescreenAction", action).put("scheduleId", e.get("scheduleId").asInt());
            screen.set("primaryButton", button("Start", action, e));
        }
        screen.put("messageText1", "Hello " + p.path("username").asText());
        if ("expired".equals(status)) return r.put("screenType", "HOME_SUBSCRIBE_02");
        if ("trial".equals(status)) return r.put("screenType", e == null ? "HOME_SUBSCRIBE_03" : "HOME_SUBSCRIBE_01");
        if (e != null && "assessment".equals(e.get("type").asText()) && !"selected_do_later".equals(context)) {
            ObjectNode later = null;
            for (JsonNode o : p.withArray("schedule"))
                if (later == null && o != e && !o.path("done").asBoolean() && !o.path("deferred").asBoolean()) later = (ObjectNode) o;
            screen.set("secondaryButton", later == null ? button("Later", "DO_LATER", e)
                : button("Later", "DEFER", later).put("deferScheduleId", e.get("scheduleId").asInt()));
            return r.put("screenType", "HOME_NORMAL_02");
        }
        if (e == null || "selected_do_later".equals(context)) {
            screen.set("secondaryButton", button("Later", "GO_TO_HOMESCREEN", null));
            return r.put("screenType", "HOME_NORMAL_02");
        }
        ObjectNode therapy = r.put("screenType", "HOME_NORMAL_01").putObject("therapyData");
        ArrayNode days = therapy.putArray("daysList");
        LocalDate today = LocalDate.now(), sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
        int active = 0;
        for (LocalDate d = sunday; !d.isAfter(today); d = d.plusDays(1)) {
            boolean done = false;
            for (JsonNode day : p.withArray("days")) done |= day.asText().equals(d.toString());
            days.add(done);
            if (done) active++;
        }
        therapy.put("daysText", active + " active days this week");
        return r;
    }

    /** The task results of these sessions and their mean accuracy. */
    private static ObjectNode summary(ObjectNode p, Iterable<String> sessionIds) {
        ObjectNode r = JSON.createObjectNode();
        ArrayNode results = r.putArray("taskResults");
        double sum = 0;
        int scored = 0;
        for (String id : sessionIds)
            for (JsonNode t : p.path("results").path(id)) {
                results.add(t);
                if (t.has("accuracy")) { sum += t.get("accuracy").asDouble(); scored++; }
            }
        return r.put("accuracy", scored == 0 ? 0 : sum / scored);
    }

    /**
     * The task summary of the started session with this id (null when there is none): level (the highest of its tasks', else 1)
     * and task count from its tasks; completed items, accuracy and shortest, average and longest time (seconds) from their
     * uploads; the baseline and its date once set (setBaseline takes the session's accuracy).
     */
    static ObjectNode taskSummary(ObjectNode p, String sessionId, boolean setBaseline) {
        for (JsonNode session : p.withArray("sessions")) {
            if (!session.get("id").asText().equals(sessionId)) continue;
            List<String> ids = new ArrayList<>();
            session.path("subsessionIds").forEach(id -> ids.add(id.asText()));
            ObjectNode sum = summary(p, ids), r = JSON.createObjectNode();
            DoubleSummaryStatistics times = new DoubleSummaryStatistics();
            sum.get("taskResults").forEach(t -> times.accept(t.path("seconds").asDouble()));
            int level = 1;
            for (JsonNode t : session.path("tasks")) level = Math.max(level, t.path("level").asInt(1));
            if (setBaseline) ((ObjectNode) session).put("baseline", sum.get("accuracy").asDouble()).put("baselineDate", LocalDate.now().toString());
            r.put("level", level).put("taskCount", session.path("tasks").size()).put("completedItems", times.getCount())
                .put("accuracy", sum.get("accuracy").asDouble()).put("avgLatency", times.getAverage())
                .put("minLatency", times.getCount() == 0 ? 0 : times.getMin()).put("maxLatency", times.getCount() == 0 ? 0 : times.getMax());
            if (session.has("baseline")) r.put("baseline", session.get("baseline").asDouble()).put("baselineDate", session.get("baselineDate").asText());
            return r;
        }
        return null;
    }

    void register() {
        s.route("GET", "api/v1/patients/{id}/next", c -> {
            ObjectNode p = patient(c);
            return p == null ? error(401, "Unauthorized") : ok(next(p, c.query.get("context")));
        });
        s.route("POST", "api/v1/patients/{id}/sessions", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            for (JsonNode e : p.withArray("schedule")) {
                if (!e.get("scheduleId").asText().equals(c.query.get("scheduleId"))) continue;
                int sessionId = p.withArray("sessions").size() + 1, sub = sessionId * 100 - 1, taskId = 0;
                ObjectNode sd = p.withArray("sessions").addObject().put("id", sessionId).put("scheduleId", e.get("scheduleId").asInt())
                    .put("startTime", new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US).format(new Date()))
                    .put("totalTaskCount", e.withArray("tasks").size()).put("completedTaskCount", 0)
                    .put("homescreenAction", "assessment".equals(e.get("type").asText()) ? "START_ASSESSMENT_SESSION" : "START_THERAPY_SESSION");
                String type = null;
                // A sub-session is each run of tasks of one type.
                for (JsonNode seeded : e.withArray("tasks")) {
                    ObjectNode t = seeded.deepCopy();
                    if (!t.get("taskType").asText().equals(type)) sd.withArray("subsessionIds").add(++sub);
                    type = t.get("taskType").asText();
                    sd.withArray("tasks").add(t.put("sessionId", sub).put("taskId", t.path("taskId").asInt(++taskId)));
                    if (!t.has("resourceUrl")) t.put("resourceUrl", "tasks/" + type + "/");
                }
                ObjectNode answer = sd.deepCopy();
                sd.put("type", e.get("type").asText());
                return ok(answer);
            }
            return error(404, "No such schedule");
        });
        s.route("POST", "api/v1/patients/{id}/sessions/defer", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            for (JsonNode e : p.withArray("schedule"))
                if (e.get("scheduleId").asText().equals(c.query.get("deferScheduleId"))) ((ObjectNode) e).put("deferred", true).put("deferredTo", c.query.get("startScheduleId"));
            return ok(next(p, "tapped_homescreen_button"));
        });
        s.route("GET", "api/v1/patients/{id}/password/requirements", c -> {
            ObjectNode p = patient(c);
            return p == null ? error(401, "Unauthorized") : ok(p.has("passwordRequirements") ? p.get("passwordRequirements") : JSON.createObjectNode());
        });
        s.route("DELETE", "api/v1/patients/{id}", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(403, "You can only delete your own account");
            if (p.path("haveClinician").asBoolean()) return error(409, "Remove your therapist before deleting the account");
            s.accounts.remove(p.get("id").asLong());
            s.tokens.values().removeIf(id -> id == p.get("id").asLong());
            return ok(simple("Your account was deleted"));
        });
        s.route("POST", "api/v1/patients/{id}/therapists", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            for (ObjectNode a : s.accounts.values())
                if ("clinician".equals(a.path("type").asText()) && a.path("username").asText().equalsIgnoreCase(c.body.path("username").asText())
                        && a.path("password").asText().equals(c.body.path("password").asText())) {
                    p.put("haveClinician", true).put("clinicianId", a.get("id").asLong()).put("nickname", c.body.path("nickname").asText());
                    return ok(simple("Therapist added"));
                }
            return error(400, "Wrong therapist user ID or password");
        });
        s.route("DELETE", "api/v1/patients/{id}/therapists", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            if (!p.path("haveClinician").asBoolean()) return error(400, "You have no therapist");
            p.put("haveClinician", false).remove("clinicianId");
            return ok(simple("Therapist removed"));
        });
        s.route("PUT", "api/v1/users/{id}/lefthanded", c -> {
            ObjectNode a = s.accounts.get(Long.parseLong(c.params.get("id")));
            if (c.account() == null || a == null) return error(401, "Unauthorized");
            a.put("isLeftHanded", Boolean.parseBoolean(c.query.get("value")));
            return ok(JSON.createObjectNode().put("isLeftHanded", a.get("isLeftHanded").asBoolean()));
        });
        s.route("GET", "api/v1/audiospeeds", c -> ok(JSON.createObjectNode().put("slower", "0.6").put("slow", "0.8")
            .put("default", "1.0").put("fast", "1.2").put("faster", "1.4")));
        s.route("GET", "api/v1/patients/{id}/summary", c -> {
            ObjectNode p = patient(c);
            return p == null ? error(401, "Unauthorized") : ok(summary(p, java.util.Arrays.asList(c.query.getOrDefault("sessionIds", "").split(","))));
        });
        s.route("GET", "api/v1/patients/{id}/reports/summary", c -> {
            ObjectNode p = patient(c);
            return p == null ? error(401, "Unauthorized") : ok(summary(p, () -> p.path("results").fieldNames()));
        });
        s.route("POST", "api/v1/patients/{id}/summary/email", c ->
            patient(c) == null ? error(401, "Unauthorized") : ok(simple("Report sent to " + c.account().path("email").asText())));
        s.route("GET", "api/v1/patients/{id}/reports/compliance", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode day : p.withArray("days")) {
                LocalDate d = LocalDate.parse(day.asText());
                int count = 0, seconds = 0;
                for (JsonNode session : p.path("results"))
                    for (JsonNode t : session)
                        if (day.equals(t.get("date"))) { count++; seconds += t.path("seconds").asInt(); }
                ObjectNode e = list.addObject();
                e.putObject("date").put("day", d.getDayOfMonth()).put("month", d.getMonthValue()).put("year", d.getYear());
                e.put("duration", seconds).put("completedTaskCount", count);
            }
            return ok(list);
        });
    }
}
