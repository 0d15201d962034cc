package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 食安追溯模块 (data/trace.json)：学校每日菜谱(菜单组 -> 菜品 -> 营养与原料)、原料与成品菜的配送台账
 * (批次、数量、配送属性、路线)、供应商链(学校 -> 供应商 -> 上游来源)、证照、团餐公司，以及向下追溯
 * (供应商 -> 品规 -> 团餐公司 -> 学校)。菜谱和台账以相对今天的天数保存，首次读取时换成日期。
 */
public class TraceModule implements BackendServer.Module {

    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        s = server;

        // 筛选条件: 用户可选的区县教委和学校级别 (sourceType 按登录用户)
        s.route("/foodTraceNew/selectInit", req -> selectInit(req.user));

        // 学校搜索: 名称、区县教委、级别, 分页
        s.route("/foodTraceNew/selectSchool/v3", req -> {
            String committee = req.get("eduCommitteeId", "");
            String district = committee.isEmpty() ? null : districtOf(committee);
            String level = req.get("level", "");
            String name = req.get("schoolName", "");
            JsonArray hits = new JsonArray();
            for (JsonObject sc : scope(req.user)) {
                if ((district == null || district.equals(sc.get("districtId").getAsString()))
                        && (level.isEmpty() || level.equals(sc.get("level").getAsString()))
                        && sc.get("name").getAsString().contains(name)) {
                    List<JsonObject> today = entries(sc.get("id").getAsString(), today());
                    JsonObject r = new JsonObject();
                    r.add("schoolId", sc.get("id"));
                    r.add("schoolName", sc.get("name"));
                    r.add("canteenMode", sc.get("canteenMode"));
                    r.addProperty("packageId", today.isEmpty() ? "" : today.get(0).get("id").getAsString());
                    hits.add(r);
                }
            }
            return BackendServer.ok(page(hits, req.getInt("currPage", 1), req.getInt("pageSize", 20)));
        });

        // 学校某日的菜品、供应商和当月有排菜的日期
        s.route("/foodTraceNew/selectVoteDishes/v3", req -> {
            JsonObject sc = school(req.user, req.get("schoolId", ""));
            if (sc == null) {
                return BackendServer.fail(400, "未找到该学校");
            }
            LocalDate day = date(req.get("supplyDate"));
            JsonObject menu = new JsonObject();
            menu.add("schoolName", sc.get("name"));
            JsonArray sups = new JsonArray();
            for (String id : suppliersOf(sc.get("id").getAsString())) {
                JsonObject o = new JsonObject();
                o.addProperty("supplierId", id);
                o.addProperty("supplierName", org(id).get("name").getAsString());
                sups.add(o);
            }
            menu.add("supplierMaplist", sups);
            JsonObject d = new JsonObject();
            d.add("traceMenuDto", menu);
            d.add("dishesDtoList", dishes(sc.get("id").getAsString(), day));
            d.add("orderDateList", orderDates(sc.get("id").getAsString(), day));
            return BackendServer.ok(d);
        });

        // 选定日期的菜品
        s.route("/foodTraceNew/selectPackages/v2", req -> {
            JsonObject sc = school(req.user, req.get("schoolId", ""));
            if (sc == null) {
                return BackendServer.fail(400, "未找到该学校");
            }
            JsonObject d = new JsonObject();
            d.add("dishesDtoList", dishes(sc.get("id").getAsString(), date(req.get("supplyDate"))));
            return BackendServer.ok(d);
        });

        // 当月有排菜的日期 (supplyDate 为该月任一天, 月份可不补零)
        s.route("/foodTraceNew/selectVoteResult/v3", req -> {
            JsonObject sc = school(req.user, req.get("schoolId", ""));
            if (sc == null) {
                return BackendServer.fail(400, "未找到该学校");
            }
            JsonObject d = new JsonObject();
            d.add("orderDateList", orderDates(sc.get("id").getAsString(), date(req.get("supplyDate"))));
            return BackendServer.ok(d);
        });

        // 菜品详情: 营养成分和原料用量
        s.route("/foodTraceNew/dishesDetail/v3/", req -> {
            JsonObject dish = find(trace().getAsJsonArray("dishes"), req.get("dishesId", ""));
            if (dish == null) {
                return BackendServer.fail(404, "未找到该菜品");
            }
            JsonObject dto = new JsonObject();
            String sup = dish.get("supplierId").getAsString();
            dto.addProperty("supplierId", sup);
            dto.addProperty("supplierName", org(sup).get("name").getAsString());
            for (String k : new String[]{"name", "image", "category", "taste", "technology", "shape", "items", "colour"}) {
                dto.add(k, dish.get(k));
            }
            dto.add("nutritionalList", dish.get("nutrition").deepCopy());
            JsonArray wares = new JsonArray();
            for (JsonElement m : dish.getAsJsonArray("materials")) {
                JsonObject w = new JsonObject();
                w.addProperty("materialName", ware(m.getAsJsonObject().get("wareId").getAsString()).get("name").getAsString());
                w.add("wareWeight", m.getAsJsonObject().get("weight"));
                wares.add(w);
            }
            dto.add("packageDishesWareList", wares);
            JsonObject d = new JsonObject();
            d.add("proDishesDto", dto);
            return BackendServer.ok(d);
        });

        // 菜品追溯: 原料台账, 成品菜另有配送批次
        s.route("/foodTraceNew/traceMaterial/v3", req -> {
            JsonObject e = entry(req.get("packageDishesId", ""));
            if (e == null || school(req.user, e.get("school").getAsString()) == null) {
                return BackendServer.fail(404, "未找到该菜品");
            }
            JsonObject d = new JsonObject();
            d.add("ledgerDtoList", materialLedgers(e));
            d.add("ledgerMasterList", masterLedgers(e));
            return BackendServer.ok(d);
        });

        // 配送批次详情 (id 或批次号)
        s.route("/foodTraceNew/ledgerDetail", req -> pick(ledger(req.user, req.get("id", ""), req.get("wareBatchNo", ""))));
        s.route("/checkNew/ledgerDetail/v3", req -> pick(ledger(req.user, req.get("ledgerId", ""), req.get("batchNo", ""))));

        // 批次的验收图片和配送路线
        s.route("/stockbatch/masterBatchNo/", req -> {
            JsonObject l = ledger(req.user, "", req.seg(0));
            if (l == null) {
                return BackendServer.fail(404, "未找到该批次");
            }
            JsonObject d = new JsonObject();
            long accept = time(l, "accept");
            if (accept != 0) {
                d.addProperty("deliveryDate", accept);
            }
            d.add("imageList", images(l, "inspection"));
            d.add("imageList2", images(l, "quarantine"));
            d.add("userId", l.get("driverId"));
            int haul = l.get("haulStatus").getAsInt();
            // 搬运状态: 0 未搬运, 1 搬运中, 2 搬运结束
            d.addProperty("haulStatus", haul <= 0 ? 0 : haul == 1 ? 1 : 2);
            d.addProperty("startTime", time(l, "start"));
            d.addProperty("endTime", time(l, "end"));
            JsonArray r = l.getAsJsonArray("route");
            d.add("startLat", r.get(0));
            d.add("startLng", r.get(1));
            d.add("endLat", r.get(2));
            d.add("endLng", r.get(3));
            return BackendServer.ok(d);
        });

        // 供应商详情
        s.route("/foodTraceNew/supplierDetails/v2", req -> {
            JsonObject o = org(req.get("id", ""));
            return o == null || o.has("level") ? BackendServer.fail(404, "未找到该供应商") : BackendServer.ok(unit(o));
        });

        // 向上追溯: 供应商的上游来源 (养殖/农田), 没有时 supplierDto 为空
        s.route("/foodTraceNew/traceSupplier/v4", req -> {
            JsonObject o = org(req.get("supplierId", ""));
            if (o == null) {
                return BackendServer.fail(404, "未找到该供应商");
            }
            JsonObject d = new JsonObject();
            d.add("supplierDto", o.has("sourceId") ? supplierDto(org(o.get("sourceId").getAsString())) : null);
            return BackendServer.ok(d);
        });

        // 向下追溯: 可选的供货商 (给用户范围内学校送过货的)
        s.route("/checkNew/getSupplierInit/v3", req -> {
            Set<String> ids = new TreeSet<>();
            for (JsonObject sc : scope(req.user)) {
                ids.addAll(suppliersOf(sc.get("id").getAsString()));
            }
            JsonArray out = new JsonArray();
            for (String id : ids) {
                named(out, id, org(id).get("name").getAsString(), req.get("name", ""));
            }
            return BackendServer.ok(out);
        });

        // 供货商的品规
        s.route("/checkNew/getWaresInit/v3", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : trace().getAsJsonArray("wares")) {
                JsonObject o = w.getAsJsonObject();
                if (o.get("supplierId").getAsString().equals(req.get("supplierId", ""))) {
                    named(out, o.get("id").getAsString(), o.get("name").getAsString(), req.get("name", ""));
                }
            }
            return BackendServer.ok(out);
        });

        // 向下追溯首页: 供货商信息和当月送过该品规的日期
        s.route("/checkNew/getInvestigationIndex/v3", req -> {
            JsonObject o = org(req.get("supplyId", ""));
            if (o == null) {
                return BackendServer.fail(404, "未找到该供货商");
            }
            JsonObject d = new JsonObject();
            d.add("supplierDto", supplierDto(o));
            d.add("ledgerDateList", ledgerDates(req));
            return BackendServer.ok(d);
        });
        s.route("/checkNew/getLedgerDate/v3", req -> BackendServer.ok(ledgerDates(req)));

        // 当日从该供货商收到该品规的学校所属的团餐公司
        s.route("/checkNew/getCompanyList/v3", req -> {
            JsonObject sup = org(req.get("supplyId", ""));
            if (sup == null) {
                return BackendServer.fail(404, "未找到该供货商");
            }
            Set<String> companies = new LinkedHashSet<>();
            for (JsonObject[] hit : received(req)) {
                companies.add(org(hit[0].get("school").getAsString()).get("company").getAsString());
            }
            JsonObject wsDto = new JsonObject();
            wsDto.add("address", sup.get("address"));
            wsDto.add("contacts", sup.get("contacts"));
            wsDto.add("contactWay", sup.get("phone"));
            wsDto.add("licenseDtoList", sup.get("licences").deepCopy());
            JsonArray out = new JsonArray();
            for (String id : companies) {
                JsonObject g = org(id);
                JsonObject r = new JsonObject();
                r.addProperty("supplierId", id);
                r.add("supplierName", g.get("name"));
                r.add("regAddress", g.get("regAddress"));
                r.add("contacts", g.get("contacts"));
                r.add("contactWay", g.get("phone"));
                r.add("waresSupplierId", sup.get("id"));
                r.add("waresSupplierDto", wsDto);
                out.add(r);
            }
            return BackendServer.ok(out);
        });

        // 团餐公司详情
        s.route("/checkNew/companyDetails", req -> {
            JsonObject o = org(req.get("companyId", ""));
            return o == null || o.has("level") ? BackendServer.fail(404, "未找到该公司") : BackendServer.ok(unit(o));
        });

        // 团餐公司名下当日收到该品规的学校及数量
        s.route("/checkNew/getSchoolList/v3", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject[] hit : received(req)) {
                String sid = hit[0].get("school").getAsString();
                if (org(sid).get("company").getAsString().equals(req.get("supplierId", ""))) {
                    JsonObject w = ware(hit[1].get("ware").getAsString());
                    JsonObject r = new JsonObject();
                    r.addProperty("schoolId", sid);
                    r.add("supplierId", hit[0].get("supplier"));
                    r.add("schoolName", org(sid).get("name"));
                    r.addProperty("amountUnit", num(hit[1].get("qty").getAsDouble()) + w.get("unit").getAsString());
                    r.add("spce", w.get("spec"));
                    out.add(r);
                }
            }
            return BackendServer.ok(out);
        });

        // 学校详情及证照
        s.route("/checkNew/getSchoolDetail/v2", req -> {
            if (school(req.user, req.get("schoolId", "")) == null) {
                return BackendServer.fail(404, "未找到该学校");
            }
            JsonObject o = org(req.get("schoolId", ""));
            JsonObject d = new JsonObject();
            d.add("schoolName", o.get("name"));
            d.add("corporation", o.get("corporation"));
            d.add("corporationWay", o.get("corporationWay"));
            d.add("contacts", o.get("contacts"));
            d.add("mobileNo", o.get("phone"));
            d.add("address", o.get("address"));
            d.add("licenseDtoList", o.get("licences").deepCopy());
            return BackendServer.ok(d);
        });

        // 品规详情
        s.route("/checkNew/wareDetail/v3", req -> {
            JsonObject w = ware(req.get("materialId", ""));
            if (w == null) {
                return BackendServer.fail(404, "未找到该品规");
            }
            JsonObject d = new JsonObject();
            d.add("showImage", w.get("showImage"));
            d.add("materialName", w.get("name"));
            d.add("typeName", w.get("typeName"));
            d.add("waresNumber", w.get("waresNumber"));
            d.add("shelfLife", w.get("shelfLife"));
            d.add("supplyName", org(w.get("supplierId").getAsString()).get("name"));
            return BackendServer.ok(d);
        });
    }

    // ---------------------------------------------------------------- 记录

    /** 追溯数据; 第一次读取时把相对天数换成日期并生成批次号。 */
    private JsonObject trace() {
        JsonObject t = s.data("trace");
        if (!t.has("today")) {
            LocalDate today = LocalDate.now();
            t.addProperty("today", today.toString());
            for (JsonElement e : t.getAsJsonArray("ledgers")) {
                JsonObject l = e.getAsJsonObject();
                LocalDate d = today.plusDays(l.get("day").getAsInt());
                l.addProperty("date", d.toString());
                l.addProperty("wareBatchNo", "PS" + d.format(COMPACT) + l.get("no").getAsString());
            }
        }
        return t;
    }

    private LocalDate today() {
        return LocalDate.parse(trace().get("today").getAsString());
    }

    private JsonObject account() {
        return s.data("account");
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 学校、供应商、来源或团餐公司: 共享资料(account.json)加上本模块的补充资料。 */
    private JsonObject org(String id) {
        JsonObject base = find(account().getAsJsonArray("schools"), id);
        if (base == null) {
            base = find(account().getAsJsonArray("suppliers"), id);
        }
        JsonObject extra = trace().getAsJsonObject("orgs").getAsJsonObject(id);
        if (base == null && extra == null) {
            return null;
        }
        JsonObject o = base == null ? new JsonObject() : base.deepCopy();
        o.addProperty("id", id);
        if (extra != null) {
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private JsonObject ware(String id) {
        return find(trace().getAsJsonArray("wares"), id);
    }

    /** 用户可见的学校: 市教委全部, 区县教委本区县, 学校自己。 */
    private List<JsonObject> scope(JsonObject user) {
        int type = user.get("sourceType").getAsInt();
        String src = user.get("sourceId").getAsString();
        String district = type == 2 ? districtOf(src) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : account().getAsJsonArray("schools")) {
            JsonObject sc = e.getAsJsonObject();
            if (type == 0 || (type == 2 && sc.get("districtId").getAsString().equals(district))
                    || (type == 1 && sc.get("id").getAsString().equals(src))) {
                out.add(sc);
            }
        }
        return out;
    }

    /** 用户可见范围内的学校, 不可见或不存在时为 null。 */
    private JsonObject school(JsonObject user, String id) {
        for (JsonObject sc : scope(user)) {
            if (sc.get("id").getAsString().equals(id)) {
                return sc;
            }
        }
        return null;
    }

    /** 教委 id (或没有教委的区县编码) 对应的区县; 市教委为 null (不限区县)。 */
    private String districtOf(String committee) {
        JsonObject b = find(account().getAsJsonArray("bureaus"), committee);
        if (b != null) {
            String d = b.get("districtId").getAsString();
            return d.isEmpty() ? null : d;
        }
        return committee;
    }

    // ---------------------------------------------------------------- 筛选条件

    private Object selectInit(JsonObject user) {
        int type = user.get("sourceType").getAsInt();
        String own = null;
        if (type == 2) {
            own = districtOf(user.get("sourceId").getAsString());
        } else if (type == 1) {
            own = school(user, user.get("sourceId").getAsString()).get("districtId").getAsString();
        }
        JsonArray committees = new JsonArray();
        for (JsonElement e : account().getAsJsonArray("districts")) {
            String key = e.getAsJsonObject().get("key").getAsString();
            if (own != null && !own.equals(key)) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", key);
            c.addProperty("name", e.getAsJsonObject().get("value").getAsString() + "教育委员会");
            for (JsonElement b : account().getAsJsonArray("bureaus")) {
                if (b.getAsJsonObject().get("districtId").getAsString().equals(key)) {
                    c.add("id", b.getAsJsonObject().get("id"));
                    c.add("name", b.getAsJsonObject().get("name"));
                }
            }
            c.addProperty("districtId", key);
            committees.add(c);
        }
        JsonArray levels = new JsonArray();
        for (JsonElement e : account().getAsJsonArray("levels")) {
            if (type != 1 || e.getAsJsonObject().get("key").getAsInt()
                    == school(user, user.get("sourceId").getAsString()).get("level").getAsInt()) {
                levels.add(e.getAsJsonObject().deepCopy());
            }
        }
        JsonObject d = new JsonObject();
        d.add("eduCommitteeDtoList", committees);
        d.addProperty("eduCommitteeDtoListIndex", 1);
        d.add("levelList", levels);
        d.addProperty("levelListIndex", 1);
        return BackendServer.ok(d);
    }

    // ---------------------------------------------------------------- 菜谱

    /** 学校某日的排菜, 每项: id(学校-日期-序号), school, date, dish, ledgerType, group, cater。 */
    private List<JsonObject> entries(String schoolId, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject menus = trace().getAsJsonObject("menus").getAsJsonObject(schoolId);
        String off = String.valueOf(ChronoUnit.DAYS.between(today(), day));
        if (menus == null || !menus.has(off)) {
            return out;
        }
        for (JsonElement g : trace().getAsJsonObject("menuTemplates").getAsJsonArray(menus.get(off).getAsString())) {
            for (JsonElement x : g.getAsJsonObject().getAsJsonArray("dishes")) {
                JsonObject e = new JsonObject();
                e.addProperty("id", schoolId + "-" + day.format(COMPACT) + "-" + x.getAsJsonObject().get("key").getAsString());
                e.addProperty("school", schoolId);
                e.addProperty("date", day.toString());
                e.add("dish", x.getAsJsonObject().get("dish"));
                e.add("ledgerType", x.getAsJsonObject().get("ledgerType"));
                e.add("group", g.getAsJsonObject().get("group"));
                e.add("cater", g.getAsJsonObject().get("cater"));
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject entry(String id) {
        String[] p = id.split("-");
        if (p.length != 3) {
            return null;
        }
        try {
            for (JsonObject e : entries(p[0], LocalDate.parse(p[1], COMPACT))) {
                if (e.get("id").getAsString().equals(id)) {
                    return e;
                }
            }
        } catch (RuntimeException ignored) {
            // 不是本模块生成的排菜 id
        }
        return null;
    }

    private JsonArray dishes(String schoolId, LocalDate day) {
        JsonArray out = new JsonArray();
        for (JsonObject e : entries(schoolId, day)) {
            JsonObject dish = find(trace().getAsJsonArray("dishes"), e.get("dish").getAsString());
            JsonObject r = new JsonObject();
            r.add("id", e.get("id"));
            r.add("dishesId", dish.get("id"));
            r.add("dishesName", dish.get("name"));
            r.add("dishesImage", dish.get("image"));
            boolean traced = e.get("ledgerType").getAsInt() == 2 ? masterLedgers(e).size() > 0 : materialLedgers(e).size() > 0;
            r.addProperty("flag", traced ? 1 : 0);
            r.add("ledgerType", e.get("ledgerType"));
            r.add("menuGroupName", e.get("group"));
            r.add("caterTypeName", e.get("cater"));
            r.add("nutritionalList", dish.get("nutrition").deepCopy());
            out.add(r);
        }
        return out;
    }

    /** 学校在 day 所在月份有排菜的日期。 */
    private JsonArray orderDates(String schoolId, LocalDate day) {
        Set<String> dates = new TreeSet<>();
        JsonObject menus = trace().getAsJsonObject("menus").getAsJsonObject(schoolId);
        if (menus != null) {
            for (String off : menus.keySet()) {
                LocalDate d = today().plusDays(Integer.parseInt(off));
                if (d.getYear() == day.getYear() && d.getMonth() == day.getMonth()) {
                    dates.add(d.toString());
                }
            }
        }
        JsonArray out = new JsonArray();
        dates.forEach(out::add);
        return out;
    }

    // ---------------------------------------------------------------- 台账

    /** 给学校送过货的供应商。 */
    private Set<String> suppliersOf(String schoolId) {
        Set<String> ids = new TreeSet<>();
        for (JsonElement e : trace().getAsJsonArray("ledgers")) {
            if (e.getAsJsonObject().get("school").getAsString().equals(schoolId)) {
                ids.add(e.getAsJsonObject().get("supplier").getAsString());
            }
        }
        return ids;
    }

    private List<JsonObject> ledgersAt(String schoolId, String date, int ledgerType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : trace().getAsJsonArray("ledgers")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("school").getAsString().equals(schoolId) && l.get("date").getAsString().equals(date)
                    && l.get("ledgerType").getAsInt() == ledgerType) {
                out.add(l);
            }
        }
        return out;
    }

    /** 菜品各原料在当天该校台账里的配送记录。 */
    private JsonArray materialLedgers(JsonObject e) {
        JsonArray out = new JsonArray();
        JsonObject dish = find(trace().getAsJsonArray("dishes"), e.get("dish").getAsString());
        String date = e.get("date").getAsString();
        for (JsonElement m : dish.getAsJsonArray("materials")) {
            String wareId = m.getAsJsonObject().get("wareId").getAsString();
            for (JsonObject l : ledgersAt(e.get("school").getAsString(), date, 1)) {
                for (JsonElement it : l.getAsJsonArray("items")) {
                    if (wareId.equals(it.getAsJsonObject().get("ware").getAsString())) {
                        JsonObject r = new JsonObject();
                        r.add("name", ware(wareId).get("name"));
                        r.add("supplyId", l.get("supplier"));
                        r.add("supplyName", org(l.get("supplier").getAsString()).get("name"));
                        r.add("deliveryAttr", l.get("deliveryAttr"));
                        r.addProperty("deliveryAttrName", attrName(l));
                        r.add("masterId", l.get("id"));
                        master(r, l);
                        r.addProperty("useDate", ms(LocalDate.parse(date), "00:00"));
                        out.add(r);
                    }
                }
            }
        }
        return out;
    }

    /** 成品菜当天送到该校的配送批次。 */
    private JsonArray masterLedgers(JsonObject e) {
        JsonArray out = new JsonArray();
        if (e.get("ledgerType").getAsInt() != 2) {
            return out;
        }
        for (JsonObject l : ledgersAt(e.get("school").getAsString(), e.get("date").getAsString(), 2)) {
            for (JsonElement it : l.getAsJsonArray("items")) {
                if (e.get("dish").getAsString().equals(it.getAsJsonObject().get("dish").getAsString())) {
                    JsonObject r = new JsonObject();
                    r.add("id", l.get("id"));
                    master(r, l);
                    r.add("isReplenishment", l.get("isReplenishment"));
                    out.add(r);
                }
            }
        }
        return out;
    }

    private void master(JsonObject r, JsonObject l) {
        r.add("wareBatchNo", l.get("wareBatchNo"));
        r.add("startAddress", l.get("startAddress"));
        r.add("haulStatus", l.get("haulStatus"));
        r.addProperty("actionDate", ms(LocalDate.parse(l.get("date").getAsString()), "00:00"));
    }

    /** 按 id (为空时按批次号) 找用户范围内学校的配送批次。 */
    private JsonObject ledger(JsonObject user, String id, String batchNo) {
        for (JsonElement e : trace().getAsJsonArray("ledgers")) {
            JsonObject l = e.getAsJsonObject();
            if (school(user, l.get("school").getAsString()) == null) {
                continue;
            }
            if (id.isEmpty() ? l.get("wareBatchNo").getAsString().equals(batchNo) : l.get("id").getAsString().equals(id)) {
                return l;
            }
        }
        return null;
    }

    /** 配送批次详情: 配送单和所送的原料(或成品菜)。 */
    private Object pick(JsonObject l) {
        if (l == null) {
            return BackendServer.fail(404, "未找到该配送批次");
        }
        JsonObject m = new JsonObject();
        m.add("userId", l.get("driverId"));
        m.add("haulStatus", l.get("haulStatus"));
        m.addProperty("startTime", time(l, "start"));
        m.addProperty("endTime", time(l, "end"));
        m.addProperty("actionDate", ms(LocalDate.parse(l.get("date").getAsString()), "00:00"));
        m.add("carCode", l.get("carCode"));
        m.add("driverName", l.get("driverName"));
        m.add("wareBatchNo", l.get("wareBatchNo"));
        m.add("isReplenishment", l.get("isReplenishment"));
        JsonArray items = new JsonArray();
        String supplyName = org(l.get("supplier").getAsString()).get("name").getAsString();
        for (JsonElement e : l.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            double qty = it.get("qty").getAsDouble();
            if (it.has("ware")) {
                JsonObject w = ware(it.get("ware").getAsString());
                r.add("name", w.get("name"));
                r.add("supplierMaterialName", w.get("supplierMaterialName"));
                r.add("amountUnit", w.get("unit"));
                double per = w.get("perOther").getAsDouble();
                r.addProperty("otherQuantity", per > 0 ? Math.ceil(qty / per) : 0);
                r.add("supplierMaterialUnits", w.get("otherUnit"));
            } else {
                r.add("name", find(trace().getAsJsonArray("dishes"), it.get("dish").getAsString()).get("name"));
                r.add("amountUnit", it.get("unit"));
            }
            r.addProperty("actualQuantity", qty);
            r.addProperty("deliveryAttrName", attrName(l));
            LocalDate made = today().plusDays(it.get("productionDay").getAsInt());
            r.addProperty("productionDate", ms(made, "00:00"));
            if (it.has("ware")) {
                r.addProperty("expirationDate", ms(made.plusDays(shelfDays(ware(it.get("ware").getAsString()))), "00:00"));
            }
            r.add("batchNo", it.get("batchNo"));
            r.addProperty("supplyName", supplyName);
            items.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("proLedgerMasterDto", m);
        d.add("proLedgerlist", items);
        return BackendServer.ok(d);
    }

    /** 保质期文字("5天"、"12个月")换成天数。 */
    private static long shelfDays(JsonObject w) {
        String t = w.get("shelfLife").getAsString();
        long n = Long.parseLong(t.replaceAll("\\D", ""));
        return t.endsWith("个月") ? n * 30 : n;
    }

    private String attrName(JsonObject l) {
        return trace().getAsJsonArray("deliveryAttrNames").get(l.get("deliveryAttr").getAsInt()).getAsString();
    }

    // ---------------------------------------------------------------- 向下追溯

    /** 供货商(supplyId)在 supplyDate 当天把品规(materialId)送到用户范围内学校的记录: {台账, 明细}。 */
    private List<JsonObject[]> received(BackendServer.Req req) {
        List<JsonObject[]> out = new ArrayList<>();
        String date = date(req.get("supplyDate")).toString();
        for (JsonObject[] hit : deliveries(req)) {
            if (hit[0].get("date").getAsString().equals(date)) {
                out.add(hit);
            }
        }
        return out;
    }

    private List<JsonObject[]> deliveries(BackendServer.Req req) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement e : trace().getAsJsonArray("ledgers")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("supplier").getAsString().equals(req.get("supplyId", ""))
                    || school(req.user, l.get("school").getAsString()) == null) {
                continue;
            }
            for (JsonElement it : l.getAsJsonArray("items")) {
                JsonObject o = it.getAsJsonObject();
                if (o.has("ware") && o.get("ware").getAsString().equals(req.get("materialId", ""))) {
                    out.add(new JsonObject[]{l, o});
                }
            }
        }
        return out;
    }

    /** supplyDate 所在月份里供货商送过该品规的日期。 */
    private JsonArray ledgerDates(BackendServer.Req req) {
        LocalDate month = date(req.get("supplyDate"));
        Set<String> dates = new TreeSet<>();
        for (JsonObject[] hit : deliveries(req)) {
            LocalDate d = LocalDate.parse(hit[0].get("date").getAsString());
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) {
                dates.add(d.toString());
            }
        }
        JsonArray out = new JsonArray();
        dates.forEach(out::add);
        return out;
    }

    // ---------------------------------------------------------------- 输出形状

    /** 供应商卡片: 名称、地址、联系人、电话、证照。 */
    private static JsonObject supplierDto(JsonObject o) {
        JsonObject d = new JsonObject();
        d.add("supplierName", o.get("name"));
        d.add("address", o.get("address"));
        d.add("contacts", o.get("contacts"));
        d.add("contactWay", o.get("phone"));
        d.add("proLicenseDtoList", o.get("licences").deepCopy());
        return d;
    }

    /** 单位详情(供应商或团餐公司)。 */
    private static JsonObject unit(JsonObject o) {
        JsonObject d = supplierDto(o);
        d.add("id", o.get("id"));
        for (String k : new String[]{"corporation", "corporationWay", "regTime", "regAddress", "companyImage"}) {
            d.add(k, o.get(k));
        }
        for (JsonElement lic : d.getAsJsonArray("proLicenseDtoList")) {
            lic.getAsJsonObject().add("supplierId", o.get("id"));
        }
        return d;
    }

    private static void named(JsonArray out, String id, String name, String filter) {
        if (name.contains(filter)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            out.add(o);
        }
    }

    private static JsonObject page(JsonArray all, int currPage, int pageSize) {
        JsonArray results = new JsonArray();
        for (int i = (currPage - 1) * pageSize; i >= 0 && i < all.size() && i < currPage * pageSize; i++) {
            results.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        d.add("results", results);
        return d;
    }

    private static JsonArray images(JsonObject l, String key) {
        JsonArray out = new JsonArray();
        if (l.has(key)) {
            for (JsonElement e : l.getAsJsonArray(key)) {
                JsonObject o = new JsonObject();
                o.add("image", e);
                out.add(o);
            }
        }
        return out;
    }

    /** 台账当天某时刻的毫秒数, 没有该时刻时为 0。 */
    private static long time(JsonObject l, String key) {
        return l.has(key) ? ms(LocalDate.parse(l.get("date").getAsString()), l.get(key).getAsString()) : 0;
    }

    private static long ms(LocalDate d, String hhmm) {
        return d.atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** "2024-3-15" 或 "2024-03-15"; 没有日期时为今天。 */
    private LocalDate date(String s) {
        if (s == null || s.isEmpty()) {
            return today();
        }
        String[] p = s.trim().split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
