/*
 * Registers three routes on the shared StubServer that check and create entries in its in-memory
 * accounts map. Clinician sign-up stops at the first failed check (email form or reuse, password,
 * accepted terms, address) and returns that single message; the username check and a clinician's
 * new-patient call wrap at most one error through answer(). Uniqueness ignores case, and a patient
 * username may not equal any account's email. The new patient is assigned to the calling
 * clinician.
 */
package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Clinician sign-up (email check, account creation) and a clinician adding a new patient (username check, creation). */
public class ClinicianSignupRoutes {
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private final StubServer s;

    ClinicianSignupRoutes(StubServer s) { this.s = s; }

    private boolean taken(String field, String value) {
        for (ObjectNode a : s.accounts.values())
            if (a.path(field).asText().equalsIgnoreCase(value)) return true;
        return false;
    }

    /** A sign-up answer: success, data, and at most one error on page/field. */
    private static ObjectNode answer(JsonNode data, String page, String field, String error) {
        ObjectNode r = JSON.createObjectNode().put("success", error == null);
        r.set("data", data);
        ArrayNode errors = r.putArray("errors");
        if (error != null) errors.addObject().put("page", page).put("field", field).put("error", error);
        return r;
    }

    private String emailError(String email) {
        if (!email.matches(EMAIL)) return "Please enter a valid email";
        return taken("email", email) ? "This email is already in use" : null;
    }

    private String usernameError(String username) {
        if (username.isBlank()) return "You can't leave this empty";
        return taken("username", username) || taken("email", username) ? "This username is taken" : null;
    }

    void register() {
        s.route("POST", "api/v3/signup/clinician", c -> {
            JsonNode b = c.body;
            String email = b.path("email").asText(""), error = emailError(email);
            if (error == null && b.path("password").asText("").isBlank()) error = "Please enter a password";
            if (error == null && !b.path("acceptedEula").asBoolean()) error = "Please accept the terms";
            if (error == null && (b.path("mailingAddress").asText("").isBlank() || b.path("zipCode").asText("").isBlank())) error = "Please enter your address";
            if (error != null) return ok(JSON.createObjectNode().put("errors", error));
            ObjectNode a = s.addClinician(email, b.get("password").asText());
            for (String f : new String[] {"firstName", "lastName", "phoneNumber", "role", "setting", "privatePractice", "facilityName", "mailingAddress", "zipCode"})
                if (b.hasNonNull(f)) a.set(f, b.get(f));
            return ok(JSON.createObjectNode().put("id", a.get("id").asLong()).put("token", s.issueToken(a.get("id").asLong())));
        });
        s.route("GET", "api/v3/signup/username", c -> {
            String error = usernameError(c.query.getOrDefault("username", ""));
            return ok(answer(JSON.getNodeFactory().booleanNode(error == null), "Account", "username", error));
        });
        s.route("POST", "api/v3/signup/patient-by-clinician", c -> {
            ObjectNode me = c.account();
            if (me == null || !"clinician".equals(me.path("type").asText())) return error(401, "Unauthorized");
            JsonNode b = c.body;
            String username = b.path("username").asText(""), error = usernameError(username);
            int age = b.path("age").asInt(0);
            if (error == null && b.path("password").asText("").isBlank()) error = "Please enter a password";
            if (error == null && (age < 1 || age > 150)) error = "Please enter a valid age";
            if (error == null && (b.path("gender").isNull() || b.path("diagnosis").path("disorders").isEmpty())) error = "You must select an option";
            if (error != null) return ok(answer(null, "Account", "username", error));
            ObjectNode p = s.addAccount("patient", username, null, b.get("password").asText());
            for (String f : new String[] {"age", "gender", "education", "diagnosis"})
                if (b.hasNonNull(f)) p.set(f, b.get(f));
            if (b.hasNonNull("locale")) p.put("locale", b.get("locale").path("code").asText());
            ClinicianRoutes.assign(p, me);
            return ok(answer(JSON.createObjectNode().put("id", p.get("id").asLong()), null, null, null));
        });
    }
}
