// Stand-in for the school's backend: classes and students (lists, exam scores, courses, moral
// records and moral scores). Scores are computed from the seed's "exams" and "scores" tables.
package com.bririzo.ecloundmome_te.stub;

import com.bririzo.ecloundmome_te.stub.Call.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.bririzo.ecloundmome_te.stub.Store.s;

final class ClassServices {

    private ClassServices() {
    }

    static void register(StandInServer server) {
        // Two shapes: banjiid "0" + updateAt gives StudentAll {updateAt, studentList} with every student
        // changed after updateAt (status "DEL" for removed ones); class ids "a,b" + page/limit give the
        // students of those classes as a list.
        server.add("StudentListService", c -> {
            List<String> classes = c.ids("banjiid");
            if (classes.isEmpty() || classes.equals(Collections.singletonList("0"))) {
                long since = c.lng("updateAt", 0), latest = since;
                JsonArray list = new JsonArray();
                for (JsonObject st : c.store.table("students")) {
                    long at = Store.l(st, "_updateAt");
                    if (at > since) list.add(c.store.studentWire(st));
                    latest = Math.max(latest, at);
                }
                JsonObject all = new JsonObject();
                all.addProperty("updateAt", latest);
                all.add("studentList", list);
                return all;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : c.store.table("students"))
                if (classes.contains(s(st, "banJiId")) && !"DEL".equals(s(st, "status"))) rows.add(st);
            JsonArray out = new JsonArray();
            for (JsonObject st : c.page(rows)) out.add(c.store.studentWire(st));
            return out;
        });

        server.add("GetAllClassService", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cls : c.page(c.store.table("classes"))) out.add(c.store.classWire(cls));
            return out;
        });

        // StudentScore per exam and course, newest exam first; rank/average/highest within the class.
        server.add("StudentResultService", c -> {
            JsonObject st = student(c);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sc : c.store.table("scores")) if (s(st, "enrollmentNum").equals(s(sc, "enrollmentNum"))) mine.add(sc);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : mine) out.add(studentScore(c.store, st, sc));
            return Store.outAll(c.page(Store.newestFirst(out, "_examTime")));
        });

        // The courses the student has scores in (Subject {id, name}).
        server.add("StudentCourseService", c -> {
            JsonObject st = student(c);
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject sc : c.store.table("scores")) if (s(st, "enrollmentNum").equals(s(sc, "enrollmentNum"))) ids.add(s(sc, "courseId"));
            JsonArray out = new JsonArray();
            for (JsonObject k : c.store.table("courses")) if (ids.contains(s(k, "id"))) out.add(Store.out(k));
            return out;
        });

        // MoralScore: classMap = records by the teachers of the student's class, grade = every
        // teacher's records, moral = the moral office's records (type "2").
        server.add("StudentMoralResultService", c -> {
            JsonObject st = student(c);
            Set<String> classTeachers = new LinkedHashSet<>();
            for (JsonObject t : c.store.table("teachers")) if (Store.list(t, "_classes").contains(s(st, "banJiId"))) classTeachers.add(s(t, "id"));
            List<JsonObject> cls = new ArrayList<>(), grade = new ArrayList<>(), moral = new ArrayList<>();
            for (JsonObject m : recordsOf(c.store, s(st, "enrollmentNum"))) {
                if ("2".equals(s(m, "_type"))) moral.add(m);
                else {
                    grade.add(m);
                    if (classTeachers.contains(s(m, "_uid"))) cls.add(m);
                }
            }
            JsonObject score = new JsonObject();
            score.add("classMap", level(cls));
            score.add("grade", level(grade));
            score.add("moral", level(moral));
            return score;
        });

        server.add("StudentMoralEducationService", c ->
                Store.outAll(Store.newestFirst(recordsOf(c.store, s(student(c), "enrollmentNum")), "createAt")));

        server.add("StudentSelfMoralService", c -> {
            String type = c.str("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : recordsOf(c.store, s(student(c), "enrollmentNum")))
                if (type == null || type.equals(s(m, "_type"))) rows.add(m);
            return Store.outAll(Store.newestFirst(rows, "createAt"));
        });

        // The class-moral screen's three tabs: records on students of my classes, on my classes, on me.
        server.add("MoralEducationService", c -> {
            List<String> mine = classIds(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : c.store.table("studentMorals"))
                for (JsonElement e : Store.array(m, "studentList"))
                    if (mine.contains(s(e.getAsJsonObject(), "banJiId"))) {
                        rows.add(m);
                        break;
                    }
            return Store.outAll(c.page(Store.newestFirst(rows, "createAt")));
        });

        server.add("ClassMoralService", c -> {
            List<String> mine = classIds(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : c.store.table("classMorals"))
                for (JsonElement e : Store.array(m, "classList"))
                    if (mine.contains(s(e.getAsJsonObject(), "id"))) {
                        rows.add(m);
                        break;
                    }
            return Store.outAll(c.page(Store.newestFirst(rows, "createAt")));
        });

        server.add("TeacherMoralService", c -> {
            String uid = c.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : c.store.table("teacherMorals"))
                for (JsonElement e : Store.array(m, "teacherList"))
                    if (uid.equals(s(e.getAsJsonObject(), "teacherId"))) {
                        rows.add(m);
                        break;
                    }
            return Store.outAll(c.page(Store.newestFirst(rows, "createAt")));
        });
    }

    /** The student named by the sid param (an enrollment number, or the student's sid). */
    private static JsonObject student(Call c) throws Refused {
        String sid = c.need("sid");
        JsonObject st = c.store.find("students", "enrollmentNum", sid);
        return st != null ? st : c.store.need("students", "sid", sid);
    }

    private static List<String> classIds(Call c) throws Refused {
        return Store.list(c.uidTeacher(), "_classes");
    }

    private static List<JsonObject> recordsOf(Store store, String enrollmentNum) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("studentMorals"))
            for (JsonElement e : Store.array(m, "studentList"))
                if (enrollmentNum.equals(s(e.getAsJsonObject(), "enrollmentNum"))) {
                    rows.add(m);
                    break;
                }
        return rows;
    }

    /** MoralLevel {typeMap: behaviorType -> score sum, behaviorList: records, total}. */
    private static JsonObject level(List<JsonObject> records) {
        Map<String, Double> types = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject m : records)
            for (JsonElement e : Store.array(m, "behavior")) {
                JsonObject b = e.getAsJsonObject();
                String type = s(b, "behaviorType") == null ? "其它规定" : s(b, "behaviorType");
                double score = Double.parseDouble(s(b, "behaviorScore"));
                types.put(type, (types.containsKey(type) ? types.get(type) : 0) + score);
                total += score;
            }
        JsonObject typeMap = new JsonObject();
        for (Map.Entry<String, Double> en : types.entrySet()) typeMap.addProperty(en.getKey(), en.getValue());
        JsonObject o = new JsonObject();
        o.add("typeMap", typeMap);
        o.add("behaviorList", Store.outAll(Store.newestFirst(records, "createAt")));
        o.addProperty("total", total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total));
        return o;
    }

    /** StudentScore {examId, examName, gradeName, courseName, average, highScore, sid, subjectScore,
     *  classRanking, classFluctuation, totalNum, mark} for one score row of student st. */
    private static JsonObject studentScore(Store store, JsonObject st, JsonObject sc) {
        JsonObject exam = store.find("exams", "examId", s(sc, "examId"));
        List<Double> classScores = classScores(store, st, s(sc, "examId"), s(sc, "courseId"));
        double mine = Double.parseDouble(s(sc, "score"));
        int rank = 1;
        double sum = 0, high = mine;
        for (double v : classScores) {
            if (v > mine) rank++;
            sum += v;
            high = Math.max(high, v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("examId", s(sc, "examId"));
        o.addProperty("examName", s(exam, "examName"));
        o.addProperty("gradeName", s(exam, "gradeName"));
        JsonObject course = store.find("courses", "id", s(sc, "courseId"));
        o.addProperty("courseName", s(course, "name"));
        o.addProperty("average", classScores.isEmpty() ? mine : Math.round(sum / classScores.size() * 100) / 100.0);
        o.addProperty("highScore", high == Math.rint(high) ? String.valueOf((long) high) : String.valueOf(high));
        o.addProperty("sid", s(st, "enrollmentNum"));
        o.addProperty("subjectScore", mine);
        o.addProperty("classRanking", rank);
        o.addProperty("classFluctuation", fluctuation(store, st, sc, exam, rank));
        o.addProperty("totalNum", classScores.size());
        o.addProperty("mark", sc.has("mark") ? Store.l(sc, "mark") : 100);
        o.addProperty("_examTime", Store.l(exam, "examTime"));
        return o;
    }

    /** Scores of the student's class mates (him included) for one exam and course. */
    private static List<Double> classScores(Store store, JsonObject st, String examId, String courseId) {
        List<Double> out = new ArrayList<>();
        for (JsonObject o : store.table("scores")) {
            if (!examId.equals(s(o, "examId")) || !courseId.equals(s(o, "courseId"))) continue;
            JsonObject mate = store.find("students", "enrollmentNum", s(o, "enrollmentNum"));
            if (mate != null && s(st, "banJiId").equals(s(mate, "banJiId"))) out.add(Double.parseDouble(s(o, "score")));
        }
        return out;
    }

    /** Rank change against the student's previous exam in the same course (positive = went up). */
    private static int fluctuation(Store store, JsonObject st, JsonObject sc, JsonObject exam, int rank) {
        JsonObject before = null, beforeExam = null;
        for (JsonObject o : store.table("scores")) {
            if (!s(st, "enrollmentNum").equals(s(o, "enrollmentNum")) || !s(sc, "courseId").equals(s(o, "courseId"))) continue;
            JsonObject e = store.find("exams", "examId", s(o, "examId"));
            if (Store.l(e, "examTime") < Store.l(exam, "examTime") && (beforeExam == null || Store.l(e, "examTime") > Store.l(beforeExam, "examTime"))) {
                before = o;
                beforeExam = e;
            }
        }
        if (before == null) return 0;
        double prev = Double.parseDouble(s(before, "score"));
        int prevRank = 1;
        for (double v : classScores(store, st, s(before, "examId"), s(sc, "courseId"))) if (v > prev) prevRank++;
        return prevRank - rank;
    }
}
