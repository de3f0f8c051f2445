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
import java.util.Locale;

/**
 * Patient home calls. A patient's "schedule" holds scheduled sessions (scheduleId, type therapy|assessment,
 * taskTypes, done, deferred); "days" holds ISO dates with finished sessions; "results" per session id the task results.
 */
public class HomeRoutes {
    private final StubServer s;

    HomeRoutes(StubServer s) { this.s = s; }

    private ObjectNode patient(StubServer.Call c) {
        ObjectNode a = c.account();
        return a != null && a.get("id").asText().equals(c.params.get("id")) ? a : null;
    }

    private static ObjectNode simple(String success) { return JSON.createObjectNode().put("success", success); }

    /** Adds a scheduled session of the given type ("therapy" or "assessment") with these task types. */
    public static ObjectNode schedule(ObjectNode patient, int scheduleId, String type, String... taskTypes) {
        ObjectNode e = patient.withArray("schedule").addObject().put("scheduleId", scheduleId).put("type", type);
        for (String t : taskTypes) e.withArray("taskTypes").add(t);
        return e;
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

    /** The home card: subscribe cards for trial/expired customers; a pending assessment may be deferred (to the next session) or done later; else normal cards with the week's activity. */
    ObjectNode next(ObjectNode p, String context) {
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
        for (String id : sessionIds)
            for (JsonNode t : p.path("results").path(id)) { results.add(t); sum += t.path("accuracy").asDouble(); }
        return r.put("accuracy", results.size() == 0 ? 0 : sum / results.size());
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
                int sessionId = p.withArray("sessions").size() + 1;
                p.withArray("sessions").add(sessionId);
                ObjectNode sd = JSON.createObjectNode().put("id", sessionId).put("scheduleId", e.get("scheduleId").asInt())
                    .put("startTime", new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US).format(new Date()))
                    .put("totalTaskCount", e.withArray("taskTypes").size()).put("completedTaskCount", 0)
                    .put("homescreenAction", "assessment".equals(e.get("type").asText()) ? "START_ASSESSMENT_SESSION" : "START_THERAPY_SESSION");
                int i = 0;
                for (JsonNode t : e.withArray("taskTypes")) {
                    sd.withArray("tasks").addObject().put("sessionId", sessionId * 100 + i).put("taskType", t.asText())
                        .put("resourceUrl", "tasks/" + t.asText() + "/");
                    sd.withArray("subsessionIds").add(sessionId * 100 + i++);
                }
                return ok(sd);
            }
            return error(404, "No such schedule");
        });
        s.route("POST", "api/v1/patients/{id}/sessions/defer", c -> {
            ObjectNode p = patient(c);
            if (p == null) return error(401, "Unauthorized");
            for (JsonNode e : p.withArray("schedule"))
                if (e.get("scheduleId").asText().equals(c.query.get("deferScheduleId"))) ((ObjectNode) e).put("deferred", true);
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
                if ("clinician".equals(a.path("type").asText()) && a.path("username").asText().equalsIgnoreCase(c.query.get("username"))
                        && a.path("password").asText().equals(c.query.get("password"))) {
                    p.put("haveClinician", true).put("clinicianId", a.get("id").asLong()).put("nickname", c.query.get("nickname"));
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
                ObjectNode e = list.addObject();
                e.putObject("date").put("day", d.getDayOfMonth()).put("month", d.getMonthValue()).put("year", d.getYear());
                e.put("duration", 900).put("completedTaskCount", p.path("results").size());
            }
            return ok(list);
        });
    }
}
