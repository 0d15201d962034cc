package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Notices of the backend replacement (data/notice.json): the home page, the message centre counts,
 * the tasks that bureaus send to areas (city) or schools (district) with their read state per
 * receiving organisation, and the information items (1 announcement, 2 news, 3 health education).
 * Seed dates are offsets from now (days, a task's hours), turned into dates on first use.
 */
public class NoticeModule implements BackendServer.Module {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] LEVEL_LISTS = {"nurseryList", "primaryList", "middleList", "highList"};

    private BackendServer s;
    private boolean dated;

    @Override
    public void register(BackendServer server) {
        s = server;

        // 首页: 新闻图片作轮播图, 健康教育资讯 (sourceId)
        s.route("/index/mainPage", req -> {
            JsonObject org = org(orgId(req));
            JsonArray pics = new JsonArray();
            for (JsonObject i : infos(org, 2, "")) {
                pics.add(i.get("pic"));
            }
            JsonObject d = new JsonObject();
            d.add("healthEduInformationList", page(infos(org, 3, ""), 1, 10));
            d.add("pics", pics);
            return BackendServer.ok(d);
        });

        // 消息中心: /message/getMessageCount/{sourceId}/{uid}, 未读的通知、预警消息 (按用户) 和所辖单位的预警报告
        s.route("/message/getMessageCount/", req -> {
            JsonObject org = org(req.seg(0));
            JsonPrimitive uid = new JsonPrimitive(req.seg(1));
            int tasks = 0;
            for (JsonElement t : db().getAsJsonArray("tasks")) {
                JsonObject r = receiver(t.getAsJsonObject(), org);
                if (r != null && !r.get("read").getAsBoolean()) {
                    tasks++;
                }
            }
            int messages = 0;
            for (JsonElement e : s.data("warning").getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("uid").equals(uid) && !(m.has("readStat") && m.get("readStat").getAsInt() == 1)) {
                    messages++;
                }
            }
            int reports = 0;
            for (JsonElement e : s.data("warning").getAsJsonArray("reports")) {
                JsonObject m = e.getAsJsonObject();
                if (owns(org, org(str(m, "sourceId"))) && !(m.has("readBy") && m.getAsJsonArray("readBy").contains(uid))) {
                    reports++;
                }
            }
            JsonArray list = new JsonArray();
            list.add(count(0, "通知", tasks));
            list.add(count(1, "预警消息", messages));
            list.add(count(2, "预警报告", reports));
            return BackendServer.ok(list);
        });

        // 通知列表: 收到的和发出的 (sourceId, currPage, pageSize)
        s.route("/task/getTaskListById", req -> {
            JsonObject org = org(orgId(req));
            return BackendServer.ok(page(tasks(org, ""), req.getInt("currPage", 1), req.getInt("pageSize", 10)));
        });

        // 通知搜索: 标题含 title
        s.route("/task/findTask", req -> {
            JsonObject org = org(orgId(req));
            return BackendServer.ok(page(tasks(org, req.get("title", "")), req.getInt("currPage", 1), req.getInt("pageSize", 10)));
        });

        // 通知详情 (id, sourceId): 收到的通知标为本单位已读, 附已读/未读单位
        s.route("/task/findTaskByPara", req -> {
            JsonObject org = org(orgId(req));
            JsonObject t = find(db().getAsJsonArray("tasks"), req.get("id", ""));
            if (t == null) {
                return BackendServer.fail(404, "通知不存在");
            }
            List<String> read = new ArrayList<>();
            List<String> unread = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("receivers")) {
                JsonObject r = e.getAsJsonObject();
                if (receives(r, org)) {
                    r.addProperty("read", true);
                }
                (r.get("read").getAsBoolean() ? read : unread).add(str(r, "name"));
            }
            JsonObject d = new JsonObject();
            d.add("title", t.get("title"));
            d.add("createName", t.get("createName"));
            d.add("createDate", t.get("createDate"));
            d.addProperty("reads", String.valueOf(read.size()));
            d.addProperty("notReads", String.valueOf(unread.size()));
            d.addProperty("readNames", String.join("  ", read));
            d.addProperty("notReadNames", String.join("  ", unread));
            d.add("content", t.get("content"));
            return BackendServer.ok(d);
        });

        // 市教委选接收区域 (sourceId)
        s.route("/task/chooseReceive", req -> {
            JsonObject org = org(orgId(req));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("account").getAsJsonArray("districts")) {
                JsonObject d = e.getAsJsonObject();
                if (isCity(org) || str(d, "key").equals(str(org, "districtId"))) {
                    list.add(receiverItem(str(d, "key"), str(d, "value"), 0));
                }
            }
            return BackendServer.ok(list);
        });

        // 区教委选接收学校, 按学段分组 (sourceId)
        s.route("/task/chooseSchool", req -> {
            JsonObject org = org(orgId(req));
            JsonObject d = new JsonObject();
            for (String name : LEVEL_LISTS) {
                d.add(name, new JsonArray());
            }
            for (JsonElement e : s.data("account").getAsJsonArray("schools")) {
                JsonObject sc = e.getAsJsonObject();
                if (owns(org, sc)) {
                    int level = sc.get("level").getAsInt();
                    d.getAsJsonArray(LEVEL_LISTS[level]).add(receiverItem(str(sc, "id"), str(sc, "name"), level));
                }
            }
            return BackendServer.ok(d);
        });

        // 发布通知: title, content, sendIdsNames "单位id,账号", receiveIdsNames "id,名称;id,名称"
        s.route("/task/sendTask", req -> {
            JsonObject org = org(req.get("sendIdsNames", "").split(",")[0]);
            if (org == null || !org.has("sourceType")) {
                return BackendServer.fail(400, "学校用户暂无发布通知的权限");
            }
            JsonArray receivers = new JsonArray();
            for (String pair : req.get("receiveIdsNames", "").split(";")) {
                String[] idName = pair.split(",", 2);
                if (idName.length == 2) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", idName[0]);
                    r.addProperty("name", idName[1]);
                    r.addProperty("read", false);
                    receivers.add(r);
                }
            }
            if (req.get("title", "").isEmpty()) {
                return BackendServer.fail(400, "请输入通知标题");
            }
            if (receivers.size() == 0) {
                return BackendServer.fail(400, "请选择接收对象");
            }
            JsonArray tasks = db().getAsJsonArray("tasks");
            JsonObject t = new JsonObject();
            t.addProperty("id", "T" + (tasks.size() + 1));
            t.addProperty("senderId", str(org, "id"));
            t.addProperty("createName", str(org, "name"));
            t.addProperty("createDate", LocalDateTime.now().format(MINUTE));
            t.addProperty("title", req.get("title"));
            t.addProperty("content", req.get("content", ""));
            t.add("receivers", receivers);
            tasks.add(t);
            Map<String, Object> reply = BackendServer.ok(null);
            reply.put("message", "发布成功");
            return reply;
        });

        // 资讯分页列表 (type, sourceId, currPage)
        s.route("/information/getInformationList", req -> {
            JsonObject org = org(orgId(req));
            return BackendServer.ok(page(infos(org, req.getInt("type", 1), ""), req.getInt("currPage", 1), req.getInt("pageSize", 10)));
        });

        // 资讯按类型搜索 (title, type, currPage, pageSize)
        s.route("/information/findInformationList", req -> {
            JsonObject org = org(orgId(req));
            return BackendServer.ok(page(infos(org, req.getInt("type", 1), req.get("title", "")),
                    req.getInt("currPage", 1), req.getInt("pageSize", 10)));
        });

        // 资讯全部搜索: 通知公告 tzgg 与健康教育 jkxj 各取 pageSize 条
        s.route("/information/findAllInformationList", req -> {
            JsonObject org = org(orgId(req));
            String title = req.get("title", "");
            int size = req.getInt("pageSize", 4);
            JsonObject d = new JsonObject();
            d.add("tzgg", page(infos(org, 1, title), 1, size));
            d.add("jkxj", page(infos(org, 3, title), 1, size));
            return BackendServer.ok(d);
        });
    }

    /** The records, with the seed's offsets turned into dates the first time. */
    private JsonObject db() {
        JsonObject db = s.data("notice");
        if (!dated) {
            dated = true;
            for (JsonElement e : db.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("createDate", LocalDateTime.now().minusHours(t.remove("hoursAgo").getAsInt()).format(MINUTE));
            }
            for (JsonElement e : db.getAsJsonArray("information")) {
                JsonObject i = e.getAsJsonObject();
                i.addProperty("date", LocalDate.now().plusDays(i.remove("day").getAsInt()).toString());
            }
        }
        return db;
    }

    /** The organisation the request names (sourceId), else the caller's. */
    private static String orgId(BackendServer.Req req) {
        return req.get("sourceId", str(req.user, "sourceId"));
    }

    /** A bureau or school of account.json by id (bureaus carry sourceType), or null. */
    private JsonObject org(String id) {
        JsonObject acc = s.data("account");
        JsonObject o = find(acc.getAsJsonArray("bureaus"), id);
        return o != null ? o : find(acc.getAsJsonArray("schools"), id);
    }

    private static boolean isCity(JsonObject org) {
        return org.has("sourceType") && org.get("sourceType").getAsInt() == 0;
    }

    /** The organisation itself, all for the city bureau, the district's schools for a district bureau. */
    private static boolean owns(JsonObject org, JsonObject o) {
        return isCity(org) || str(o, "id").equals(str(org, "id"))
                || org.has("sourceType") && !o.has("sourceType") && str(o, "districtId").equals(str(org, "districtId"));
    }

    /** A receiver names the organisation itself, or the district of a district bureau. */
    private static boolean receives(JsonObject r, JsonObject org) {
        String id = str(r, "id");
        return id.equals(str(org, "id")) || org.has("sourceType") && id.equals(str(org, "districtId"));
    }

    private static JsonObject receiver(JsonObject task, JsonObject org) {
        for (JsonElement e : task.getAsJsonArray("receivers")) {
            if (receives(e.getAsJsonObject(), org)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Tasks the organisation received (taskType 0, readstat 0/1) or sent (taskType 1), newest first. */
    private List<JsonObject> tasks(JsonObject org, String title) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db().getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject r = receiver(t, org);
            if ((r != null || str(t, "senderId").equals(str(org, "id"))) && str(t, "title").contains(title)) {
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("title", t.get("title"));
                row.add("createName", t.get("createName"));
                row.add("createDate", t.get("createDate"));
                row.addProperty("readstat", r == null || r.get("read").getAsBoolean() ? "1" : "0");
                row.addProperty("taskType", r == null ? 1 : 0);
                rows.add(row);
            }
        }
        return newest(rows, "createDate");
    }

    /** Items of the type whose title holds the text: the city's for all, a district's for that district. */
    private List<JsonObject> infos(JsonObject org, int type, String title) {
        List<JsonObject> rows = new ArrayList<>();
        Predicate<JsonObject> seen = i -> {
            JsonObject p = org(str(i, "publisherId"));
            return isCity(p) || isCity(org) || str(p, "districtId").equals(str(org, "districtId"));
        };
        for (JsonElement e : db().getAsJsonArray("information")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("type").getAsInt() == type && str(i, "title").contains(title) && seen.test(i)) {
                rows.add(i);
            }
        }
        return newest(rows, "date");
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String dateKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, dateKey)).reversed());
        return rows;
    }

    /** One page: {totalPage, results}. */
    private static JsonObject page(List<JsonObject> rows, int currPage, int pageSize) {
        JsonArray results = new JsonArray();
        for (int i = (currPage - 1) * pageSize; i >= 0 && i < Math.min(rows.size(), currPage * pageSize); i++) {
            results.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        p.add("results", results);
        return p;
    }

    private static JsonObject count(int type, String name, int n) {
        JsonObject c = new JsonObject();
        c.addProperty("messageType", type);
        c.addProperty("messageName", name);
        c.addProperty("messageCount", n);
        return c;
    }

    private static JsonObject receiverItem(String id, String name, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("type", type);
        return r;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
