// Stand-in for the school's backend: electronic flows (leave, repair, car, expense, notice, room)
// and inspections (moral, safety, fire, morning check).
// Flow records use the Event wire names: id, desc, createAt, userName, userId, flowType,
// auditPersonId, auditPersonName, currentState ("未审批" while pending), byTheTime, auditOpinion,
// updateAt, plus startDate/endDate, busNumList, sum, faultDescription/address/deviceName/photos,
// roomList/roomNameList, title by flowType (0 leave, 1 repair, 2 car, 3 expense, 4 notice, 6 room).
package com.bririzo.ecloundmome_te.stub;

import com.bririzo.ecloundmome_te.stub.Call.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.bririzo.ecloundmome_te.stub.Store.s;

final class FlowServices {

    static final String PENDING = "未审批";

    private FlowServices() {
    }

    static void register(StandInServer server) {
        // getType 0: flows the teacher started; 1: flows the teacher has to handle.
        server.add("ElectronicFlowGetService", c -> {
            String key = c.integer("getType", 0) == 1 ? "auditPersonId" : "userId", uid = c.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : c.store.table("flows")) if (uid.equals(s(f, key))) rows.add(f);
            return Store.outAll(Store.newestFirst(rows, "updateAt"));
        });

        server.add("ElectronicFlowService", c -> {
            JsonObject f = flow(c, 0, c.uid(), c.str("reviewerid"), c.str("desc"));
            if (c.str("name") != null) f.addProperty("userName", c.str("name"));
            f.addProperty("createAt", c.lng("commitDate", c.store.now()));
            period(c, f, "startTime", "endTime");
            return insert(c, "flows", f);
        });

        server.add("BusElectronFlowCheckService", c -> {
            JsonObject f = flow(c, 2, c.need("userId"), c.str("auditPersonId"), c.str("desc"));
            period(c, f, "startDate", "endDate");
            f.add("busNumList", new JsonArray());
            return insert(c, "flows", f);
        });

        server.add("AssetMaintenanceService", c -> {
            JsonObject f = flow(c, 1, c.need("repairPersonId"), c.str("auditPersonId"), null);
            f.addProperty("faultDescription", c.str("repairReason"));
            f.addProperty("address", c.str("address"));
            f.addProperty("deviceName", c.str("deviceName"));
            f.add("photos", Store.strings(c.files));
            return insert(c, "flows", f);
        });

        server.add("ExpenseElectronFlowCheckService", c -> {
            JsonObject f = flow(c, 3, c.need("userId"), c.str("auditPersonId"), c.str("desc"));
            try {
                f.addProperty("sum", Float.parseFloat(c.need("sum").trim()));
            } catch (NumberFormatException e) {
                throw new Refused("报销金额不是数字");
            }
            return insert(c, "flows", f);
        });

        server.add("ClassroomElectronFlowCheckService", c -> {
            JsonObject f = flow(c, 6, c.uid(), c.str("auditPersonId"), c.str("desc"));
            period(c, f, "startDate", "endDate");
            f.add("roomList", new JsonArray());
            f.add("roomNameList", new JsonArray());
            return insert(c, "flows", f);
        });

        // The reviewer's decision: cStatus becomes the flow's currentState.
        server.add("ElectronicFlowResultService", c -> {
            JsonObject f = c.store.need("flows", "id", c.need("electronicFlowId"));
            if (!s(c.teacher, "id").equals(s(f, "auditPersonId"))) throw new Refused("不是该流程的审批人");
            String state = s(f, "currentState");
            boolean repairOpen = Store.l(f, "flowType") == 1 && !"已维修".equals(state) && !"不维修".equals(state);
            if (!PENDING.equals(state) && !repairOpen) throw new Refused("该流程已审批");
            f.addProperty("currentState", c.need("cStatus"));
            f.addProperty("auditOpinion", c.str("cReason"));
            f.addProperty("byTheTime", c.lng("dealWithDate", c.store.now()));
            f.addProperty("updateAt", c.store.now());
            if (!c.ids("busId").isEmpty()) {
                JsonArray nums = new JsonArray();
                for (String id : c.ids("busId")) nums.add(s(c.store.need("cars", "id", id), "busNum"));
                f.add("busNumList", nums);
            }
            if (!c.ids("roomId").isEmpty()) {
                JsonArray rooms = new JsonArray(), names = new JsonArray();
                for (String id : c.ids("roomId")) {
                    JsonObject r = c.store.need("rooms", "id", id);
                    rooms.add(Store.out(r));
                    names.add(s(r, "name"));
                }
                f.add("roomList", rooms);
                f.add("roomNameList", names);
            }
            return new JsonObject();
        });

        server.add("BusesListService", c -> Store.outAll(c.page(c.store.table("cars"))));

        server.add("RoomListService", c -> Store.outAll(c.page(c.store.table("rooms"))));

        // operType 0 students (and the moral office), 1 teachers, 2 classes.
        server.add("MoralEducationBehavior", c -> {
            String type = String.valueOf(c.integer("operType", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : c.store.table("behaviors")) if (type.equals(s(b, "_operType"))) rows.add(b);
            return Store.outAll(c.page(rows));
        });

        // type "1" a teacher's record, "2" the moral office's; enrollmentNum "n,n".
        server.add("MoralEducationCheckService", c -> {
            JsonObject m = moral(c, c.str("remarks"));
            m.addProperty("createAt", c.lng("createAt", c.store.now()));
            m.addProperty("_type", c.str("type") == null ? "1" : c.str("type"));
            JsonArray students = new JsonArray();
            List<String> nums = c.ids("enrollmentNum");
            if (nums.isEmpty()) throw new Refused("缺少参数 enrollmentNum");
            float sum = 0;
            for (JsonObject b : behaviors(c)) sum += Float.parseFloat(s(b, "behaviorScore"));
            for (String n : nums) {
                JsonObject st = c.store.need("students", "enrollmentNum", n);
                st.addProperty("behaviorSumScore", Math.round(Store.l(st, "behaviorSumScore") + sum));
                students.add(c.store.studentWire(st));
            }
            m.add("studentList", students);
            return insert(c, "studentMorals", m);
        });

        server.add("TeacherMoralCheckService", c -> {
            JsonObject m = moral(c, c.str("remark"));
            JsonArray teachers = new JsonArray();
            List<String> ids = c.ids("userId");
            if (ids.isEmpty()) throw new Refused("缺少参数 userId");
            for (String id : ids) {
                JsonObject t = new JsonObject();
                t.addProperty("teacherId", id);
                t.addProperty("teacherName", s(c.store.teacherOf(id), "mName"));
                teachers.add(t);
            }
            m.add("teacherList", teachers);
            return insert(c, "teacherMorals", m);
        });

        server.add("ClassMoralCheckService", c -> {
            JsonObject m = moral(c, c.str("remark"));
            JsonArray classes = new JsonArray();
            List<String> ids = c.ids("bIdList");
            if (ids.isEmpty()) throw new Refused("缺少参数 bIdList");
            for (String id : ids) classes.add(c.store.classWire(c.store.need("classes", "id", id)));
            m.add("classList", classes);
            return insert(c, "classMorals", m);
        });

        server.add("SafetyInspectionService", c -> inspection(c, "safetyInspections"));
        server.add("FireInspectionCheckService", c -> inspection(c, "fireInspections"));

        server.add("MorningCheckService", c -> {
            JsonObject cls = c.store.need("classes", "id", c.need("banJiId"));
            if (!c.uid().equals(s(cls, "_headMaster"))) throw new Refused("不是该班班主任");
            JsonObject m = new JsonObject();
            m.addProperty("id", c.store.nextId());
            m.addProperty("banJiId", s(cls, "id"));
            m.addProperty("checkResult", c.integer("checkResult", 0));
            m.addProperty("uid", c.uid());
            m.addProperty("remarks", c.str("remarks"));
            for (String n : c.ids("enrollmentNum")) c.store.need("students", "enrollmentNum", n);
            m.add("enrollmentNum", Store.strings(c.ids("enrollmentNum")));
            m.addProperty("createAt", c.store.now());
            c.store.insert("morningChecks", m);
            return new JsonObject();
        });
    }

    /** A new pending flow from teacher uid to reviewer auditId; its flowType is the efType sent (else type). */
    private static JsonObject flow(Call c, int type, String uid, String auditId, String desc) throws Refused {
        JsonObject user = c.store.teacherOf(uid);
        if (auditId == null) throw new Refused("缺少审批人");
        JsonObject auditor = c.store.teacherOf(auditId);
        JsonObject f = new JsonObject();
        f.addProperty("id", c.store.nextId());
        f.addProperty("flowType", c.integer("efType", type));
        if (desc != null) f.addProperty("desc", desc);
        f.addProperty("createAt", c.store.now());
        f.addProperty("userId", uid);
        f.addProperty("userName", s(user, "mName"));
        f.addProperty("auditPersonId", auditId);
        f.addProperty("auditPersonName", s(auditor, "mName"));
        f.addProperty("currentState", PENDING);
        f.addProperty("updateAt", c.store.now());
        return f;
    }

    private static void period(Call c, JsonObject f, String startKey, String endKey) throws Refused {
        long start = c.lng(startKey, 0), end = c.lng(endKey, 0);
        if (start <= 0 || end <= start) throw new Refused("时间段错误");
        f.addProperty("startDate", start);
        f.addProperty("endDate", end);
    }

    /** Shared Moral fields: id, photos, createAt, teacherName, behavior[...], remarks. */
    private static JsonObject moral(Call c, String remarks) throws Refused {
        JsonObject author = c.uidTeacher();
        JsonObject m = new JsonObject();
        m.addProperty("id", c.store.nextId());
        m.add("photos", Store.strings(c.files));
        m.addProperty("createAt", c.store.now());
        m.addProperty("teacherName", s(author, "mName"));
        m.addProperty("_uid", s(author, "id"));
        JsonArray list = new JsonArray();
        for (JsonObject b : behaviors(c)) list.add(Store.out(b));
        m.add("behavior", list);
        m.addProperty("remarks", remarks);
        return m;
    }

    private static List<JsonObject> behaviors(Call c) throws Refused {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = c.ids("behaviorId");
        if (ids.isEmpty()) throw new Refused("缺少参数 behaviorId");
        for (String id : ids) out.add(c.store.need("behaviors", "behaviorId", id));
        return out;
    }

    private static JsonObject insert(Call c, String table, JsonObject row) {
        c.store.insert(table, row);
        return new JsonObject();
    }

    /** Safety / fire inspection report {userId, hiddenTrouble "正常"/"异常", remarks, photos}. */
    private static JsonObject inspection(Call c, String table) throws Refused {
        JsonObject r = new JsonObject();
        r.addProperty("id", c.store.nextId());
        r.addProperty("userId", s(c.store.teacherOf(c.need("userId")), "id"));
        r.addProperty("hiddenTrouble", c.need("hiddenTrouble"));
        r.addProperty("remarks", c.str("remarks"));
        r.add("photos", Store.strings(c.files));
        r.addProperty("createAt", c.store.now());
        c.store.insert(table, r);
        return new JsonObject();
    }
}
