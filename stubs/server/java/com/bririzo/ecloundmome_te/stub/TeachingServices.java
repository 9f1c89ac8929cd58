// Stand-in for the school's backend: teaching management (courses, lecture applications,
// preparation and homework checks, teaching activities, bonus items and their benchmarks).
// Records carry the BaseSection wire names (id, userId, userName, time, currentState) plus those of
// Lecture, PreparationCheck/HomeworkCheck, SectionActive and BonusItems.
package com.bririzo.ecloundmome_te.stub;

import com.bririzo.ecloundmome_te.stub.Call.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bririzo.ecloundmome_te.stub.Store.s;

final class TeachingServices {

    private TeachingServices() {
    }

    static void register(StandInServer server) {
        server.add("GetCourseListService", c -> Store.outAll(c.page(c.store.table("courses"))));

        // opeType 0 lecture, 1 preparation, 2 teaching activity, 3 homework: SectionBenchmark
        // {id, type, name, score}; 4 bonus item types: BonusItemsBenchmark {id, name}.
        server.add("GetBonusItemsService", c -> Store.outAll(benchmarks(c, c.integer("opeType", 0))));

        // ------------------------------------------------ lecture applications (Lecture)
        server.add("LectureApplicationService", c -> involving(c, "lectures", "_lectureTeacherId"));

        server.add("LectureApplicationCheckService", c -> {
            JsonObject l = section(c);
            l.addProperty("time", c.lng("time", 0));
            if (Store.l(l, "time") <= 0) throw new Refused("缺少参数 time");
            JsonObject room = c.store.need("rooms", "id", c.need("roomId"));
            l.addProperty("roomName", s(room, "name"));
            l.addProperty("_roomId", s(room, "id"));
            JsonObject lt = c.store.teacherOf(c.need("lectureTeacherId"));
            l.addProperty("lectureTeacherName", s(lt, "mName"));
            l.addProperty("_lectureTeacherId", s(lt, "id"));
            auditor(c, l);
            l.add("scores", new JsonArray());
            c.store.insert("lectures", l);
            return new JsonObject();
        });

        // The reviewer scores: scoreIds "a,b" of opeType 0 benchmarks, plus a comment.
        server.add("LectureApplicationScoreService", c -> {
            JsonObject l = c.store.need("lectures", "id", c.need("id"));
            mustAudit(c, l);
            if (Store.array(l, "scores").size() > 0) throw new Refused("该听课申请已评价");
            JsonArray scores = new JsonArray();
            for (String id : c.ids("scoreIds")) scores.add(benchmark(c, 0, id));
            if (scores.size() == 0) throw new Refused("缺少参数 scoreIds");
            l.add("scores", scores);
            l.addProperty("comment", c.str("comment"));
            l.addProperty("currentState", 4);
            return new JsonObject();
        });

        // ------------------------------------------------ preparation / homework checks
        checks(server, "PrepareCheck", "preparationChecks", 1);
        checks(server, "CorrectingCheck", "homeworkChecks", 3);

        // ------------------------------------------------ teaching activities (SectionActive)
        // States: 0 waiting for audit, 1 approved but car/room pending or refused, 2 report due,
        // 3 waiting for the reviewer's score, 4 done, 5 refused or stopped.
        server.add("TeachingActivitiesService", c -> involving(c, "sectionActives", null));

        server.add("TeachingActiveCheckService", c -> {
            JsonObject a = section(c);
            a.addProperty("time", c.store.now());
            long start = c.lng("startTime", 0), end = c.lng("endTime", 0);
            if (start <= 0 || end <= start) throw new Refused("时间段错误");
            a.addProperty("startTime", start);
            a.addProperty("endTime", end);
            a.addProperty("theme", c.need("theme"));
            a.addProperty("address", c.str("address"));
            a.add("teacherList", users(c, c.ids("teacherIdList")));
            a.addProperty("useCar", c.integer("useCar", -1) == 0 ? 0 : -1);
            a.addProperty("useClassRoom", c.integer("useClassRoom", -1) == 0 ? 0 : -1);
            a.add("photos", new JsonArray());
            a.add("busNumList", new JsonArray());
            a.add("roomNameList", new JsonArray());
            auditor(c, a);
            c.store.insert("sectionActives", a);
            return new JsonObject();
        });

        // currentState 1 approves (a requested car/room is then arranged from the school's cars and
        // rooms, or refused when there is none), 5 refuses.
        server.add("TeachingActiveAuditService", c -> {
            JsonObject a = c.store.need("sectionActives", "id", c.need("id"));
            mustAudit(c, a);
            state(a, 0);
            int to = c.integer("currentState", 0);
            if (to != 1 && to != 5) throw new Refused("currentState 错误");
            a.addProperty("auditOpinion", c.str("auditOpinion"));
            a.addProperty("byTheTime", c.store.now());
            if (to == 1) {
                arrange(c, a, "useCar", "cars", "busNum", "busNumList");
                arrange(c, a, "useClassRoom", "rooms", "name", "roomNameList");
                boolean refused = Store.l(a, "useCar") == 2 || Store.l(a, "useClassRoom") == 2;
                to = refused ? 1 : 2;
            }
            a.addProperty("currentState", to);
            return new JsonObject();
        });

        // The owner's answer to a refused car/room: 2 goes on without it, 5 stops the activity.
        server.add("TeachingActiveGoOrNotService", c -> {
            JsonObject a = c.store.need("sectionActives", "id", c.need("id"));
            mustOwn(c, a);
            state(a, 1);
            int status = c.integer("status", 0);
            if (status == 5) a.addProperty("currentState", 5);
            else if (status == 2) {
                if (Store.l(a, "useCar") == 2) a.addProperty("useCar", -1);
                if (Store.l(a, "useClassRoom") == 2) a.addProperty("useClassRoom", -1);
                if (Store.l(a, "useCar") != 0 && Store.l(a, "useClassRoom") != 0) a.addProperty("currentState", 2);
            } else throw new Refused("status 错误");
            return new JsonObject();
        });

        server.add("TeachingActiveReportService", c -> {
            JsonObject a = c.store.need("sectionActives", "id", c.need("id"));
            mustOwn(c, a);
            state(a, 2);
            a.addProperty("activitySummary", c.need("activitySummary"));
            a.add("photos", Store.strings(c.files));
            a.addProperty("currentState", 3);
            return new JsonObject();
        });

        server.add("TeachingActiveScoreService", c -> {
            JsonObject a = c.store.need("sectionActives", "id", c.need("id"));
            mustAudit(c, a);
            state(a, 3);
            a.add("scores", scoreMap(c, a, 2));
            a.addProperty("comment", c.str("comment"));
            a.addProperty("currentState", 4);
            return new JsonObject();
        });

        // ------------------------------------------------ bonus items (BonusItems); 0 pending, 1 passed, 2 refused
        server.add("BonusProjectService", c -> involving(c, "bonusItems", null));

        server.add("BonusProjectCheckService", c -> {
            JsonObject b = section(c);
            b.addProperty("time", c.store.now());
            b.addProperty("name", c.need("name"));
            b.addProperty("projectSummary", c.str("projectSummary"));
            b.add("photos", Store.strings(c.files));
            b.add("teacherList", users(c, c.ids("teacherIdList")));
            b.add("scores", benchmark(c, 4, c.need("scoreId")));
            auditor(c, b);
            c.store.insert("bonusItems", b);
            return new JsonObject();
        });

        server.add("BonusProjectAuditService", c -> {
            JsonObject b = c.store.need("bonusItems", "id", c.need("id"));
            mustAudit(c, b);
            state(b, 0);
            int to = c.integer("currentState", 0);
            if (to != 1 && to != 2) throw new Refused("currentState 错误");
            b.addProperty("auditOpinion", c.str("auditOpinion"));
            b.addProperty("currentState", to);
            return new JsonObject();
        });
    }

    /** <prefix>Service (list), <prefix>ReceiveService (add), <prefix>ScoreService (score) over one table. */
    private static void checks(StandInServer server, String prefix, final String table, final int opeType) {
        server.add(prefix + "Service", c -> involving(c, table, null));

        server.add(prefix + "ReceiveService", c -> {
            JsonObject k = section(c);
            k.addProperty("time", c.lng("checkDate", 0));
            if (Store.l(k, "time") <= 0) throw new Refused("缺少参数 checkDate");
            JsonObject course = c.store.need("courses", "id", c.need("courseId"));
            k.addProperty("courseName", s(course, "name"));
            k.addProperty("_courseId", s(course, "id"));
            List<String> ids = c.ids("teacherIdList");
            if (ids.isEmpty()) throw new Refused("缺少被检查教师");
            k.add("teacherList", users(c, ids));
            k.addProperty("_remarks", c.str("remarks"));
            c.store.insert(table, k);
            return new JsonObject();
        });

        server.add(prefix + "ScoreService", c -> {
            JsonObject k = c.store.need(table, "id", c.need("id"));
            if (k.has("scores") && k.getAsJsonObject("scores").size() > 0) throw new Refused("该检查已完成");
            k.add("scores", scoreMap(c, k, opeType));
            k.addProperty("summary", c.str("summary"));
            k.addProperty("currentState", 4);
            return new JsonObject();
        });
    }

    /** A new record started by uid: {id, userId, userName, time, currentState 0}. */
    private static JsonObject section(Call c) throws Refused {
        JsonObject t = c.uidTeacher();
        JsonObject o = new JsonObject();
        o.addProperty("id", c.store.nextId());
        o.addProperty("userId", s(t, "id"));
        o.addProperty("userName", s(t, "mName"));
        o.addProperty("time", c.store.now());
        o.addProperty("currentState", 0);
        return o;
    }

    private static void auditor(Call c, JsonObject o) throws Refused {
        JsonObject a = c.store.teacherOf(c.need("auditPersonId"));
        o.addProperty("auditPersonId", s(a, "id"));
        o.addProperty("auditPersonName", s(a, "mName"));
    }

    private static void mustAudit(Call c, JsonObject o) throws Refused {
        if (!s(c.teacher, "id").equals(s(o, "auditPersonId"))) throw new Refused("不是审批人");
    }

    private static void mustOwn(Call c, JsonObject o) throws Refused {
        if (!s(c.teacher, "id").equals(s(o, "userId"))) throw new Refused("不是发起人");
    }

    private static void state(JsonObject o, int expected) throws Refused {
        if (Store.l(o, "currentState") != expected) throw new Refused("当前状态不允许此操作");
    }

    /** Records the uid started, reviews, takes part in (teacherList) or (extraKey) is named in; newest first. */
    private static JsonArray involving(Call c, String table, String extraKey) throws Refused {
        String uid = c.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : c.store.table(table)) {
            boolean hit = uid.equals(s(o, "userId")) || uid.equals(s(o, "auditPersonId")) || (extraKey != null && uid.equals(s(o, extraKey)));
            for (JsonElement e : Store.array(o, "teacherList")) hit |= uid.equals(s(e.getAsJsonObject(), "id"));
            if (hit) rows.add(o);
        }
        return Store.outAll(Store.newestFirst(rows, "time"));
    }

    /** BaseUser {id, name} list of teachers. */
    private static JsonArray users(Call c, List<String> ids) throws Refused {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject t = c.store.teacherOf(id), u = new JsonObject();
            u.addProperty("id", s(t, "id"));
            u.addProperty("name", s(t, "mName"));
            out.add(u);
        }
        return out;
    }

    private static List<JsonObject> benchmarks(Call c, int opeType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : c.store.table("benchmarks")) if (String.valueOf(opeType).equals(s(b, "_opeType"))) out.add(b);
        return out;
    }

    private static JsonElement benchmark(Call c, int opeType, String id) throws Refused {
        for (JsonObject b : benchmarks(c, opeType)) if (id.equals(s(b, "id"))) return Store.out(b);
        throw new Refused("未知评分项 " + id);
    }

    /** scoreIds = {"teacherId":["benchmarkId", ...]} for teachers of the record's teacherList. */
    private static JsonObject scoreMap(Call c, JsonObject record, int opeType) throws Refused {
        JsonObject in;
        try {
            in = JsonParser.parseString(c.need("scoreIds")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused("scoreIds 错误");
        }
        if (in.size() == 0) throw new Refused("scoreIds 为空");
        List<String> members = new ArrayList<>();
        for (JsonElement e : Store.array(record, "teacherList")) members.add(s(e.getAsJsonObject(), "id"));
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : in.entrySet()) {
            if (!members.contains(en.getKey())) throw new Refused("教师 " + en.getKey() + " 不在该记录中");
            JsonArray list = new JsonArray();
            for (JsonElement id : en.getValue().getAsJsonArray()) list.add(benchmark(c, opeType, id.getAsString()));
            out.add(en.getKey(), list);
        }
        return out;
    }

    /** A requested (0) car or room becomes 1 with the first one the school has, or 2 when it has none. */
    private static void arrange(Call c, JsonObject a, String flag, String table, String nameKey, String listKey) {
        if (Store.l(a, flag) != 0) return;
        List<JsonObject> all = c.store.table(table);
        if (all.isEmpty()) {
            a.addProperty(flag, 2);
            return;
        }
        a.addProperty(flag, 1);
        JsonArray names = new JsonArray();
        names.add(s(all.get(0), nameKey));
        a.add(listKey, names);
    }
}
