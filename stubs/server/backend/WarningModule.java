package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Warning module of the backend replacement (data/warning.json): licence, shelf-life (material),
 * acceptance-check and delivery (logistics) warnings with their read state (per user), notices sent
 * to the supplier and clearing; the filter lists of the warning screens; the warning notices and
 * reports of the message centre. Dates are kept as day offsets from today and turned into times
 * when read. A school sees its own records, a district bureau those of its district, the city bureau all.
 */
public class WarningModule implements BackendServer.Module {

    private final BackendServer s;

    public WarningModule() {
        this(null);
    }

    private WarningModule(BackendServer s) {
        this.s = s;
    }

    @Override
    public void register(BackendServer server) {
        new WarningModule(server).routes();
    }

    private void routes() {
        // 首页各类预警数量: /v2/logisticsWarn/logisticsWarnHandleCount/{sourceId}, 未消除的预警
        s.route("/v2/logisticsWarn/logisticsWarnHandleCount/", req -> {
            String org = org(req, req.seg(0));
            return ok(obj("logistiWarnCount", open(recs("logWarns", org), 0), "licWarnCount", open(recs("licWarns", org), 0),
                    "materialCount", open(recs("matWarns", org), 0), "checkMaterialCount", open(recs("checkWarns", org), 0)));
        });

        // 筛选条件: 学校级别, 证件类型, 区县
        s.route("/foodTrace/selectInit", req -> ok(obj("levelList", account().get("levels"))));
        s.route("/licWarn/getLicType", req -> ok(data().get("licTypes")));
        // 市的区县, 对每个调用者都一样 (应用在整个运行期间只取一次)
        s.route("/licWarn/getDistrictlist", req -> ok(account().getAsJsonArray("districts")));

        // 证件预警
        s.route("/licWarn/getLicencePage", req -> {
            String org = org(req, req.get("sourceId"));
            List<JsonObject> rs = recs("licWarns", org);
            JsonArray map = new JsonArray();
            for (String[] g : groups(org, rs)) {
                map.add(obj("id", g[0], "name", g[1], "num", unread(rs, g[0], req)));
            }
            return ok(obj("num1", stat(rs, 1), "num2", stat(rs, 2), "num3", stat(rs, 3), "mapList", map));
        });
        s.route("/licWarn/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(filter(recs("licWarns", org(req, req.get("sourceId"))), req, "warnTime"), req)) {
                out.add(licView(r, req));
            }
            return ok(out);
        });
        s.route("/licWarn/getWarnInfoList", req -> {
            JsonObject r = byId("licWarns", req.get("warningId"));
            if (r == null) {
                return fail(404, "预警不存在");
            }
            return ok(obj("licStat", lic(r).has("deleted") ? 0 : 1, "isWarn", isWarn(r), "warnDetail", licView(r, req)));
        });
        s.route("/licWarn/getLicense", req -> {
            JsonObject lic = byId("licences", req.get("licenseId"));
            if (lic == null || lic.has("deleted")) {
                return fail(404, "证件已删除");
            }
            long give = time(lic, "giveDay");
            String supplier = name("suppliers", str(lic, "supplierId"));
            return ok(obj("id", str(lic, "id"), "licName", str(lic, "licName"), "licNo", str(lic, "licNo"),
                    "licPic", str(lic, "licPic"), "licType", num(lic, "licType"), "writtenName", str(lic, "writtenName"),
                    "occupationRange", str(lic, "occupationRange"), "operation", supplier, "supplierId", str(lic, "supplierId"),
                    "supplierName", supplier, "relationId", str(lic, "supplierId"), "giveLicDateStr", fmt("yyyy-MM-dd", give),
                    "licStartDateStr", fmt("yyyy-MM-dd", give), "licEndDateStr", fmt("yyyy-MM-dd", time(lic, "endDay")),
                    "createTime", give, "lastUpdateTime", give, "stat", 1));
        });
        // 标记已读 (证件、过保、验收共用): warningIds 逗号分隔
        s.route("/licWarn/licReadSetObj", req -> {
            for (String id : req.get("warningIds", "").split(",")) {
                JsonObject r = anyWarn(id);
                if (r != null) {
                    markRead(r, req);
                }
            }
            return ok(null);
        });
        // 消除预警 (证件、过保共用)
        s.route("/licWarn/cancelWarning", req -> clear(anyWarn(req.get("warningId")), req, req.get("desc", "")));
        s.route("/licWarn/send", req -> send(byId("licWarns", req.get("warningId")), req, false));
        s.route("/licWarn/getSchool", req -> searchSchools(req, "licWarns"));

        // 过保预警
        s.route("/materialWarn/getMaterialPage", req -> homeRows(req, "matWarns", true));
        s.route("/materialWarn/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(filter(recs("matWarns", org(req, req.get("sourceId"))), req, "searchWarnDate"), req)) {
                out.add(matView(r, req, false));
            }
            return ok(out);
        });
        // 详情 (过保、验收共用)
        s.route("/materialWarn/getWarnInfoList", req -> {
            JsonObject r = byId("matWarns", req.get("warningId"));
            JsonObject c = byId("checkWarns", req.get("warningId"));
            if (r == null && c == null) {
                return fail(404, "预警不存在");
            }
            JsonObject w = r != null ? r : c;
            return ok(obj("isDeliveryAttr", num(w, "deliveryAttr"), "isWarn", isWarn(w),
                    "warnDetail", r != null ? matView(r, req, true) : checkView(c, req, true)));
        });
        s.route("/materialWarn/send", req -> send(byId("matWarns", req.get("warningId")), req, false));
        s.route("/materialWarn/getSchool", req -> searchSchools(req, "matWarns"));

        // 验收差异预警: 发送警告即通知团餐公司并消除该警示
        s.route("/materialWarn/getCheckPage", req -> homeRows(req, "checkWarns", false));
        s.route("/materialWarn/checkList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(filter(recs("checkWarns", org(req, req.get("sourceId"))), req, "searchWarnDate"), req)) {
                out.add(checkView(r, req, false));
            }
            return ok(out);
        });
        s.route("/materialWarn/sendCheck", req -> send(byId("checkWarns", req.get("warningId")), req, true));

        // 物流配送预警
        s.route("/v2/logisticsWarn/logisticsWarnHandle/", req -> {
            String org = org(req, req.seg(0));
            List<JsonObject> rs = recs("logWarns", org);
            JsonArray msgs = new JsonArray();
            for (String[] g : groups(org, rs)) {
                msgs.add(obj("messageId", g[0], "messageName", g[1], "messageCount", unread(rs, g[0], req)));
            }
            return ok(obj("position", open(rs, 1), "client", open(rs, 2), "warnMessage", msgs));
        });
        s.route("/v2/logisticsWarn/logisticsWarnList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(filter(recs("logWarns", org(req, req.get("targetId"))), req, "warnDate"), req)) {
                JsonObject sc = school(r);
                out.add(obj("id", str(r, "id"), "ledgerWarningId", str(r, "id"), "targetId", str(r, "schoolId"),
                        "supplierName", name("suppliers", str(r, "supplierId")), "schoolSupplierName", str(sc, "name"),
                        "districtName", value("districts", str(sc, "districtId")),
                        "warnName", num(r, "warnType") == 1 ? "位置偏离" : "终端未开启", "count", num(r, "count"),
                        "createTime", time(r, "warnDay"), "readStat", readStat(r, req)));
            }
            return ok(obj("results", out));
        });
        s.route("/v2/logisticsWarn/getLogisticsWarnView/", req -> {
            JsonObject r = byId("logWarns", req.seg(0));
            if (r == null) {
                return fail(404, "预警不存在");
            }
            String supplier = name("suppliers", str(r, "supplierId"));
            JsonArray out = new JsonArray();
            out.add(obj("id", str(r, "id"), "warnMasterId", str(r, "id"), "warningObject", supplier,
                    "projName", str(school(r), "name"), "supplierName", supplier, "batchNo", str(r, "batchNo"),
                    "driverName", str(r, "driverName"), "carNo", str(r, "carNo"),
                    "batchDate", fmt("yyyy-MM-dd HH:mm", time(r, "warnDay")), "warnFlag", num(r, "isWarn"), "warnStat", num(r, "warnStat")));
            return ok(out);
        });
        s.route("/v2/logisticsWarn/updateWarningStatus", req -> clear(byId("logWarns", req.get("warnMasterId")), req, req.get("massage", "")));
        // 提醒/警告记录: /v2/logisticsWarn/getlogisticsWarnList/{id}
        s.route("/v2/logisticsWarn/getlogisticsWarnList/", req -> {
            JsonObject r = byId("logWarns", req.seg(0));
            if (r == null) {
                return fail(404, "预警不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r, "owhh")) {
                JsonObject h = e.getAsJsonObject();
                String remark = str(h, "remark");
                out.add(obj("createTime", when(h), "description", str(h, "massage") + (remark == null || remark.isEmpty() ? "" : "：" + remark)));
            }
            return ok(out);
        });
        s.route("/v2/logisticsWarn/logisticsReadSetObj", req -> {
            for (String id : req.get("relationIds", "").split(",")) {
                JsonObject r = byId("logWarns", id);
                if (r != null) {
                    markRead(r, req);
                }
            }
            return ok(null);
        });
        s.route("/v2/logisticsWarn/sendLogisticsWarn", req -> send(byId("logWarns", req.get("relationId")), req, false));
        s.route("/v2/logisticsWarn/getSchool", req -> {
            // 物流告警的搜索以 warningStat 传预警类型
            req.params.put("warningType", req.get("warningStat"));
            req.params.remove("warningStat");
            return searchSchools(req, "logWarns");
        });

        // 告警通知: 按用户 uid, 可按内容搜索; 查看即已读
        s.route("/message/getwarnMessageList", req -> {
            String uid = req.get("uid", str(req.user, "id"));
            String q = req.get("message", "");
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject m : sorted(data().getAsJsonArray("messages"), "day")) {
                if (uid.equals(str(m, "uid")) && (str(m, "title").contains(q) || str(m, "message").contains(q))) {
                    rs.add(m);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject m : page(rs, req)) {
                out.add(obj("id", str(m, "id"), "title", str(m, "title"), "message", str(m, "message"),
                        "createTimeStr", fmt("yyyy-MM-dd HH:mm", time(m, "day")), "readStat", num(m, "readStat")));
            }
            return ok(obj("totalPage", pages(rs.size(), req), "dataList", out));
        });
        s.route("/message/getwarnMessageView", req -> {
            JsonObject m = byId("messages", req.get("id"));
            if (m == null) {
                return fail(404, "消息不存在");
            }
            m.addProperty("readStat", 1);
            return ok(obj("messageDto", obj("title", str(m, "title"), "messageType", num(m, "messageType"),
                    "createTimeStr", fmt("yyyy-MM-dd HH:mm", time(m, "day")), "message", str(m, "message"))));
        });

        // 上报: 本单位及其所辖学校的报告 (市教委看全部), 可按名称和日期段 (creatTime~endTime, yyyy-MM-dd) 筛选
        s.route("/message/getwarnReportList", req -> {
            String org = org(req, req.get("sourceId"));
            List<JsonObject> schools = schools(org);
            String q = req.get("name", ""), from = req.get("creatTime", ""), to = req.get("endTime", "");
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject r : sorted(data().getAsJsonArray("reports"), "day")) {
                String day = fmt("yyyy-MM-dd", time(r, "day"));
                boolean mine = orgType(org) == 0 || org.equals(str(r, "sourceId"));
                for (JsonObject sc : schools) {
                    mine |= str(sc, "id").equals(str(r, "sourceId"));
                }
                if (mine && str(r, "name").contains(q) && (from.isEmpty() || day.compareTo(from) >= 0)
                        && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    rs.add(r);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : page(rs, req)) {
                out.add(obj("id", str(r, "id"), "name", str(r, "name"),
                        "createTimeStr", fmt("yyyy-MM-dd HH:mm", time(r, "day")), "readStat", readStat(r, req)));
            }
            return ok(obj("totalPage", pages(rs.size(), req), "dataList", out));
        });
        s.route("/message/getwarnReportView", req -> {
            JsonObject r = byId("reports", req.get("id"));
            if (r == null) {
                return fail(404, "报告不存在");
            }
            markRead(r, req);
            return ok(obj("reportDto", obj("name", str(r, "name"),
                    "createTimeStr", fmt("yyyy-MM-dd HH:mm", time(r, "day")), "comment", str(r, "comment"))));
        });
    }

    // ---------------------------------------------------------------- 视图

    private JsonObject licView(JsonObject r, BackendServer.Req req) {
        JsonObject lic = lic(r);
        JsonObject sc = school(r);
        int remain = num(lic, "endDay");
        long warn = time(r, "warnDay");
        long lose = time(lic, "endDay");
        String supplier = name("suppliers", str(lic, "supplierId"));
        JsonArray owhh = owhh(r);
        return obj("id", str(r, "id"), "warnMasterId", str(r, "id"),
                "title", "证件编号为" + str(lic, "licNo") + "的" + str(lic, "licName") + (remain < 0 ? "已于" : "将于")
                        + fmt("yyyy-MM-dd", lose) + "到期",
                "loseStartTime", warn, "levelName", remain < 0 ? "已过期" : "即将到期", "levelIcon", "",
                "warnStat", num(r, "warnStat"), "warnType", 1, "warnTypeChild", num(lic, "licType"),
                "dismissReason", str(r, "reason"), "warnTime", warn, "warnTimeStr", fmt("yyyy-MM-dd", warn),
                "loseTime", lose, "loseTimeStr", fmt("yyyy-MM-dd", lose), "remainTime", remain,
                "remainTimeStr", remain > 0 ? "剩余" + remain + "天" : remain == 0 ? "今日到期" : "已过期" + (-remain) + "天",
                "licenseId", str(lic, "id"), "licNo", str(lic, "licNo"), "license", str(lic, "licName"),
                "licType", num(lic, "licType"), "licPic", str(lic, "licPic"), "writtenName", str(lic, "writtenName"),
                "districtId", str(sc, "districtId"), "districtName", value("districts", str(sc, "districtId")),
                "schoolLevel", num(sc, "level"), "schoolId", str(sc, "id"), "projId", str(sc, "id"), "projName", str(sc, "name"),
                "supplierId", str(lic, "supplierId"), "supplierName", supplier, "createTime", warn, "stat", 1,
                "targetId", str(sc, "id"), "relationId", str(lic, "id"),
                "lastWarnTimeStr", owhh.size() == 0 ? "" : fmt("yyyy-MM-dd HH:mm", owhh.get(owhh.size() - 1).getAsJsonObject().get("createTime").getAsLong()),
                "urgencyLevelStr", remain < 0 ? "紧急" : "一般", "readStat", readStat(r, req), "checked", false,
                "objName", supplier, "owhhList", owhh);
    }

    private JsonObject matView(JsonObject r, BackendServer.Req req, boolean detail) {
        JsonObject sc = school(r);
        long batch = time(r, "batchDay");
        String supplier = name("suppliers", str(r, "supplierId"));
        return obj("sourceId", str(sc, "id"), "sourceType", 1, "level", num(sc, "level"), "schoolLevel", num(sc, "level"),
                "supplierName", supplier, "projName", str(sc, "name"), "projId", str(sc, "id"),
                "materialName", str(r, "materialName"), "warnDate", time(r, "warnDay"), "warnMasterId", str(r, "id"),
                "schoolName", str(sc, "name"), "readStat", readStat(r, req), "warnStat", num(r, "warnStat"),
                "driverName", str(r, "driverName"), "carCode", str(r, "carCode"), "batchNo", str(r, "batchNo"),
                "prodictionDate", time(r, "prodDay"), "expirationDate", time(r, "expDay"),
                "batchDate", detail ? (Object) batch : fmt("yyyy-MM-dd", batch), "obj", supplier,
                "districtId", str(sc, "districtId"), "warnType", 2, "ledgerId", "LG" + str(r, "id"), "schoolId", str(sc, "id"),
                "owhhList", owhh(r));
    }

    private JsonObject checkView(JsonObject r, BackendServer.Req req, boolean detail) {
        JsonObject sc = school(r);
        String supplier = name("suppliers", str(r, "supplierId"));
        JsonArray diffs = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : arr(r, "diffs")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            names.append(names.length() == 0 ? "" : "、").append(str(d, "materialName"));
            d.addProperty("id", str(r, "id") + "-" + diffs.size());
            d.addProperty("warnMaterialId", str(r, "id"));
            d.addProperty("createTime", time(r, "warnDay"));
            d.addProperty("stat", 1);
            diffs.add(d);
        }
        JsonObject o = obj("warningMaterialId", str(r, "id"), "sourceId", str(sc, "id"), "sourceType", 1,
                "schoolLevel", num(sc, "level"), "supplierName", supplier, "projName", str(sc, "name"),
                "materialName", names.toString(), "warnDate", time(r, "warnDay"), "warnMasterId", str(r, "id"),
                "schoolName", str(sc, "name"), "readStat", readStat(r, req), "warnStat", num(r, "warnStat"),
                "driverName", str(r, "driverName"), "driverPhone", str(r, "driverPhone"), "carCode", str(r, "carCode"),
                "batchNo", str(r, "batchNo"), "batchDate", time(r, "batchDay"), "deliveryDate", time(r, "batchDay"),
                "obj", supplier, "districtId", str(sc, "districtId"), "districtName", value("districts", str(sc, "districtId")),
                "warnType", 3, "ledgerId", "LG" + str(r, "id"), "ledgerType", num(r, "ledgerType"), "schoolId", str(sc, "id"),
                "rateScope", str(r, "rateScope"), "owhhList", owhh(r));
        if (detail) {
            o.add("materialDiffs", diffs);
        }
        return o;
    }

    /** 处理记录 (提醒/警告、消除), 按发生先后 */
    private JsonArray owhh(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r, "owhh")) {
            JsonObject h = e.getAsJsonObject();
            out.add(obj("id", str(r, "id") + "-H" + out.size(), "creator", str(h, "creator"), "createTime", when(h),
                    "stat", 1, "warnMasterId", str(r, "id"), "massage", str(h, "massage"), "remark", str(h, "remark")));
        }
        return out;
    }

    // ---------------------------------------------------------------- 写操作

    /** 向供应商发送提醒 (教委) 或警告 (学校); 验收差异的警告同时消除该警示 */
    private Object send(JsonObject r, BackendServer.Req req, boolean clears) {
        if (r == null) {
            return fail(404, "预警不存在");
        }
        if (num(r, "warnStat") == 4) {
            return fail(400, "该预警已消除");
        }
        String desc = req.get("desc", "");
        r.addProperty("isWarn", num(r, "isWarn") + 1);
        record(r, req, "已向" + name("suppliers", supplierId(r)) + "发送" + (num(req.user, "sourceType") == 1 ? "警告" : "提醒") + "通知", desc);
        if (clears) {
            r.addProperty("warnStat", 4);
            r.addProperty("reason", desc);
        }
        return ok(null);
    }

    private Object clear(JsonObject r, BackendServer.Req req, String reason) {
        if (r == null) {
            return fail(404, "预警不存在");
        }
        if (num(r, "warnStat") == 4) {
            return fail(400, "该预警已消除");
        }
        r.addProperty("warnStat", 4);
        r.addProperty("reason", reason);
        record(r, req, "消除预警", reason);
        return ok(null);
    }

    private void record(JsonObject r, BackendServer.Req req, String massage, String remark) {
        if (!r.has("owhh")) {
            r.add("owhh", new JsonArray());
        }
        r.getAsJsonArray("owhh").add(obj("time", System.currentTimeMillis(), "creator", str(req.user, "name"),
                "massage", massage, "remark", remark));
    }

    private int readStat(JsonObject r, BackendServer.Req req) {
        return arr(r, "readBy").contains(req.user.get("id")) ? 1 : 0;
    }

    private void markRead(JsonObject r, BackendServer.Req req) {
        if (readStat(r, req) == 0) {
            if (!r.has("readBy")) {
                r.add("readBy", new JsonArray());
            }
            r.getAsJsonArray("readBy").add(req.user.get("id"));
        }
    }

    // ---------------------------------------------------------------- 范围、分组与筛选

    /** 请求所指的单位: 指名的学校或教委, 否则登录用户的单位 */
    private String org(BackendServer.Req req, String named) {
        if (named != null && (byId(account(), "schools", named) != null || byId(account(), "bureaus", named) != null)) {
            return named;
        }
        return str(req.user, "sourceId");
    }

    private int orgType(String org) {
        JsonObject b = byId(account(), "bureaus", org);
        return b == null ? 1 : num(b, "sourceType");
    }

    /** 单位可见的学校: 学校自己, 市教委全部, 区县教委本区县 */
    private List<JsonObject> schools(String org) {
        JsonObject b = byId(account(), "bureaus", org);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account().getAsJsonArray("schools")) {
            JsonObject sc = e.getAsJsonObject();
            if (str(sc, "id").equals(org) || b != null && (num(b, "sourceType") == 0
                    || str(b, "districtId").equals(str(sc, "districtId")))) {
                out.add(sc);
            }
        }
        return out;
    }

    /** 单位可见的某类预警, 新的在前 */
    private List<JsonObject> recs(String kind, String org) {
        List<JsonObject> schools = schools(org);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : sorted(data().getAsJsonArray(kind), "warnDay")) {
            for (JsonObject sc : schools) {
                if (str(sc, "id").equals(str(r, "schoolId"))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** 首页的分组: 学校按供应商, 市教委按区县, 区县教委按学校级别; 只列有学校或预警的组 */
    private List<String[]> groups(String org, List<JsonObject> rs) {
        int type = orgType(org);
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : account().getAsJsonArray(type == 1 ? "suppliers" : type == 0 ? "districts" : "levels")) {
            JsonObject g = e.getAsJsonObject();
            String id = str(g, type == 1 ? "id" : "key");
            boolean used = false;
            if (type == 1) {
                for (JsonObject r : rs) {
                    used |= id.equals(supplierId(r));
                }
            } else {
                for (JsonObject sc : schools(org)) {
                    used |= id.equals(str(sc, type == 0 ? "districtId" : "level"));
                }
            }
            if (used) {
                out.add(new String[]{id, str(g, type == 1 ? "name" : "value")});
            }
        }
        return out;
    }

    private Object homeRows(BackendServer.Req req, String kind, boolean withLevel) {
        String org = org(req, req.get("sourceId"));
        List<JsonObject> rs = recs(kind, org);
        JsonArray out = new JsonArray();
        for (String[] g : groups(org, rs)) {
            JsonObject row = obj("id", g[0], "name", g[1], "num", unread(rs, g[0], req));
            if (withLevel) {
                row.add("schoolLevel", orgType(org) == 2 ? new JsonPrimitive(g[0]) : JsonNull.INSTANCE);
            }
            out.add(row);
        }
        return ok(out);
    }

    /** paramId 是首页分组或搜索所选: 学校、供应商、区县或学校级别 */
    private boolean param(JsonObject r, String p) {
        JsonObject sc = school(r);
        return none(p) || p.equals(str(r, "schoolId")) || p.equals(supplierId(r))
                || p.equals(str(sc, "districtId")) || p.equals(str(sc, "level"));
    }

    /** 按请求所带的条件筛选; monthKey 是该列表的月份参数名 (yyyy-MM 或 yyyyMM) */
    private List<JsonObject> filter(List<JsonObject> rs, BackendServer.Req req, String monthKey) {
        String month = none(req.get(monthKey)) ? null : req.get(monthKey).replaceAll("\\D", "");
        String licType = req.get("licType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rs) {
            JsonObject sc = school(r);
            if (param(r, req.get("paramId")) && eq(req.get("schoolId"), str(r, "schoolId"))
                    && eq(req.get("schoolSupplierId"), str(r, "schoolId")) && eq(req.get("supplierId"), supplierId(r))
                    && eq(req.get("districtId"), str(sc, "districtId")) && eq(req.get("schoolLevel"), str(sc, "level"))
                    && eq(req.get("warningStat"), str(r, "warnStat")) && eq(req.get("warningType"), str(r, "warnType"))
                    && (none(licType) || licType.equals(str(lic(r), "licType")))
                    && (month == null || month.equals(fmt("yyyyMM", time(r, "warnDay"))))) {
                out.add(r);
            }
        }
        return out;
    }

    /** 搜索有该类预警的学校 (按名称), 沿用列表当前的筛选条件 */
    private Object searchSchools(BackendServer.Req req, String kind) {
        String org = org(req, req.get("sourceId"));
        List<JsonObject> rs = filter(recs(kind, org), req, "-");
        String name = req.get("schoolName", "");
        JsonArray out = new JsonArray();
        for (JsonObject sc : schools(org)) {
            boolean has = false;
            for (JsonObject r : rs) {
                has |= str(sc, "id").equals(str(r, "schoolId"));
            }
            if (has && str(sc, "name").contains(name)) {
                out.add(obj("id", str(sc, "id"), "name", str(sc, "name")));
            }
        }
        return ok(out);
    }

    /** 未消除的预警数; type 非 0 时只数该物流预警类型 */
    private static int open(List<JsonObject> rs, int type) {
        int n = 0;
        for (JsonObject r : rs) {
            n += num(r, "warnStat") != 4 && (type == 0 || num(r, "warnType") == type) ? 1 : 0;
        }
        return n;
    }

    private static int stat(List<JsonObject> rs, int stat) {
        int n = 0;
        for (JsonObject r : rs) {
            n += num(r, "warnStat") == stat ? 1 : 0;
        }
        return n;
    }

    /** 组内未消除且该用户未读的条数 */
    private int unread(List<JsonObject> rs, String group, BackendServer.Req req) {
        int n = 0;
        for (JsonObject r : rs) {
            n += num(r, "warnStat") != 4 && param(r, group) && readStat(r, req) == 0 ? 1 : 0;
        }
        return n;
    }

    private static int isWarn(JsonObject r) {
        return num(r, "isWarn") > 0 ? 1 : 0;
    }

    private static <T> List<T> page(List<T> all, BackendServer.Req req) {
        int size = req.getInt("pageSize", 10);
        int from = Math.max(0, (req.getInt("currPage", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pages(int total, BackendServer.Req req) {
        int size = req.getInt("pageSize", 10);
        return (total + size - 1) / size;
    }

    // ---------------------------------------------------------------- 记录查找

    private JsonObject data() {
        return s.data("warning");
    }

    private JsonObject account() {
        return s.data("account");
    }

    private JsonObject byId(String kind, String id) {
        return byId(data(), kind, id);
    }

    private static JsonObject byId(JsonObject in, String kind, String id) {
        for (JsonElement e : in.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject anyWarn(String id) {
        JsonObject r = byId("licWarns", id);
        r = r != null ? r : byId("matWarns", id);
        return r != null ? r : byId("checkWarns", id);
    }

    private JsonObject lic(JsonObject r) {
        return byId("licences", str(r, "licenseId"));
    }

    private JsonObject school(JsonObject r) {
        return byId(account(), "schools", str(r, "schoolId"));
    }

    /** 证件预警的供应商是证件的持有单位 */
    private String supplierId(JsonObject r) {
        return r.has("supplierId") ? str(r, "supplierId") : str(lic(r), "supplierId");
    }

    private String name(String kind, String id) {
        return str(byId(account(), kind, id), "name");
    }

    /** account.json 里 key/value 表的值 */
    private String value(String kind, String key) {
        for (JsonElement e : account().getAsJsonArray(kind)) {
            if (str(e.getAsJsonObject(), "key").equals(key)) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return null;
    }

    private static List<JsonObject> sorted(JsonArray a, String dayKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        out.sort((x, y) -> Integer.compare(num(y, dayKey), num(x, dayKey)));
        return out;
    }

    // ---------------------------------------------------------------- 小工具

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean none(String v) {
        return v == null || v.isEmpty() || v.equals("null");
    }

    private static boolean eq(String filter, String value) {
        return none(filter) || filter.equals(value);
    }

    /** 相对今天的天数换成时间戳: 当天 09:30, 今天及以前的不晚于现在 */
    private static long time(JsonObject o, String dayKey) {
        int days = num(o, dayKey);
        long t = LocalDate.now().plusDays(days).atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return days > 0 ? t : Math.min(t, System.currentTimeMillis());
    }

    /** 记录的时间: 新写入的带 time, 种子数据带 day */
    private static long when(JsonObject h) {
        return h.has("time") ? h.get("time").getAsLong() : time(h, "day");
    }

    private static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
