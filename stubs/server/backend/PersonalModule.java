package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.TreeSet;

/**
 * Personal pages (data/personal.json): push settings, the unit information of a school or a bureau,
 * the change of the bound phone and the school calendar (校历). The unit records there add what
 * data/account.json does not hold (licences, pictures, ...); calendar days are offsets from today.
 */
public class PersonalModule implements BackendServer.Module {

    /** The order of the digits in updataPushSetting's "status". */
    private static final String[] PUSH = {"announcement", "healthEdu", "notification", "warnInfo", "warnReport"};

    @Override
    public void register(BackendServer s) {
        // 查询推送设置: 按 sourceId 取记录, 还没有时建一条全开的
        s.route("/pushSetting/checkPushSetting", req -> BackendServer.ok(push(s, req.get("sourceId", ""))));

        // 更新推送设置: status 依次为公告、健康宣教、通知、预警、预警报告的开关 (1开 0关)
        s.route("/pushSetting/updataPushSetting", req -> {
            JsonObject p = push(s, req.get("sourceId", ""));
            String status = req.get("status", "");
            for (int i = 0; i < PUSH.length && i < status.length(); i++) {
                p.addProperty(PUSH[i], status.charAt(i) == '1' ? 1 : 0);
            }
            return BackendServer.ok(p);
        });

        // 学校单位信息: /user/getUserInfo/{userId}
        s.route("/user/getUserInfo/", req -> {
            JsonObject account = s.data("account");
            JsonObject u = AccountModule.find(account.getAsJsonArray("users"), "id", req.seg(0));
            if (u == null || u.get("sourceType").getAsInt() != 1) {
                return BackendServer.fail(404, "没有该学校的单位信息");
            }
            JsonObject school = AccountModule.find(account.getAsJsonArray("schools"), "id", u.get("sourceId").getAsString());
            JsonObject committee = committee(account, school.get("districtId").getAsString());
            JsonObject d = unit(s, school.get("id").getAsString());
            d.addProperty("schoolName", school.get("name").getAsString());
            d.add("address", school.get("address"));
            d.add("contacts", school.get("contacts"));
            d.add("mobileNo", school.get("phone"));
            d.add("canteenMode", school.get("canteenMode"));
            d.addProperty("level", school.get("level").getAsString());
            d.add("levelInfo", AccountModule.find(account.getAsJsonArray("levels"), "key", school.get("level").getAsString()).get("value"));
            d.add("committeeId", committee.get("id"));
            d.add("committeeName", committee.get("name"));
            d.add("isAdmin", u.get("isadmin"));
            d.add("roleName", u.get("isadmin"));
            return BackendServer.ok(d);
        });

        // 教委单位信息: /user/getEduUserInfo/{userId}
        s.route("/user/getEduUserInfo/", req -> {
            JsonObject account = s.data("account");
            JsonObject u = AccountModule.find(account.getAsJsonArray("users"), "id", req.seg(0));
            if (u == null || u.get("sourceType").getAsInt() == 1) {
                return BackendServer.fail(404, "没有该教委的单位信息");
            }
            JsonObject bureau = AccountModule.find(account.getAsJsonArray("bureaus"), "id", u.get("sourceId").getAsString());
            JsonObject d = unit(s, bureau.get("id").getAsString());
            d.add("committeeId", bureau.get("id"));
            d.add("committeeName", bureau.get("name"));
            d.add("address", bureau.get("address"));
            d.add("contacts", bureau.get("contacts"));
            d.add("mobileNo", bureau.get("phone"));
            return BackendServer.ok(d);
        });

        // 更换手机号第一步: 新手机号未被绑定时发验证码 (由 app 比对, 故返回验证码)
        s.route("/user/chackPhoneNum", req -> {
            String phone = req.get("phoneNum", "");
            if (AccountModule.find(s.data("account").getAsJsonArray("users"), "bindingPhone", phone) != null) {
                return BackendServer.fail(400, "该手机号已绑定其他账号");
            }
            return AccountModule.sent(AccountModule.newCode(s, phone));
        });

        // 更换手机号: /user/changeUserPhone/{userId}/{phone}, 之后忘记密码用新手机号
        s.route("/user/changeUserPhone/", req -> {
            JsonObject u = AccountModule.find(s.data("account").getAsJsonArray("users"), "id", req.seg(0));
            if (u == null) {
                return BackendServer.fail(404, "用户不存在");
            }
            u.addProperty("bindingPhone", req.seg(1));
            return AccountModule.message(BackendServer.ok(null), "手机号修改成功");
        });

        // 校历: theMon (yyyy-M 或 yyyy-MM) 这个月中有学期安排或活动的日期, schoolId 为本单位
        s.route("/school/querySchoolterm", req -> {
            String[] ym = req.get("theMon", "").split("-");
            int year = Integer.parseInt(ym[0].trim());
            int month = Integer.parseInt(ym[1].trim());
            String org = req.get("schoolId", "");
            LocalDate today = LocalDate.now();
            TreeSet<String> days = new TreeSet<>();
            for (JsonElement e : s.data("personal").getAsJsonArray("schoolterms")) {
                JsonObject t = e.getAsJsonObject();
                if (!sees(s.data("account"), org, t.get("sourceId").getAsString())) {
                    continue;
                }
                for (int i = t.get("start").getAsInt(); i <= t.get("end").getAsInt(); i++) {
                    LocalDate day = today.plusDays(i);
                    if (day.getYear() == year && day.getMonthValue() == month) {
                        days.add(day.toString());
                    }
                }
            }
            return BackendServer.ok(days);
        });
    }

    /** The push-setting record of the sourceId, made (all on) when there is none. */
    private static JsonObject push(BackendServer s, String sourceId) {
        JsonArray list = s.data("personal").getAsJsonArray("pushSettings");
        JsonObject p = AccountModule.find(list, "sourceId", sourceId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", "PS" + (list.size() + 1));
            p.addProperty("sourceId", sourceId);
            for (String k : PUSH) {
                p.addProperty(k, 1);
            }
            list.add(p);
        }
        return p;
    }

    /** A copy of the unit's extra record in personal.json, with its sourceId. */
    private static JsonObject unit(BackendServer s, String sourceId) {
        JsonObject u = AccountModule.find(s.data("personal").getAsJsonArray("units"), "sourceId", sourceId);
        return u == null ? new JsonObject() : u.deepCopy();
    }

    /** The district bureau of the district, else the city bureau. */
    private static JsonObject committee(JsonObject account, String districtId) {
        JsonObject city = null;
        for (JsonElement e : account.getAsJsonArray("bureaus")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("sourceType").getAsInt() == 0) {
                city = b;
            } else if (b.get("districtId").getAsString().equals(districtId)) {
                return b;
            }
        }
        return city;
    }

    /**
     * Whether the calendar of org shows the entries of owner: its own, the city bureau's (city-wide),
     * and for a bureau those of the schools it oversees (city: all; district: its district's).
     */
    private static boolean sees(JsonObject account, String org, String owner) {
        JsonObject o = AccountModule.find(account.getAsJsonArray("bureaus"), "id", org);
        JsonObject w = AccountModule.find(account.getAsJsonArray("bureaus"), "id", owner);
        JsonObject school = AccountModule.find(account.getAsJsonArray("schools"), "id", owner);
        return org.equals(owner)
                || w != null && w.get("sourceType").getAsInt() == 0
                || o != null && (o.get("sourceType").getAsInt() == 0
                || school != null && school.get("districtId").equals(o.get("districtId")));
    }
}
