package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/** Session, user, password, MFA, app data and preference calls. */
public class UserRoutes {
    private final StubServer s;

    UserRoutes(StubServer s) { this.s = s; }

    private ObjectNode user(ObjectNode account, String token) {
        ObjectNode u = account.deepCopy();
        u.remove("password");
        u.remove("preferences");
        return u.put("isLoggedIn", true).put("accessToken", token);
    }

    private ObjectNode find(String name) {
        for (ObjectNode a : s.accounts.values())
            if (a.path("username").asText().equalsIgnoreCase(name) || a.path("email").asText().equalsIgnoreCase(name)) return a;
        return null;
    }

    private static ObjectNode simple(String success) { return JSON.createObjectNode().put("success", success); }

    private static StubServer.Reply unauthorized() { return error(401, "Unauthorized"); }

    void register() {
        s.route("POST", "api/v1/login", c -> {
            ObjectNode a = find(c.body.path("username").asText());
            if (a == null || !a.path("password").asText().equals(c.body.path("password").asText()))
                return error(401, "Invalid username or password");
            return ok(JSON.createObjectNode().set("ctdata", JSON.createObjectNode().put("accessToken", s.issueToken(a.get("id").asLong()))));
        });
        s.route("POST", "api/v1/login/type", c -> {
            ObjectNode a = find(c.body.path("username").asText());
            return a == null ? error(404, "Unknown user") : ok(JSON.createObjectNode().put("type", a.get("type").asText()));
        });
        s.route("GET", "api/v1/login/check", c -> {
            ObjectNode a = c.account();
            if (a == null) return unauthorized();
            return ok(JSON.createObjectNode().put("mfaRequired", s.mfaCodes.containsKey(a.get("id").asText())).put("userId", a.get("id").asText()));
        });
        s.route("POST", "api/v1/mfa/validate", c -> {
            String code = s.mfaCodes.get(c.query.get("userId"));
            boolean right = code != null && code.equals(c.query.get("otp"));
            if (right) s.mfaCodes.remove(c.query.get("userId"));
            return ok(JSON.createObjectNode().put("success", right).put("message", right ? "Verified" : "Invalid code"));
        });
        s.route("POST", "api/v1/mfa/reset", c -> {
            boolean known = s.mfaCodes.containsKey(c.query.get("userId"));
            return ok(JSON.createObjectNode().put("success", known).put("message", known ? "Code sent" : "Unknown user"));
        });
        s.route("GET", "api/v1/user", c -> {
            ObjectNode a = c.account();
            if (a == null) return unauthorized();
            if (s.mfaCodes.containsKey(a.get("id").asText())) return error(403, "MFA required");
            return ok(JSON.createObjectNode().set("ctdata", user(a, c.token)));
        });
        s.route("GET", "api/v1/users/{id}", c -> {
            if (c.account() == null) return unauthorized();
            ObjectNode a = s.accounts.get(Long.parseLong(c.params.get("id")));
            return a == null ? error(404, "Unknown user") : ok(user(a, null));
        });
        s.route("PUT", "api/v1/users/{id}", c -> {
            ObjectNode me = c.account(), a = s.accounts.get(Long.parseLong(c.params.get("id")));
            // The user, or the clinician of the patient, may update it.
            if (me == null || a == null || me != a && me.get("id").asLong() != a.path("clinicianId").asLong(-1)) return unauthorized();
            // Only what a user edits; the flags are the server's own.
            for (String f : List.of("firstName", "lastName", "nickname", "email", "age", "phoneNumber"))
                if (c.body.has(f)) a.set(f, c.body.get(f));
            return ok(simple("User updated"));
        });
        s.route("POST", "api/v1/logout", c -> {
            Long id = s.tokens.remove(c.token);
            if (id == null) return unauthorized();
            s.accounts.get(id).remove("pushToken"); // the device stops getting pushes when its session ends
            return ok(simple("Logged out"));
        });
        s.route("POST", "api/v1/password/forgot", c -> {
            List<ObjectNode> found = new ArrayList<>();
            for (ObjectNode a : s.accounts.values())
                if (a.path("email").asText().equalsIgnoreCase(c.query.get("account"))) found.add(a);
            ObjectNode r = JSON.createObjectNode();
            if (found.size() > 1) r.put("tooManyAccountsForEmail", "More than one account uses this email. Please enter your username.");
            else if (found.size() == 1) r.put("success", "A link to reset your password was sent to " + found.get(0).get("email").asText());
            return ok(r);
        });
        s.route("POST", "api/v1/password/change", c -> {
            ObjectNode a = c.account();
            if (a == null) return unauthorized();
            if (!a.get("password").asText().equals(c.body.path("oldPassword").asText())) return error(400, "Wrong password");
            a.put("password", c.body.path("newPassword").asText()).put("promptChangePassword", false);
            return ok(simple("Password changed"));
        });
        s.route("POST", "api/v1/password/prompt", c -> {
            ObjectNode a = c.account();
            if (a == null) return unauthorized();
            a.put("promptChangePassword", Boolean.parseBoolean(c.query.get("flag")));
            return ok(simple("Saved"));
        });
        s.route("GET", "api/v1/ping", c -> ok(simple("[Version 1.0]")));
        s.route("GET", "api/v1/appdata", c -> ok(s.appData));
        s.route("GET", "api/v1/signup/post", c ->
            c.account() == null ? unauthorized() : ok(JSON.createObjectNode().set("audio", s.postSignupAudio)));
        s.route("GET", "api/v1/users/{id}/preferences/{key}", c -> preference(c, null));
        s.route("PUT", "api/v1/users/{id}/preferences/{key}", c -> preference(c, c.query.get("value")));
        s.route("POST", "api/v1/users/{id}/pushtoken", c -> {
            if (c.account() == null) return unauthorized();
            s.accounts.get(c.account().get("id").asLong()).put("pushToken", c.query.get("token"));
            return ok(simple("Registered"));
        });
        s.route("POST", "api/v1/users/{id}/pushtoken/cancel", c -> {
            if (c.account() == null) return unauthorized();
            c.account().remove("pushToken");
            return ok(simple("Cancelled"));
        });
    }

    /** Reads (value null) or sets a preference of the caller's account or of a patient the caller manages. */
    private StubServer.Reply preference(StubServer.Call c, String value) {
        if (c.account() == null) return unauthorized();
        ObjectNode a = s.accounts.get(Long.parseLong(c.params.get("id")));
        if (a == null) return error(404, "Unknown user");
        ObjectNode prefs = (ObjectNode) a.get("preferences");
        String key = c.params.get("key");
        if (value != null) prefs.put(key, value);
        JsonNode v = prefs.get(key);
        return ok(JSON.createObjectNode().put("name", key).put("value", v == null ? null : v.asText()).put("isError", v == null));
    }
}
