// Stand-in for the school's backend: the HTTP side. It speaks the app's wire protocol
// (control/http): POST /api?service=systemTime, POST /api (form: salt, time, service, version, data,
// token), POST /upload (the same fields as multipart plus files) and GET /files/<name>.
// Replies are {status, salt, body = Base64(3DES(md5(salt + APP_SECRET), json)), message}:
// 200 success, 555 no session, 400/404/500 refused.
package com.bririzo.ecloundmome_te.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final String COOKIE = "JSESSIONID";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Map<String, Boolean> needsSession = new HashMap<>();
    private final Map<String, Call.Service> services = new HashMap<>();
    /** JSESSIONID -> teacher id */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", ex -> handle(ex, false));
        http.createContext("/upload", ex -> handle(ex, true));
        http.createContext("/files/", this::file);
        http.setExecutor(pool);
        store.setBaseUrl(url());
        AccountServices.register(this);
        CampusServices.register(this);
        ClassServices.register(this);
        FlowServices.register(this);
        TeachingServices.register(this);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in school backend on " + s.url() + " (api " + s.url() + "/api, upload " + s.url() + "/upload)");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port (the app wants url() + "/api" and url() + "/upload"). */
    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The teacher id of a session, or null. */
    public String sessionTeacher(String jsessionId) {
        return jsessionId == null ? null : sessions.get(jsessionId);
    }

    /** A service callable before login. */
    void open(String name, Call.Service s) {
        services.put(name, s);
        needsSession.put(name, false);
    }

    /** A service that needs the session cookie (555 without it). */
    void add(String name, Call.Service s) {
        services.put(name, s);
        needsSession.put(name, true);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex, boolean upload) throws IOException {
        try {
            String query = ex.getRequestURI().getRawQuery();
            if (!upload && query != null && decode(query).containsKey("service")
                    && "systemTime".equals(decode(query).get("service"))) {
                JsonObject t = new JsonObject();
                t.addProperty("time", store.now());
                reply(ex, 200, t, "ok", null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form;
            List<String> files = new ArrayList<>();
            if (upload) {
                form = new LinkedHashMap<>();
                multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, form, files);
            } else {
                form = decode(new String(body, StandardCharsets.UTF_8));
            }
            call(ex, form, files);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, null, String.valueOf(e), null);
        }
    }

    private void call(HttpExchange ex, Map<String, String> form, List<String> files) throws IOException {
        String service = form.get("service"), salt = form.get("salt"), time = form.get("time"),
                data = form.get("data"), token = form.get("token");
        JsonObject teacher;
        JsonObject params = null;
        synchronized (store) {
            teacher = store.find("teachers", "id", sessionTeacher(cookie(ex)));
            if (service == null || salt == null || time == null || data == null || token == null) {
                answer(ex, service, null, teacher, files, 400, null, "缺少报文字段", null);
                return;
            }
            if (!Codec.token(service, time, data, salt).equals(token)) {
                answer(ex, service, null, teacher, files, 400, null, "token 错误", null);
                return;
            }
            try {
                JsonElement p = JsonParser.parseString(Codec.decrypt(salt, data));
                params = p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                answer(ex, service, null, teacher, files, 400, null, "data 无法解密", null);
                return;
            }
            Call.Service s = services.get(service);
            if (s == null) {
                answer(ex, service, params, teacher, files, 404, null, "未知服务 " + service, null);
                return;
            }
            if (needsSession.get(service) && teacher == null) {
                answer(ex, service, params, teacher, files, 555, null, "会话已失效", null);
                return;
            }
            Call c = new Call(this, service, params, teacher, files);
            try {
                Object result = s.answer(c);
                JsonElement json = result instanceof JsonElement ? (JsonElement) result
                        : result == null ? new JsonObject() : new JsonPrimitive(String.valueOf(result));
                String session = null;
                if (c.newSessionFor != null) {
                    session = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                    sessions.put(session, c.newSessionFor);
                    teacher = store.find("teachers", "id", c.newSessionFor);
                }
                answer(ex, service, params, teacher, files, 200, json, "ok", session);
            } catch (Call.Refused r) {
                answer(ex, service, params, teacher, files, r.status, null, r.getMessage(), null);
            }
        }
    }

    private void answer(HttpExchange ex, String service, JsonObject params, JsonObject teacher, List<String> files,
                        int status, JsonElement body, String message, String session) throws IOException {
        store.log(service, params, teacher, files, status);
        reply(ex, status, body, message, session);
    }

    private void reply(HttpExchange ex, int status, JsonElement body, String message, String session) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        long salt = 100000 + (random.nextLong() >>> 12);
        r.addProperty("salt", salt);
        if (body != null && !(body instanceof JsonNull)) r.addProperty("body", Codec.encrypt(String.valueOf(salt), body.toString()));
        r.addProperty("message", message);
        if (session != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
        send(ex, 200, "application/json;charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            File f = new File(store.filesDir(), name);
            if (name.isEmpty() || name.contains("/") || name.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String n = name.toLowerCase();
            String type = n.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) for (String h : headers)
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
            }
        return null;
    }

    private static Map<String, String> decode(String form) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** multipart/form-data: plain parts go to form, parts with a filename are kept in filesDir (URLs to files). */
    private void multipart(String contentType, byte[] body, Map<String, String> form, List<String> files) throws IOException {
        String boundary = null;
        if (contentType != null) for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), filename = attr(head, "filename");
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (filename != null) {
                String safe = filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                String stored = store.nextId() + "_" + (safe.isEmpty() ? "file" : safe);
                File f = new File(store.filesDir(), stored);
                Files.write(f.toPath(), content);
                f.deleteOnExit();
                files.add(store.fileUrl(stored));
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
