package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A clinician's patients (a patient account holds "clinicianId"), their removal, transfer and credentials,
 * a session's task summary (from HomeRoutes) and homework invitations
 * (kept in the patient's "invitations").
 */
public class ClinicianRoutes {
    private final StubServer s;

    ClinicianRoutes(StubServer s) { this.s = s; }

    /** Links a patient account to a clinician account. */
    public static void assign(ObjectNode patient, ObjectNode clinician) {
        // Both fields are set together; the routes below decide ownership by clinicianId alone,
        // and discharge clears both.
        patient.put("clinicianId", clinician.get("id").asLong()).put("haveClinician", true);
    }

    private ObjectNode clinician(StubServer.Call c) {
        ObjectNode a = c.account();
        // The signed-in account's id, read as text, must equal the {id} path parameter and its
        // type must be clinician; otherwise null, which callers turn into 401.
        return a != null && a.get("id").asText().equals(c.params.get("id")) && "clinician".equals(a.path("type").asText()) ? a : null;
    }

    private List<ObjectNode> patients(ObjectNode clinician) {
        // The TreeMap keyed by account id gives patients in ascending id order whatever order
        // accounts iterates in, so the pages served by home stay stable; a missing clinicianId
        // reads as -1.
        TreeMap<Long, ObjectNode> found = new TreeMap<>();
        for (ObjectNode a : s.accounts.values())
            if (a.path("clinicianId").asLong(-1) == clinician.get("id").asLong()) found.put(a.get("id").asLong(), a);
        return new ArrayList<>(found.values());
    }

    private ObjectNode patient(StubServer.Call c, ObjectNode clinician) {
        ObjectNode p = s.accounts.get(Long.parseLong(c.params.get("patientId")));
        // A patient of another clinician gives null just as an unknown id does, so callers answer
        // both with the same 404.
        return p != null && p.path("clinicianId").asLong(-1) == clinician.get("id").asLong() ? p : null;
    }

    private static ObjectNode user(ObjectNode a) {
        // Works on a deep copy, so removing the private fields and setting isLoggedIn never
        // touches the stored account.
        ObjectNode u = a.deepCopy();
        u.remove(List.of("password", "preferences", "invitations"));
        return u.put("isLoggedIn", false);
    }

    private static String name(ObjectNode p) {
        String n = p.path("nickname").asText("");
        // A non-empty nickname wins; otherwise the username is used, e.g. nickname "" and username
        // "u1" give "u1".
        return n.isEmpty() ? p.path("username").asText() : n;
    }

    private static ObjectNode simple(String success) { return JSON.createObjectNode().put("success", success); }

    private boolean emailTaken(String email, ObjectNode except) {
        // Case-insensitive match on every account except the one passed, compared by reference, so
        // an account's own email is not a clash; passing null checks every account.
        for (ObjectNode a : s.accounts.values())
            if (a != except && a.path("email").asText().equalsIgnoreCase(email)) return true;
        return false;
    }

    void register() {
        s.route("GET", "api/v1/clinicians/{id}/patients", c -> {
            ObjectNode me = clinician(c);
            if (me == null) return error(401, "Unauthorized");
            ArrayNode list = JSON.createArrayNode();
            for (ObjectNode p : patients(me)) list.add(user(p));
            return ok(list);
        });
        s.route("GET", "api/v1/clinicians/{id}/home", c -> {
            ObjectNode me = clinician(c);
            if (me == null) return error(401, "Unauthorized");
            List<ObjectNode> all = patients(me);
            // Paging is zero-based: with pageSize 20 and 45 patients, page 1 lists indexes 20 to
            // 39, page 2 lists 40 to 44, and page 3 gives an empty list while totalPatients still
            // reports 45.
            int page = Integer.parseInt(c.query.getOrDefault("page", "0")), size = Integer.parseInt(c.query.getOrDefault("pageSize", "20"));
            ObjectNode r = JSON.createObjectNode().put("page", page).put("pageSize", size).put("totalPatients", all.size());
            ArrayNode list = r.putArray("patients");
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) list.add(user(all.get(i)));
            return ok(r);
        });
        s.route("POST", "api/v1/clinicians/{id}/patients", c -> {
            ObjectNode me = clinician(c);
            if (me == null) return error(401, "Unauthorized");
            // A patient is found by case-insensitive username and exact password; the first match
            // in accounts order wins.
            for (ObjectNode p : s.accounts.values())
                if ("patient".equals(p.path("type").asText()) && p.path("username").asText().equalsIgnoreCase(c.body.path("patientUsername").asText())
                        && p.path("password").asText().equals(c.body.path("patientPassword").asText())) {
                    // Only a patient already linked to this clinician is rejected; one linked to
                    // another clinician is moved over by assign.
                    if (p.path("clinicianId").asLong(-1) == me.get("id").asLong()) return error(400, "This client is already in your list");
                    assign(p, me);
                    // The nickname is stored only when given and non-empty, so the reply's name
                    // falls back to the username otherwise.
                    if (!c.body.path("patientNickname").asText("").isEmpty()) p.put("nickname", c.body.get("patientNickname").asText());
                    return ok(simple(name(p) + " was added to your clients"));
                }
            return error(400, "Invalid username or password");
        });
        s.route("POST", "api/v1/clinicians/{id}/patients/{patientId}/discharge", c -> {
            ObjectNode me = clinician(c);
            if (me == null) return error(401, "Unauthorized");
            ObjectNode p = patient(c, me);
            if (p == null) return error(404, "Not your client");
            // The link is dropped before any branch runs, so every successful discharge,
            // discontinue included, leaves the patient without a clinician.
            p.remove("clinicianId");
            p.put("haveClinician", false);
            String email = c.body.path("invitationEmail").asText("");
            // discontinue takes precedence: invitationEmail and careGiver are then ignored and the
            // account is marked inactive.
            if (c.body.path("discontinue").asBoolean()) {
                p.put("isAccountActive", false);
                return ok(simple(name(p) + " was discontinued"));
            }
            if (!email.isEmpty() || c.body.path("careGiver").asBoolean()) {
                if (!email.isEmpty()) {
                    // The patient's own current email does not count as taken; a free address
                    // replaces it and queues a transfer invitation.
                    if (emailTaken(email, p)) return error(400, "This email is already in use");
                    p.put("email", email);
                    p.withArray("invitations").add(JSON.createObjectNode().put("email", email).put("kind", "transfer"));
                }
                // careGiver is stored as sent, so leaving it out writes false.
                p.put("careGiver", c.body.path("careGiver").asBoolean());
                return ok(simple(name(p) + " now has a direct account"));
            }
            return ok(simple(name(p) + " was removed from your care"));
        });
        s.route("PUT", "api/v1/clinicians/{id}/patients/{patientId}/credentials", c -> {
            ObjectNode me = clinician(c);
            if (me == null) return error(401, "Unauthorized");
            ObjectNode p = patient(c, me);
            if (p == null) return error(404, "Not your client");
            String username = c.body.path("username").asText(""), password = c.body.path("password").asText("");
            // Other accounts' usernames are compared case-insensitively; the patient's own does
            // not count. An empty field below leaves the stored value unchanged.
            for (ObjectNode a : s.accounts.values())
                if (a != p && a.path("username").asText().equalsIgnoreCase(username)) return error(400, "This username is taken");
            if (!username.isEmpty()) p.put("username", username);
            if (!password.isEmpty()) p.put("password", password);
            return ok(simple("Saved"));
        });
        s.route("GET", "api/v1/email/validate", c -> {
            String email = c.query.getOrDefault("email", "");
            return ok(JSON.createObjectNode().put("valid", email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && !emailTaken(email, null)));
        });
        s.route("POST", "api/v1/clinicians/{id}/patients/{patientId}/invite", c -> {
            ObjectNode me = c.account();
            if (me == null || !me.get("id").asText().equals(c.params.get("id"))) return error(401, "Unauthorized");
            // a clinician invites its client; a patient signed in to the clinician edition, only itself
            ObjectNode p = me.get("id").asText().equals(c.params.get("patientId")) ? me : clinician(c) == null ? null : patient(c, me);
            if (p == null) return error(404, "Not your client");
            String email = c.query.getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Please enter a valid email");
            // Each call appends a new entry, so repeated invites to one address pile up; any entry
            // also stops summary from offering its homework prompt.
            ObjectNode mail = p.withArray("invitations").addObject().put("email", email).put("kind", "homework");
            // The coupon is kept only when the query carries that key, even if its value is empty.
            if (c.query.containsKey("coupon")) mail.put("coupon", c.query.get("coupon"));
            return ok(simple("An invitation was sent to " + email));
        });
        // The GET reads the summary; the POST passes setBaseline true to HomeRoutes.taskSummary
        // and replies in the same shape.
        s.route("GET", "api/v1/patients/{patientId}/sessions/{sessionId}/summary", c -> summary(c, false));
        s.route("POST", "api/v1/patients/{patientId}/sessions/{sessionId}/baseline", c -> summary(c, true));
    }

    /** One session's task summary (HomeRoutes.taskSummary) for the patient or the patient's clinician. */
    private StubServer.Reply summary(StubServer.Call c, boolean setBaseline) {
        ObjectNode me = c.account();
        ObjectNode p = s.accounts.get(Long.parseLong(c.params.get("patientId")));
        if (me == null) return error(401, "Unauthorized");
        // Reference comparison: true only when c.account() returned the very node stored under
        // patientId.
        boolean self = me == p;
        // Any other caller must be the patient's clinician; a stranger and an unknown patientId
        // both get 404.
        if (p == null || !self && p.path("clinicianId").asLong(-1) != me.get("id").asLong()) return error(404, "Not your client");
        ObjectNode r = HomeRoutes.taskSummary(p, c.params.get("sessionId"), setBaseline);
        // A null from taskSummary means that session was not found for this patient.
        if (r == null) return error(404, "Unknown session");
        // A missing invitations field is a missing node whose isEmpty is true, so it counts as
        // having no invitations; patient 12, for example, is offered coupon HOME-12.
        if (!p.path("hasDoneHomework").asBoolean() && p.path("invitations").isEmpty())
            r.putObject("homeworkPrompt").put("title", "Invite " + name(p) + " to homework?")
                .put("message", "Clients who practise at home improve faster.").put("couponCode", "HOME-" + p.get("id").asText());
        return ok(r);
    }
}
