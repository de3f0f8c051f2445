/*
 * Registers routes on the shared StubServer. Any {name}.zip returns one zip built from the
 * resources map. The bot routes read or set an account's onBot flag. Push clicks append their
 * messageId to clicks.
 */
package com.zenvoria.stubserver;

import static com.zenvoria.stubserver.StubServer.JSON;
import static com.zenvoria.stubserver.StubServer.error;
import static com.zenvoria.stubserver.StubServer.ok;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Resource zips, bot status and push-notification clicks. */
public class HelpRoutes {
    private final StubServer s;
    /** Files of the resource zip: path in the zip to content; tests fill it. */
    public final Map<String, String> resources = new TreeMap<>();
    /** Push-notification message ids whose click was logged. */
    public final List<String> clicks = new ArrayList<>();

    HelpRoutes(StubServer s) { this.s = s; }

    private ObjectNode target(StubServer.Call c) { return c.account() == null ? null : s.accounts.get(Long.parseLong(c.params.get("id"))); }

    void register() {
        s.route("GET", "{name}.zip", c -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, String> e : resources.entrySet()) {
                    zip.putNextEntry(new ZipEntry(e.getKey()));
                    zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                }
            }
            return ok(bytes.toByteArray());
        });
        s.route("GET", "api/v1/users/{id}/bot", c -> {
            ObjectNode a = target(c);
            return a == null ? error(401, "Unauthorized") : ok(JSON.createObjectNode().put("onBot", a.path("onBot").asBoolean()));
        });
        s.route("POST", "api/v1/users/{id}/bot", c -> bot(c, true));
        s.route("POST", "api/v1/users/{id}/bot/remove", c -> bot(c, false));
        s.route("POST", "api/v1/users/{id}/pushclick", c -> {
            if (c.account() == null) return error(401, "Unauthorized");
            clicks.add(c.query.get("messageId"));
            return ok(JSON.createObjectNode().put("success", "Logged"));
        });
    }

    private StubServer.Reply bot(StubServer.Call c, boolean on) {
        ObjectNode a = target(c);
        if (a == null) return error(401, "Unauthorized");
        a.put("onBot", on);
        return ok(JSON.createObjectNode().put("success", on ? "Added" : "Removed"));
    }
}
