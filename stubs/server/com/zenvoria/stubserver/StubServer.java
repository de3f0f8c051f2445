// Stand-in for the app's REST server: a local HTTP server with in-memory data, started by tests.
package com.zenvoria.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Areas register their routes in their own classes (see UserRoutes); seed data comes from the caller. */
public class StubServer implements AutoCloseable {
    public static final ObjectMapper JSON = new ObjectMapper();

    public interface Handler { Reply handle(Call call) throws Exception; }

    public static final class Reply {
        final int status;
        final Object body;
        public Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    public final class Call {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
        public final JsonNode body;
        public final String token;
        Call(HttpExchange ex, Map<String, String> pathParams) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            params.putAll(pathParams);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) fields(raw, query::put);
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                ObjectNode form = JSON.createObjectNode(); // a form's fields, read like a JSON body's
                fields(new String(bytes, StandardCharsets.UTF_8), form::put);
                body = form;
            } else body = bytes.length == 0 ? JSON.createObjectNode() : JSON.readTree(bytes);
            token = ex.getRequestHeaders().getFirst("Authorization");
        }
        private void fields(String raw, BiConsumer<String, String> put) throws IOException {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                put.accept(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        /** The signed-in account of this call's token, or null. */
        public ObjectNode account() { return token == null ? null : accounts.get(tokens.get(token)); }
    }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names; final Handler handler;
        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method; this.pattern = pattern; this.names = names; this.handler = handler;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Accounts by id: the user fields plus "password". */
    public final Map<Long, ObjectNode> accounts = new HashMap<>();
    /** Access tokens to account ids. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** What GET api/v1/appdata answers and the post-signup audio map; tests fill them. */
    public final ObjectNode appData = JSON.createObjectNode();
    public final ObjectNode postSignupAudio = JSON.createObjectNode();
    /** One-time MFA codes by user id (as text); tests set them. */
    public final Map<String, String> mfaCodes = new HashMap<>();
    /** Every call received, in order. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    public final HelpRoutes help = new HelpRoutes(this);
    public final SubscriptionRoutes subscriptions = new SubscriptionRoutes(this);
    public final TaskRoutes tasks = new TaskRoutes(this);
    public final SignupRoutes signup = new SignupRoutes(this);

    public StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::dispatch);
        new UserRoutes(this).register();
        new LoginRoutes(this).register();
        new HomeRoutes(this).register();
        new ClinicianRoutes(this).register();
        new ClinicianSignupRoutes(this).register();
        help.register();
        subscriptions.register();
        tasks.register();
        signup.register();
        http.start();
    }

    private static StubServer shared;

    /** The one server of this test run; the app's base URL setting (zenvoria.baseUrl) points at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer();
            System.setProperty("zenvoria.baseUrl", shared.baseUrl());
            System.setProperty("zenvoria.resources.url", shared.baseUrl() + "resources/");
        }
        return shared;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Registers a route; "{name}" segments become path parameters. */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(0, new Route(method, Pattern.compile("/" + path.replaceAll("\\{\\w+}", "([^/]+)")), names, handler));
    }

    public synchronized ObjectNode addAccount(String type, String username, String email, String password) {
        ObjectNode a = JSON.createObjectNode();
        long id = ids.incrementAndGet();
        a.put("id", id).put("username", username).put("email", email).put("type", type).put("password", password)
            .put("acceptedEULA", true).put("isDemo", false).put("promptChangePassword", false).put("isLeftHanded", false)
            .put("isAccountActive", true).put("doNotContact", false).put("managedByNPE", false).put("haveClinician", false)
            .put("haveSkills", true).put("customerStatus", "active");
        a.putObject("preferences");
        accounts.put(id, a);
        return a;
    }

    public ObjectNode addPatient(String email, String password) { return addAccount("patient", email, email, password); }

    public ObjectNode addClinician(String email, String password) { return addAccount("clinician", email, email, password); }

    public String issueToken(long accountId) {
        String token = UUID.randomUUID().toString();
        synchronized (this) { tokens.put(token, accountId); }
        return token;
    }

    public static Reply ok(Object body) { return new Reply(200, body); }

    public static Reply error(int status, String message) {
        return new Reply(status, JSON.createObjectNode().put("error", message));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply = new Reply(404, JSON.createObjectNode().put("error", "Not found"));
        try {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(ex.getRequestURI().getPath());
                if (!r.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < r.names.size(); i++) params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                Call call = new Call(ex, params);
                calls.add(call);
                synchronized (this) { reply = r.handler.handle(call); }
                break;
            }
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : JSON.writeValueAsBytes(reply.body);
        ex.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "application/octet-stream" : "application/json");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    @Override
    public void close() { http.stop(0); }
}
