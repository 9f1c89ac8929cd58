// Stand-in for the school's backend: the campus wall (news, praise, comments), schedules and the
// teacher directory.
package com.bririzo.ecloundmome_te.stub;

import com.bririzo.ecloundmome_te.stub.Call.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.bririzo.ecloundmome_te.stub.Store.s;

final class CampusServices {

    private CampusServices() {
    }

    static void register(StandInServer server) {
        // ------------------------------------------------ campus wall (BaseNews)
        // A post with visual "0" (仅自己可见) is listed for its author alone.
        server.add("CampusSpaceService", c -> {
            String uid = c.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : c.store.table("news")) if (!"0".equals(s(n, "_visual")) || uid.equals(s(n, "teacherId"))) rows.add(n);
            return Store.outAll(c.page(Store.newestFirst(rows, "time")));
        });

        server.add("CampusSpaceReceiveService", c -> {
            JsonObject author = c.uidTeacher();
            JsonObject n = new JsonObject();
            n.addProperty("id", c.store.nextId());
            n.addProperty("teacherId", s(author, "id"));
            n.addProperty("teacherName", s(author, "mName"));
            n.addProperty("content", c.need("content"));
            n.addProperty("type", c.integer("type", 0));
            n.addProperty("_visual", c.str("visual"));
            n.add("photos", Store.strings(c.files));
            n.add("praiseList", new JsonArray());
            n.add("commentList", new JsonArray());
            n.addProperty("time", c.store.now());
            c.store.insert("news", n);
            return new JsonPrimitive(s(n, "id"));
        });

        // Adds the teacher's praise (once) and answers the post's full praise list.
        server.add("CampusSpacePraiseService", c -> {
            JsonObject n = c.store.need("news", "id", c.need("id"));
            String from = c.need("fromId");
            JsonArray praise = Store.array(n, "praiseList");
            boolean has = false;
            for (JsonElement g : praise) has |= from.equals(s(g.getAsJsonObject(), "fromId"));
            if (!has) praise.add(comment(c, n, from));
            return Store.out(praise);
        });

        // A comment on the post (no toId) or a reply to toId; answers the post's full comment list.
        server.add("CampusSpaceCommentService", c -> {
            JsonObject n = c.store.need("news", "id", c.need("id"));
            JsonObject m = comment(c, n, c.need("fromId"));
            String to = c.str("toId");
            if (to != null) {
                m.addProperty("toId", to);
                m.addProperty("toName", s(c.store.teacherOf(to), "mName"));
            }
            m.addProperty("comment", c.need("comment"));
            Store.array(n, "commentList").add(m);
            return Store.out(n.get("commentList"));
        });

        // delType 1 the post, 2 the teacher's praise, 3 the teacher's comment whose id is pId.
        // Answers what remains.
        server.add("CampusSpaceDeleteService", c -> {
            JsonObject n = c.store.need("news", "id", c.need("id"));
            String uid = c.uid();
            int type = c.integer("delType", 0);
            if (type == 1) {
                if (!uid.equals(s(n, "teacherId"))) throw new Refused("只能删除自己发布的现象");
                c.store.remove("news", n);
                return new JsonPrimitive(s(n, "id"));
            }
            if (type != 2 && type != 3) throw new Refused("delType 错误");
            JsonArray list = Store.array(n, type == 2 ? "praiseList" : "commentList");
            JsonElement hit = null;
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                if (!uid.equals(s(o, "fromId"))) continue;
                if (type == 2 || s(o, "id").equals(c.str("pId"))) hit = e;
            }
            if (hit == null) throw new Refused("未找到要删除的内容");
            list.remove(hit);
            return Store.out(list);
        });

        // Result of a rectification post: 2 done, 1 not done.
        server.add("RectificationWallUpdateService", c -> {
            JsonObject n = c.store.need("news", "id", c.need("id"));
            n.addProperty("result", c.integer("result", 0));
            return new JsonObject();
        });

        // ------------------------------------------------ schedules (BasicCalendar)
        server.add("ScheduleGetService", c -> {
            List<JsonObject> rows = AccountServices.owned(c, "schedules");
            List<JsonObject> sorted = Store.newestFirst(rows, "startTime");
            Collections.reverse(sorted);
            return Store.outAll(sorted);
        });

        // actionType "1" adds a schedule (type 1) for uid, "0" updates one of uid's; time is the start.
        server.add("ScheduleCheckService", c -> {
            String uid = c.uid();
            c.store.teacherOf(uid);
            long time = c.lng("time", 0);
            if (time <= 0) throw new Refused("缺少参数 time");
            JsonObject row;
            if ("1".equals(c.need("actionType"))) {
                row = new JsonObject();
                row.addProperty("id", c.store.nextId());
                row.addProperty("type", 1);
                row.addProperty("startTime", time);
                row.addProperty("endTime", time);
                row.addProperty("_uid", uid);
                c.store.insert("schedules", row);
            } else {
                row = c.store.need("schedules", "id", c.need("id"));
                if (!uid.equals(s(row, "_uid"))) throw new Refused("不是该教师的日程");
                row.addProperty("endTime", Store.l(row, "endTime") + time - Store.l(row, "startTime"));
                row.addProperty("startTime", time);
            }
            row.addProperty("title", c.need("title"));
            row.addProperty("content", c.str("content") == null ? c.str("title") : c.str("content"));
            row.addProperty("alertTime", c.str("alertTime"));
            row.addProperty("repeatAlert", c.str("repeatAlert"));
            return new JsonPrimitive(s(row, "id"));
        });

        // ------------------------------------------------ teacher directory (Contact, ContactGroup)
        server.add("TeacherListService", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : c.page(c.store.table("teachers"))) out.add(contact(t));
            return out;
        });

        // type 1: groups by department (structuralName), 2: by position.
        server.add("GetTeacherByTypeService", c -> {
            String key = c.integer("type", 1) == 2 ? "position" : "structuralName";
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject t : c.store.table("teachers"))
                for (JsonElement d : Store.array(t, "departmentList")) {
                    JsonObject dep = d.getAsJsonObject();
                    String name = s(dep, key);
                    if (name == null) continue;
                    JsonObject g = groups.get(name);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("id", key.equals("position") ? name : s(dep, "structuralId"));
                        g.addProperty("name", name);
                        g.add("teacherList", new JsonArray());
                        groups.put(name, g);
                    }
                    JsonArray members = g.getAsJsonArray("teacherList");
                    boolean has = false;
                    for (JsonElement m : members) has |= s(t, "id").equals(s(m.getAsJsonObject(), "id"));
                    if (!has) members.add(contact(t));
                }
            JsonArray out = new JsonArray();
            for (JsonObject g : groups.values()) out.add(g);
            return out;
        });
    }

    /** A Good/Comment of teacher fromId on post n: {id, pId, fromId, fromName, time}. */
    private static JsonObject comment(Call c, JsonObject n, String fromId) throws Refused {
        JsonObject m = new JsonObject();
        m.addProperty("id", c.store.nextId());
        m.addProperty("pId", s(n, "id"));
        m.addProperty("fromId", fromId);
        m.addProperty("fromName", s(c.store.teacherOf(fromId), "mName"));
        m.addProperty("time", c.store.now());
        return m;
    }

    /** Contact {id, name, phone, department[{structuralId, structuralName, position}]}. */
    static JsonObject contact(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(t, "id"));
        o.addProperty("name", s(t, "mName"));
        o.addProperty("phone", s(t, "phone"));
        o.add("department", Store.out(Store.array(t, "departmentList")));
        return o;
    }
}
