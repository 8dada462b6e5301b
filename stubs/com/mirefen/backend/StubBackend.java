// Stand-in for the app's REST backend, which is not among the sources: a small in-memory HTTP
// server answering the endpoints listed in utilities/Apis.kt, seeded from data.json.
package com.mirefen.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> ROUTES = Set.of("POST oauth/signin", "POST user/sign-out",
            "GET user/technician-status", "POST user/update-status", "GET ticket/ticket-list",
            "POST ticket/update-status", "POST ticket/upload-image", "POST ticket/raise-problem",
            "POST reason/reason-list", "GET user/avg-time");
    private static final List<String> UPDATE_FIELDS = List.of("iTicketId", "iStatus", "iStep", "iReasonId",
            "vRemark", "vVisitFeedBack", "isClosed", "vNote", "vLatitude", "vLongitude");
    private static final Set<Integer> TICKET_STATUSES = Set.of(2, 3, 4, 6, 8);

    private record Part(String filename, String type, byte[] data) {}
    private record Image(String type, byte[] data) {}

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, JsonObject> technicians = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tickets = new LinkedHashMap<>();
    private final JsonArray reasons;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private int imageCounter;

    private StubBackend(int port, Reader data) throws IOException {
        JsonObject root = GSON.fromJson(data, JsonObject.class);
        for (JsonElement e : root.getAsJsonArray("technicians")) technicians.put(str(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.has("state")) t.addProperty("state", "open");
            tickets.put(t.get("iTickteId").getAsInt(), t);
        }
        reasons = root.has("reasons") ? root.getAsJsonArray("reasons") : new JsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubBackend start(int port) {
        InputStream in = StubBackend.class.getResourceAsStream("data.json");
        if (in == null) throw new IllegalStateException("com/mirefen/backend/data.json is not on the classpath");
        try (Reader r = new InputStreamReader(in, UTF_8)) { return new StubBackend(port, r); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static StubBackend start(int port, Reader data) {
        try { return new StubBackend(port, data); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized JsonObject ticket(int id) {
        JsonObject t = tickets.get(id);
        return t == null ? null : GSON.fromJson(GSON.toJson(t), JsonObject.class);
    }

    public synchronized int technicianStatus(String mobile) {
        JsonObject t = technicians.get(mobile);
        if (t == null) throw new IllegalArgumentException("Unknown technician " + mobile);
        return t.get("status").getAsInt();
    }

    public synchronized void expireSessions() { sessions.clear(); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubBackend backend = args.length > 1 ? start(port, new StringReader(Files.readString(Path.of(args[1])))) : start(port);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String route = ex.getRequestMethod() + " " + path;
            int status = 200;
            String out;
            try {
                if (route.startsWith("GET images/")) {
                    Image img;
                    synchronized (this) { img = images.get(path.substring("images/".length())); }
                    if (img == null) throw new HttpError(404, "Image not found");
                    send(ex, 200, img.type(), img.data());
                    return;
                }
                if (!ROUTES.contains(route)) throw new HttpError(404, "Unknown endpoint: " + route);
                synchronized (this) { out = GSON.toJson(dispatch(route, ex, body)); }
            } catch (HttpError e) {
                status = e.code;
                out = GSON.toJson(message(e.getMessage()));
            } catch (RuntimeException e) {
                status = 500;
                out = GSON.toJson(message("Internal error: " + e));
            }
            send(ex, status, "application/json; charset=utf-8", out.getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(String route, HttpExchange ex, byte[] body) {
        if (route.equals("POST oauth/signin")) return signIn(form(ex, body));
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String key = header == null ? "" : header.trim().replaceFirst("(?i)^Bearer\\s+", "");
        String mobile = sessions.get(key);
        if (mobile == null) throw new HttpError(401, "Your session has expired, please sign in again");
        JsonObject tech = technicians.get(mobile);
        switch (route) {
            case "POST user/sign-out" -> {
                sessions.remove(key);
                return ok("Signed out", null);
            }
            case "GET user/technician-status" -> { return ok("Technician status", obj("tiStatus", tech.get("status"))); }
            case "POST user/update-status" -> {
                int s = intField(form(ex, body), "tiStatus");
                if (s < 0 || s > 2) throw new HttpError(400, "tiStatus must be 0, 1 or 2");
                tech.addProperty("status", s);
                JsonObject t = currentTicket(mobile);
                if (s == 2 && t != null) markTaken(t);
                return ok("Status updated", null);
            }
            case "GET ticket/ticket-list" -> {
                JsonObject t = currentTicket(mobile);
                if (t == null) return obj("responseCode", 404, "responseMessage", "No tickets are assigned to you right now");
                markTaken(t);
                return ok("Ticket found", t);
            }
            case "POST ticket/update-status" -> { return updateTicket(mobile, form(ex, body)); }
            case "POST ticket/upload-image" -> { return uploadImage(mobile, ex, body); }
            case "POST ticket/raise-problem" -> {
                Map<String, String> f = form(ex, body);
                JsonObject t = currentTicket(mobile);
                if (t == null) throw new HttpError(404, "There is no current ticket to report a problem on");
                t.addProperty("state", "problem");
                t.addProperty("problemAt", now());
                t.add("problem", GSON.toJsonTree(f));
                tech.addProperty("status", 1);
                return ok("Problem reported", null);
            }
            case "POST reason/reason-list" -> {
                int type = intField(form(ex, body), "tiType");
                JsonArray list = new JsonArray();
                for (JsonElement e : reasons) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("tiType").getAsInt() != type) continue;
                    list.add(obj("iReasonId", r.get("iReasonId"), "vReason", r.get("vReason")));
                }
                return ok("Reasons", list);
            }
            case "GET user/avg-time" -> { return averages(mobile); }
            default -> throw new HttpError(404, "Unknown endpoint: " + route);
        }
    }

    private JsonObject signIn(Map<String, String> f) {
        String mobile = f.getOrDefault("vMobileNumber", "").trim(), password = f.getOrDefault("vPassword", "");
        if (mobile.isEmpty() || password.isEmpty()) throw new HttpError(400, "Mobile number and password are required");
        JsonObject t = technicians.get(mobile);
        if (t == null) throw new HttpError(400, "No technician is registered with this mobile number");
        if (!str(t, "password").equals(password)) throw new HttpError(400, "Wrong password");
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, mobile);
        return ok("Signed in successfully", obj("iUserId", t.get("id"), "vName", str(t, "name"), "vEmail", str(t, "email"),
                "vMobileNumber", mobile, "vAuthKey", key, "tiStatus", t.get("status")));
    }

    private JsonObject updateTicket(String mobile, Map<String, String> f) {
        JsonObject t = ownTicket(mobile, f.get("iTicketId"));
        int status = intField(f, "iStatus");
        if (!TICKET_STATUSES.contains(status)) throw new HttpError(400, "Unsupported ticket status " + status);
        Map<String, String> posted = new LinkedHashMap<>();
        UPDATE_FIELDS.forEach(k -> posted.put(k, ""));
        posted.putAll(f);
        if (!t.has("history")) t.add("history", new JsonArray());
        t.getAsJsonArray("history").add(GSON.toJsonTree(posted));
        t.addProperty("lastStatus", status);
        t.addProperty("lastStep", posted.get("iStep"));
        Map.of("iReasonId", "reasonId", "vRemark", "links", "vVisitFeedBack", "workType", "vNote", "comment")
                .forEach((field, prop) -> { if (!posted.get(field).isEmpty()) t.addProperty(prop, posted.get(field)); });
        switch (status) {
            case 2, 3 -> {
                t.addProperty("current_step", status == 2 ? "confirm_visit" : "check_in");
                t.addProperty("state", "in_progress");
                markTaken(t);
                if (status == 3) {
                    t.addProperty("checkInLatitude", posted.get("vLatitude"));
                    t.addProperty("checkInLongitude", posted.get("vLongitude"));
                }
            }
            case 4 -> {
                markTaken(t);
                t.addProperty("current_step", "closed");
                t.addProperty("state", "closed");
                t.addProperty("closedAt", now());
            }
            case 6 -> {
                t.addProperty("state", "cancelled");
                t.addProperty("cancelReasonId", posted.get("iReasonId"));
                t.addProperty("cancelledAt", now());
            }
            default -> {
                t.addProperty("state", "requeued");
                t.addProperty("current_step", "assign");
                t.addProperty("technician", "");
                t.addProperty("requeuedBy", mobile);
                t.addProperty("requeuedAt", now());
            }
        }
        technicians.get(mobile).addProperty("status", status <= 3 ? 2 : 1);
        return ok("Ticket updated", t);
    }

    private JsonObject uploadImage(String mobile, HttpExchange ex, byte[] body) {
        Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Part file = parts.get("vImage");
        if (file == null) throw new HttpError(400, "The vImage file part is missing");
        Part id = parts.get("iTicketId");
        JsonObject t = ownTicket(mobile, id == null ? null : new String(id.data(), UTF_8));
        String filename = file.filename() == null ? "" : file.filename();
        String ext = filename.matches(".*\\.[A-Za-z0-9]{1,8}") ? filename.substring(filename.lastIndexOf('.')).toLowerCase() : "";
        String name = "img" + (++imageCounter) + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        String type = file.type();
        if (type == null || type.endsWith("/*")) type = URLConnection.guessContentTypeFromName(name);
        images.put(name, new Image(type == null ? "application/octet-stream" : type, file.data()));
        String link = url() + "images/" + name;
        if (!t.has("images")) t.add("images", new JsonArray());
        t.getAsJsonArray("images").add(link);
        return ok("Image uploaded", obj("vImage", link));
    }

    private JsonObject averages(String mobile) {
        int closed = 0, cancelled = 0, timed = 0;
        long seconds = 0;
        for (JsonObject t : tickets.values()) {
            if (!mobile.equals(str(t, "technician"))) continue;
            if (str(t, "state").equals("cancelled")) cancelled++;
            if (!str(t, "state").equals("closed")) continue;
            closed++;
            if (t.has("assignedAt") && t.has("closedAt")) {
                seconds += Duration.between(LocalDateTime.parse(str(t, "assignedAt")), LocalDateTime.parse(str(t, "closedAt"))).getSeconds();
                timed++;
            }
        }
        JsonArray list = new JsonArray();
        list.add(obj("key", "Closed tickets", "value", String.valueOf(closed)));
        list.add(obj("key", "Average time (minutes)", "value", timed == 0 ? "0" : String.valueOf(Math.round(seconds / 60.0 / timed))));
        list.add(obj("key", "Cancelled tickets", "value", String.valueOf(cancelled)));
        return ok("Average time", obj("list", list));
    }

    private JsonObject currentTicket(String mobile) {
        JsonObject next = null;
        for (JsonObject t : tickets.values()) {
            if (!mobile.equals(str(t, "technician"))) continue;
            if (str(t, "state").equals("in_progress")) return t;
            if (next == null && str(t, "state").equals("open")) next = t;
        }
        return next;
    }

    private JsonObject ownTicket(String mobile, String id) {
        JsonObject t = null;
        try { t = tickets.get(Integer.parseInt(id.trim())); } catch (NullPointerException | NumberFormatException ignored) { }
        if (t == null || !mobile.equals(str(t, "technician"))) {
            throw new HttpError(404, "Ticket " + (id == null ? "" : id + " ") + "was not found or is not assigned to you");
        }
        return t;
    }

    private static void markTaken(JsonObject t) {
        if (!t.has("assignedAt")) t.addProperty("assignedAt", now());
    }

    private static Map<String, String> form(HttpExchange ex, byte[] body) {
        Map<String, String> m = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String text : new String[] {query == null ? "" : query, new String(body, UTF_8)}) {
            for (String pair : text.split("&")) {
                if (pair.isBlank()) continue;
                int i = pair.indexOf('=');
                try {
                    m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                            i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
                } catch (IllegalArgumentException e) {
                    throw new HttpError(400, "Malformed form body");
                }
            }
        }
        return m;
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new HttpError(400, "Expected multipart/form-data with a boundary");
        String boundary = "--" + (b.group(1) != null ? b.group(1) : b.group(2));
        Map<String, Part> parts = new LinkedHashMap<>();
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int sep = chunk.indexOf("\r\n\r\n");
            if (chunk.startsWith("--") || sep < 0) continue;
            String headers = new String(chunk.substring(0, sep).getBytes(ISO_8859_1), UTF_8);
            String data = chunk.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = headerValue(headers, "(?:^|[;\\s])name=\"([^\"]*)\"");
            if (name != null) {
                parts.put(name, new Part(headerValue(headers, "filename=\"([^\"]*)\""),
                        headerValue(headers, "(?im)^content-type:\\s*([^\\s;]+)"), data.getBytes(ISO_8859_1)));
            }
        }
        return parts;
    }

    private static String headerValue(String headers, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int intField(Map<String, String> f, String name) {
        try {
            return Integer.parseInt(f.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, name + " must be a number");
        }
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = obj("responseCode", 200, "responseMessage", message);
        if (data != null) o.add("responseData", data);
        return o;
    }

    private static JsonObject message(String text) { return obj("message", text); }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() { return LocalDateTime.now().withNano(0).toString(); }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }
}
