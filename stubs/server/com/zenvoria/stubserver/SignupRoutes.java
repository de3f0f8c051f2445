package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/** Sign-up: locales, account creation, the form's pages, phone and therapist, EULA, email check. */
public class SignupRoutes {
    static final List<String> SINCE = List.of("LT_3_MONTHS", "3_TO_12_MONTHS", "1_TO_2_YEARS", "2_TO_5_YEARS", "GT_5_YEARS");
    /** The terms every account accepts; tests may change them. */
    public String eula = "<html><body><h1>Terms of use</h1><p>Use the app for your own therapy.</p></body></html>";
    private final StubServer s;

    SignupRoutes(StubServer s) { this.s = s; }

    private boolean taken(String email) {
        for (ObjectNode a : s.accounts.values())
            if (a.path("email").asText().equalsIgnoreCase(email) || a.path("username").asText().equalsIgnoreCase(email)) return true;
        return false;
    }

    private static JsonNode page(JsonNode form, String name) {
        for (JsonNode p : form) if (name.equals(p.path("page_name").asText())) return p;
        return null;
    }

    private static ObjectNode answer(ArrayNode errors, ObjectNode data) {
        ObjectNode r = JSON.createObjectNode().put("success", errors.isEmpty());
        r.set("errors", errors);
        if (errors.isEmpty()) r.set("data", data);
        return r;
    }

    private static void refuse(ArrayNode errors, String page, String field, String message) {
        errors.addObject().put("page", page).put("field", field).put("error", message);
    }

    /** The Diagnosis page's own rules: a goal, a condition, an "Other" with words, a known "since". */
    private static void checkDiagnosis(JsonNode d, ArrayNode errors) {
        if (d.path("skills").size() == 0) refuse(errors, "Diagnosis", "skills", "You must select an option");
        if (d.path("disorders").size() == 0) refuse(errors, "Diagnosis", "disorders", "You must select an option");
        for (JsonNode x : d.path("disorders"))
            if ("Other".equals(x.path("name").asText()) && x.path("detail").asText().isBlank()) refuse(errors, "Diagnosis", "disorders", "You can't leave this empty");
        if (!SINCE.contains(d.path("since").asText())) refuse(errors, "Diagnosis", "since", "You can't leave this empty");
    }

    private ObjectNode ids(ObjectNode a, String token) {
        return JSON.createObjectNode().put("id", a.get("id").asLong()).put("token", token);
    }

    void register() {
        s.route("GET", "api/v1/locales", c -> {
            ArrayNode l = JSON.createArrayNode();
            l.addObject().put("id", 1).put("name", "English (US)").put("code", "en_US").put("displayOrder", 1);
            l.addObject().put("id", 2).put("name", "Español").put("code", "es_US").put("displayOrder", 2);
            return ok(l);
        });
        s.route("POST", "api/v3/signup/create", c -> {
            ArrayNode errors = JSON.createArrayNode();
            JsonNode account = page(c.body, "Account"), language = page(c.body, "Language");
            String email = account == null ? null : account.path("email").asText(null);
            if (email != null && taken(email)) refuse(errors, "Account", "email", "An account with this email already exists");
            if (account != null && account.path("password").asText().isBlank()) refuse(errors, "Account", "password", "You can't leave this empty");
            if (language == null || language.path("locale").path("code").asText().isEmpty()) refuse(errors, "Language", "language", "You must select an option");
            if (!errors.isEmpty()) return ok(answer(errors, null));
            String type = account != null && "clinician".equals(account.path("type").asText()) ? "clinician" : "patient";
            ObjectNode a = s.addAccount(type, email, email, account == null ? null : account.path("password").asText());
            a.put("acceptedEULA", false).put("haveSkills", false).put("locale", language.path("locale").path("code").asText());
            if (email == null) a.put("username", "patient" + a.get("id").asLong());
            return ok(answer(errors, ids(a, s.issueToken(a.get("id").asLong())).put("resourceZipUrl", (String) null)));
        });
        s.route("POST", "api/v3/signup/diagnosis", c -> {
            ObjectNode a = c.account();
            if (a == null) return error(401, "Unauthorized");
            ArrayNode errors = JSON.createArrayNode();
            checkDiagnosis(c.body, errors);
            if (errors.isEmpty()) a.set("diagnosis", c.body);
            a.put("haveSkills", errors.isEmpty() || a.path("haveSkills").asBoolean());
            return ok(answer(errors, ids(a, c.token)));
        });
        s.route("POST", "api/v3/signup/complete", c -> {
            ObjectNode a = c.account();
            if (a == null) return error(401, "Unauthorized");
            ArrayNode errors = JSON.createArrayNode();
            JsonNode d = page(c.body, "Diagnosis"), info = page(c.body, "AdditionalInfo"), lead = page(c.body, "Leadsource");
            if (d == null) refuse(errors, "Diagnosis", "skills", "You must select an option"); else checkDiagnosis(d, errors);
            String phone = info == null ? "" : info.path("phoneNumber").asText();
            if (!phone.isEmpty() && !phone.matches("\\+?[0-9 ()-]{7,20}")) refuse(errors, "AdditionalInfo", "phoneNumber", "Please enter a valid phone number");
            if (lead != null && lead.path("leadsource").isNull()) refuse(errors, "Leadsource", "leadsource", "You can't leave this empty");
            if (!errors.isEmpty()) return ok(answer(errors, null));
            a.set("diagnosis", d);
            a.put("phoneNumber", phone).put("haveSkills", true).put("signupComplete", true);
            if (lead != null) a.set("leadsource", lead);
            if (a.withArray("schedule").isEmpty()) HomeRoutes.schedule(a, 1, "assessment"); // a new patient starts with the assessment
            return ok(answer(errors, ids(a, c.token)));
        });
        s.route("POST", "api/v3/signup/{userId}/phone", c -> {
            ObjectNode a = c.account();
            if (a == null || !a.get("id").asText().equals(c.params.get("userId"))) return error(401, "Unauthorized");
            ArrayNode errors = JSON.createArrayNode();
            boolean assisted = c.body.path("clinicianAssisted").asInt(-1) == 0;
            if (assisted && !c.body.path("clinicianEmail").asText().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                refuse(errors, "AdditionalInfo", "clinician email", "Please enter a valid email");
            if (assisted && c.body.path("clinicianInfo").asText().isBlank()) refuse(errors, "AdditionalInfo", "clinician location", "You can't leave this empty");
            if (!errors.isEmpty()) return new StubServer.Reply(400, answer(errors, null).put("message", "Invalid therapist details"));
            a.put("phoneNumber", c.body.path("phoneNumber").asText()).put("haveClinician", assisted)
                .put("clinicianEmail", c.body.path("clinicianEmail").asText(null)).put("clinicianInfo", c.body.path("clinicianInfo").asText(null));
            return ok(answer(errors, ids(a, c.token)));
        });
        s.route("GET", "api/v3/signup/email", c -> {
            String email = c.query.getOrDefault("email", "");
            ArrayNode errors = JSON.createArrayNode();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) refuse(errors, "Account", "email", "Please enter a valid email");
            else if (taken(email)) refuse(errors, "Account", "email", "An account with this email already exists");
            return ok(answer(errors, JSON.createObjectNode().put("valid", errors.isEmpty())));
        });
        s.route("GET", "api/v1/eula", c -> ok(eula));
        s.route("POST", "api/v1/eula/accept", c -> {
            ObjectNode a = c.account();
            if (a == null) return error(401, "Unauthorized");
            a.put("acceptedEULA", true);
            return ok(JSON.createObjectNode().put("success", "EULA accepted"));
        });
    }
}
