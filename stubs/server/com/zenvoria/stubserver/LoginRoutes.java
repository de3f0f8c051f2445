package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.node.ObjectNode;

/** Login with the edition check: an account of the other edition gets the mismatch answer (the app's edition setting names the caller). */
public class LoginRoutes {
    private final StubServer s;

    LoginRoutes(StubServer s) { this.s = s; }

    void register() {
        s.route("POST", "api/v1/login", c -> {
            String name = c.body.path("username").asText();
            ObjectNode a = null;
            for (ObjectNode x : s.accounts.values())
                if (x.path("username").asText().equalsIgnoreCase(name) || x.path("email").asText().equalsIgnoreCase(name)) a = x;
            if (a == null || !a.path("password").asText().equals(c.body.path("password").asText()))
                return error(401, "Invalid username or password");
            String token = s.issueToken(a.get("id").asLong());
            ObjectNode d = JSON.createObjectNode();
            if (!a.get("type").asText().equals(System.getProperty("zenvoria.edition", "patient"))) {
                boolean clinician = a.get("type").asText().equals("clinician");
                String other = clinician ? "clinician" : "patient";
                d.put("message", "Patient and clinician mismatch")
                    .put("html", "<p>This is a " + other + " account. Please use the " + other + " app.</p>")
                    .put("buttonLabel", "Get the " + other + " app")
                    .put("html2", "<p>This is a " + other + " account. Open the " + other + " app to continue.</p>")
                    .put("buttonLabel2", "Open the " + other + " app");
                if (clinician) d.put("clinicianAccessToken", token);
            } else d.put("accessToken", token);
            return ok(JSON.createObjectNode().set("ctdata", d));
        });
    }
}
