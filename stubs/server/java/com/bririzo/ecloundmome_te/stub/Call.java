// Stand-in for the school's backend: one decoded call (its params, the session's teacher, uploaded
// file URLs) as the services see it, plus the service contract and the refusal they throw.
package com.bririzo.ecloundmome_te.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Call {

    /** A service: answers from the store, or throws Refused. The answer is any JSON (or a String). */
    public interface Service {
        Object answer(Call call) throws Refused;
    }

    /** A refused call: answered with a non-200 status and this message. */
    public static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        public Refused(String message) {
            this(400, message);
        }

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final String service;
    public final JsonObject params;
    /** The session's teacher record, or null before login. */
    public final JsonObject teacher;
    /** URLs of the files that came with an upload, in the order sent. */
    public final List<String> files;
    public final Store store;
    /** Set by a service that opens a session (LoginService, register). */
    String newSessionFor;

    Call(StandInServer server, String service, JsonObject params, JsonObject teacher, List<String> files) {
        this.store = server.store();
        this.service = service;
        this.params = params;
        this.teacher = teacher;
        this.files = files == null ? new ArrayList<String>() : files;
    }

    /** A param as text ("" and JSON null give null). */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() ? null : s;
    }

    public String need(String key) throws Refused {
        String s = str(key);
        if (s == null) throw new Refused("缺少参数 " + key);
        return s;
    }

    public long lng(String key, long def) throws Refused {
        String s = str(key);
        if (s == null) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数错误 " + key);
        }
    }

    public int integer(String key, int def) throws Refused {
        return (int) lng(key, def);
    }

    /** The uid param, or the session teacher's id when it is absent. */
    public String uid() throws Refused {
        String uid = str("uid");
        if (uid == null && teacher != null) uid = Store.s(teacher, "id");
        if (uid == null) throw new Refused("缺少参数 uid");
        return uid;
    }

    /** The teacher record of uid(); refused when unknown. */
    public JsonObject uidTeacher() throws Refused {
        return store.teacherOf(uid());
    }

    /** Starts a session for this teacher; the reply carries Set-Cookie: JSESSIONID=... */
    public void startSession(String teacherId) {
        newSessionFor = teacherId;
    }

    /** "a,b,,c" into [a, b, c]. */
    public List<String> ids(String key) {
        List<String> out = new ArrayList<>();
        String s = str(key);
        if (s != null) for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    /** page/limit slice of a list (page from 1; no params: everything). */
    public <T> List<T> page(List<T> all) throws Refused {
        int limit = integer("limit", 0);
        int page = Math.max(1, integer("page", 1));
        if (limit <= 0) return all;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
