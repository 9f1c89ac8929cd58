// Stand-in for the school's backend: account and home services (login, register, passwords,
// crash logs, version, feedback, wages, the home dynamic list).
package com.bririzo.ecloundmome_te.stub;

import com.bririzo.ecloundmome_te.stub.Call.Refused;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.smssdk.SMSSDK;

import static com.bririzo.ecloundmome_te.stub.Store.s;

final class AccountServices {

    private AccountServices() {
    }

    static void register(StandInServer server) {
        server.open("LoginService", c -> {
            JsonObject t = c.store.find("teachers", "phone", c.need("phone"));
            String password = t == null ? null : s(t, "_password");
            if (password == null || !password.equals(c.str("password"))) throw new Refused("账号或密码错误 (password)");
            c.startSession(s(t, "id"));
            return c.store.teacherWire(t);
        });

        server.add("GetUserInfoService", c -> c.store.teacherWire(c.teacher));

        // The app sends Gson(User); Teacher.mState tells the outcome: 0 registered (session started),
        // -1 missing input, 1 phone not on the school's roster, 2 already registered.
        server.open("register", c -> {
            String phone = c.str("phone"), password = c.str("password");
            JsonObject state = new JsonObject();
            if (phone == null || password == null) {
                state.addProperty("mState", -1);
                return state;
            }
            JsonObject t = c.store.find("teachers", "phone", phone);
            if (t == null || s(t, "_password") != null) {
                state.addProperty("mState", t == null ? 1 : 2);
                return state;
            }
            t.addProperty("_password", password);
            c.startSession(s(t, "id"));
            return c.store.teacherWire(t);
        });

        // Only the code the SMS stand-in sent to this phone is accepted; another is refused as 468.
        server.open("SmsFindPassWordService", c -> {
            JsonObject t = c.store.need("teachers", "phone", c.need("phone"));
            if (!c.need("code").equals(SMSSDK.getSentCode(c.need("phone")))) throw new Refused("468");
            t.addProperty("_password", c.need("newPassWord"));
            return new JsonObject();
        });

        server.add("PassWordChangeService", c -> {
            if (!c.need("phone").equals(s(c.teacher, "phone"))) throw new Refused("手机号与登录教师不符");
            if (!c.need("oldPassword").equals(s(c.teacher, "_password"))) throw new Refused("原密码错误");
            String p = c.need("newPassword");
            if (!p.equals(c.str("newPassword2"))) throw new Refused("两次输入的新密码不一致");
            c.teacher.addProperty("_password", p);
            return new JsonObject();
        });

        server.open("CrashLogService", c -> {
            JsonObject log = c.params.deepCopy();
            log.addProperty("id", c.store.nextId());
            log.addProperty("createAt", c.store.now());
            c.store.insert("crashLogs", log);
            return new JsonObject();
        });

        server.open("AppVersionUpdateService", c -> {
            try {
                return c.store.version();
            } catch (IOException e) {
                throw new Refused(500, String.valueOf(e));
            }
        });

        server.add("VersionIntroductionService", c ->
                Store.outAll(Store.newestFirst(c.store.table("versionIntroductions"), "updateTime")));

        server.add("UserFeedbackService", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", c.store.nextId());
            f.addProperty("uid", s(c.teacher, "id"));
            f.addProperty("feedContent", c.need("feedContent"));
            f.addProperty("linkWay", c.str("linkWay"));
            f.addProperty("feedSystem", c.str("feedSystem"));
            f.addProperty("createAt", c.store.now());
            c.store.insert("feedbacks", f);
            return new JsonObject();
        });

        server.add("TeacherSalaryService", c -> Store.outAll(Store.newestFirst(owned(c, "wages"), "createAt")));
        server.add("TeacherOtherSalaryService", c -> Store.outAll(Store.newestFirst(owned(c, "otherWages"), "createAt")));

        // Home "dynamic" rows: school notices (model notice/Notice), newest first.
        server.add("ListDynamicService", c -> Store.outAll(c.page(Store.newestFirst(c.store.table("dynamics"), "time"))));
    }

    /** Rows of a table whose "_uid" is the uid param (or the session teacher). */
    static List<JsonObject> owned(Call c, String table) throws Refused {
        String uid = c.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.store.table(table)) if (uid.equals(s(o, "_uid"))) out.add(o);
        return out;
    }
}
