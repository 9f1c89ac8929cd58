// Stand-in for the school's backend: its in-memory state. Seeded from seed.json, then changed by
// what the app submits. Records are JSON objects whose keys are the wire names the app reads; keys
// starting with "_" are the server's own (passwords, owner ids ...) and never leave it (see out()).
package com.bririzo.ecloundmome_te.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    private final JsonObject root;
    private final List<JsonObject> calls = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final File filesDir;
    private String baseUrl = "";
    private int versionNum;

    Store(JsonObject seed) throws IOException {
        root = seed;
        filesDir = Files.createTempDirectory("stand-in-files").toFile();
        filesDir.deleteOnExit();
        JsonObject v = seed.has("version") ? seed.getAsJsonObject("version") : new JsonObject();
        versionNum = v.has("versionNum") ? v.get("versionNum").getAsInt() : 1;
    }

    /** seed.json from the class path (test resources), else from stubs/server/resources. */
    static Store seeded() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/resources/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    void setBaseUrl(String url) {
        baseUrl = url;
    }

    // ------------------------------------------------------------------ for tests

    /** Deep copies of a table's records, server-only "_" keys included (e.g. "flows", "news"). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) out.add(o.deepCopy());
        return out;
    }

    /** Every call received so far for this service: {service, params, teacherId, files, status}. */
    public synchronized List<JsonObject> calls(String service) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : calls) if (service.equals(s(c, "service"))) out.add(c.deepCopy());
        return out;
    }

    /** A teacher record by phone (with "_password"), or null. */
    public synchronized JsonObject teacherByPhone(String phone) {
        JsonObject t = find("teachers", "phone", phone);
        return t == null ? null : t.deepCopy();
    }

    /** The versionNum AppVersionUpdateService returns. */
    public synchronized void setVersionNum(int n) {
        versionNum = n;
    }

    /** Directory holding uploaded files and the update package (served by GET /files/name). */
    public File filesDir() {
        return filesDir;
    }

    // ------------------------------------------------------------------ for services

    /** The live records of a table (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table);
        root.getAsJsonArray(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return root.getAsJsonArray(table).remove(row);
    }

    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : table(table)) if (value.equals(s(o, key))) return o;
        return null;
    }

    public JsonObject need(String table, String key, String value) throws Call.Refused {
        JsonObject o = find(table, key, value);
        if (o == null) throw new Call.Refused("未找到 " + table + " " + value);
        return o;
    }

    public JsonObject teacherOf(String id) throws Call.Refused {
        return need("teachers", "id", id);
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** Absolute URL of a file kept in filesDir(). */
    public String fileUrl(String name) {
        return baseUrl + "/files/" + name;
    }

    void log(String service, JsonObject params, JsonObject teacher, List<String> files, int status) {
        JsonObject c = new JsonObject();
        c.addProperty("service", service);
        c.add("params", params == null ? new JsonObject() : params.deepCopy());
        c.addProperty("teacherId", teacher == null ? null : s(teacher, "id"));
        c.add("files", strings(files));
        c.addProperty("status", status);
        c.addProperty("time", now());
        calls.add(c);
    }

    /** Version {versionNum, url, fileMd5}; the package is a small file written per version. */
    JsonObject version() throws IOException {
        String name = "ecloundmome_te-" + versionNum + ".apk";
        File apk = new File(filesDir, name);
        if (!apk.exists()) {
            Files.write(apk.toPath(), ("stand-in update package, versionNum " + versionNum + "\n").getBytes(StandardCharsets.UTF_8));
            apk.deleteOnExit();
        }
        JsonObject v = new JsonObject();
        v.addProperty("versionNum", versionNum);
        v.addProperty("url", fileUrl(name));
        try (InputStream in = new FileInputStream(apk)) {
            v.addProperty("fileMd5", Codec.md5(in));
        }
        return v;
    }

    // ------------------------------------------------------------------ wire shapes

    /** Deep copy without the server-only "_" keys. */
    public static JsonElement out(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            return o;
        }
        return e;
    }

    public static JsonArray outAll(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(out(o));
        return a;
    }

    /** Teacher as LoginService/GetUserInfoService/register answer it (model user/Teacher field names). */
    public JsonObject teacherWire(JsonObject t) {
        JsonObject o = out(t).getAsJsonObject();
        JsonArray courses = new JsonArray();
        for (String id : list(t, "_courses")) {
            JsonObject c = find("courses", "id", id);
            if (c != null) courses.add(out(c));
        }
        o.add("CourseList", courses);
        JsonArray classes = new JsonArray();
        for (String id : list(t, "_classes")) {
            JsonObject c = find("classes", "id", id);
            if (c != null) classes.add(classWire(c));
        }
        o.add("BanJiList", classes);
        o.addProperty("mState", 0);
        return o;
    }

    /** Classes {code, address, grade, headMaster (a Teacher with id/mName/nickname/phone), name, id, type}. */
    public JsonObject classWire(JsonObject c) {
        JsonObject o = out(c).getAsJsonObject();
        JsonObject head = find("teachers", "id", s(c, "_headMaster"));
        if (head != null) {
            JsonObject h = new JsonObject();
            for (String k : new String[]{"id", "mName", "nickname", "phone"}) h.add(k, head.get(k));
            o.add("headMaster", h);
        }
        return o;
    }

    /** Student {enrollmentNum, sid, stuName, banJiName, banJiId, phone, subjectScore, classRanking, status, behaviorSumScore}. */
    public JsonObject studentWire(JsonObject s) {
        JsonObject o = out(s).getAsJsonObject();
        JsonObject c = find("classes", "id", s(s, "banJiId"));
        if (c != null) o.addProperty("banJiName", s(c, "name"));
        return o;
    }

    // ------------------------------------------------------------------ JSON helpers

    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long l(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    public static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        if (values != null) for (String v : values) a.add(v == null ? JsonNull.INSTANCE : new JsonPrimitive(v));
        return a;
    }

    public static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Sorts newest first by a long key. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, final String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(l(b, key), l(a, key));
            }
        });
        return out;
    }
}
