/*
 * Serves the daily-operations routes from the shared in-memory daily JSON: weekly menus, whose
 * dishes come from rotating each group's plan over the configured day range; deliveries and their
 * acceptance; food-sample packages derived from those menus; and kitchen-waste records with
 * recycling units. The first data() call, which most routes make, turns seed day offsets into
 * millisecond times and builds the sample records. All later edits change those same JSON objects
 * in place.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Daily operations (data/daily.json): the weekly menus of the schools' meal suppliers (科学配餐),
 * delivery acceptance (配送验收) with the upload of the Qiniu replacement, food samples (留样) and
 * kitchen waste (餐厨垃圾) with the recycling units. A menu group repeats its plan (one dish list per
 * meal and day, in turn) on every day of menuDays; a food-sample package is one group's meal of one
 * day, id "group-meal-yyyyMMdd". Seed dates are day offsets from today, made millisecond times on
 * first use.
 */
public class DailyModule implements BackendServer.Module {

    private static final String IMG = "http://images.example/";
    private static final DateTimeFormatter BASIC = DateTimeFormatter.BASIC_ISO_DATE;
    private static final long DAY = 24L * 3600 * 1000;

    /** 上传的图片: key -> 内容 */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** getQiniuToken 发出的上传凭证 */
    private final Set<String> upTokens = new HashSet<>();

    @Override
    public void register(BackendServer s) {
        // 周菜谱初始化: 学校的供应商 (选中 supplierId 或第一个)、其套餐、第一个套餐当天的菜、有菜谱的日期
        s.route("/school/getWeekDishes", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.get("schoolId", ""));
            if (school == null) {
                return BackendServer.fail(400, "无权查看该学校的食谱");
            }
            LocalDate date = basic(req.get("supplyDate", ""));
            List<JsonObject> suppliers = new ArrayList<>();
            JsonObject menu = null;
            for (JsonObject m : menus(d, id(school))) {
                JsonObject p = supplier(s, str(m, "supplierId"));
                JsonObject sup = new JsonObject();
                sup.add("id", p.get("id"));
                sup.add("supplierName", p.get("name"));
                sup.add("address", p.get("address"));
                sup.add("contacts", p.get("contacts"));
                sup.add("contactWay", p.get("phone"));
                // 选中的供应商排在第一个 (页面以第一个为当前供应商)
                if (menu == null || str(m, "supplierId").equals(req.get("supplierId"))) {
                    menu = m;
                    suppliers.add(0, sup);
                } else {
                    suppliers.add(sup);
                }
            }
            JsonArray groups = new JsonArray();
            JsonObject first = null;
            if (menu != null) {
                for (JsonElement g : menu.getAsJsonArray("groups")) {
                    JsonObject tab = new JsonObject();
                    tab.add("id", g.getAsJsonObject().get("id"));
                    tab.add("menuGroupName", g.getAsJsonObject().get("menuGroupName"));
                    groups.add(tab);
                    first = first == null ? g.getAsJsonObject() : first;
                }
            }
            JsonObject r = new JsonObject();
            r.add("supplierList", BackendServer.GSON.toJsonTree(suppliers));
            r.add("eduMenuGroupDtoList", groups);
            r.add("dishesDtosList", first == null ? new JsonArray() : dishes(d, first, date));
            r.add("datePoint", points(d, menu, first, date));
            return BackendServer.ok(r);
        });

        // 某个套餐某天的菜
        s.route("/school/getMenuGroupDishes", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.get("schoolId", ""));
            if (school == null) {
                return BackendServer.fail(400, "无权查看该学校的食谱");
            }
            JsonObject group = group(menu(d, id(school), req.get("supplierId", "")), req.get("menuGroupId", ""));
            JsonObject r = new JsonObject();
            r.add("dishesList", group == null ? new JsonArray() : dishes(d, group, basic(req.get("supplyDate", ""))));
            return BackendServer.ok(r);
        });

        // 有菜谱的日期 (毫秒): supplyDate 所在月和所在周, 供应商的某个套餐 (未给时全部套餐)
        s.route("/school/datePoint", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.get("schoolId", ""));
            if (school == null) {
                return BackendServer.fail(400, "无权查看该学校的食谱");
            }
            JsonObject menu = menu(d, id(school), req.get("supplierId", ""));
            return BackendServer.ok(points(d, menu, group(menu, req.get("menuGroupId", "")), basic(req.get("supplyDate", ""))));
        });

        // 配送验收列表: /stockbatch/list/{学校id}, type 0 全部, 1 未验收, -1 已验收; 按配送日期倒序分页
        s.route("/stockbatch/list/", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.seg(0));
            if (school == null) {
                return BackendServer.fail(400, "无权查看该学校的配送单");
            }
            int type = req.getInt("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("deliveries")) {
                JsonObject b = e.getAsJsonObject();
                boolean checked = b.get("haulStatus").getAsInt() == 3;
                if (str(b, "schoolId").equals(id(school)) && (type == 1 ? !checked : type != -1 || checked)) {
                    list.add(b);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject b) -> -b.get("actionDate").getAsLong()).thenComparing(b -> str(b, "id")));
            JsonArray results = new JsonArray();
            for (JsonObject b : page(list, req.getInt("currPage", 1), req.getInt("pageSize", 10))) {
                results.add(delivery(s, b, false));
            }
            JsonObject r = new JsonObject();
            r.add("results", results);
            return BackendServer.ok(r);
        });

        // 配送单详情: /stockbatch/master/{id}
        s.route("/stockbatch/master/", req -> {
            JsonObject b = find(data(s).getAsJsonArray("deliveries"), req.seg(0));
            if (b == null || school(s, req.user, str(b, "schoolId")) == null) {
                return BackendServer.fail(404, "没有该配送单");
            }
            return BackendServer.ok(delivery(s, b, true));
        });

        // 七牛上传凭证, 上传时核对
        s.route("/stockbatch/getQiniuToken", req -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            upTokens.add(token);
            JsonObject r = new JsonObject();
            r.addProperty("token", token);
            return BackendServer.ok(r);
        });

        // 七牛替身的上传 (multipart: file, key, token): 图片按 key 存在内存里, 回复 {"key": ...}
        s.openRoute("/qiniu/upload", req -> {
            Map<String, byte[]> parts = multipart(req);
            // Checks the token only against the set that getQiniuToken filled in this process.
            // Qiniu itself checks an upload token signed with the account's access key and upload
            // policy.
            if (!upTokens.contains(text(parts.get("token")))) {
                return BackendServer.fail(401, "上传凭证无效");
            }
            if (parts.get("file") == null) {
                return BackendServer.fail(400, "没有上传文件");
            }
            String key = text(parts.get("key"));
            if (key.isEmpty()) {
                key = "app/" + UUID.randomUUID() + ".jpg";
            }
            uploads.put(key, parts.get("file"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("key", key);
            // Replies with only the key. Qiniu's form upload answers with both hash and key by
            // default, so a client that reads hash gets nothing here.
            return r;
        });

        // 确认验收: /stockbatch/updateImageAndNum/{id}, urls 配货单, urls2 检验检疫证 (key 或地址, 逗号分隔),
        // ledgerIds/deliveryNumbers 改过的验收数量, 其余按配送数量验收
        s.route("/stockbatch/updateImageAndNum/", req -> {
            JsonObject b = find(data(s).getAsJsonArray("deliveries"), req.seg(0));
            if (b == null || !own(req.user, str(b, "schoolId"))) {
                return BackendServer.fail(404, "没有该配送单");
            }
            if (b.get("haulStatus").getAsInt() == 3) {
                return BackendServer.fail(400, "该配送单已验收");
            }
            if (b.get("deliveryAttr").getAsInt() % 2 == 1 && b.get("actionDate").getAsLong() > day(0)) {
                return BackendServer.fail(400, "直供配送单只能验收今天及以前的任务");
            }
            JsonArray urls = urls(req.get("urls", ""));
            if (urls.size() == 0) {
                return BackendServer.fail(400, "请至少上传一张配货单");
            }
            String[] ids = req.get("ledgerIds", "").split(",");
            String[] nums = req.get("deliveryNumbers", "").split(",");
            for (JsonElement e : b.getAsJsonArray("ledger")) {
                JsonObject l = e.getAsJsonObject();
                l.add("accepted", l.get("qty"));
                for (int i = 0; i < ids.length && i < nums.length; i++) {
                    if (ids[i].equals(str(l, "id"))) {
                        l.addProperty("accepted", nums[i]);
                    }
                }
            }
            b.addProperty("haulStatus", 3);
            b.addProperty("deliveryDate", System.currentTimeMillis());
            b.add("images", urls);
            b.add("images2", urls(req.get("urls2", "")));
            return AccountModule.message(BackendServer.ok(null), "验收成功");
        });

        // 验收后修改单据图片, 只能改一次
        s.route("/stockbatch/modifyPic", req -> {
            JsonObject b = find(data(s).getAsJsonArray("deliveries"), req.get("id", ""));
            if (b == null || !own(req.user, str(b, "schoolId"))) {
                return BackendServer.fail(404, "没有该配送单");
            }
            if (b.get("haulStatus").getAsInt() != 3 || b.has("modified")) {
                return BackendServer.fail(400, "该配送单不能修改单据");
            }
            JsonArray urls = urls(req.get("urls", ""));
            if (urls.size() == 0) {
                return BackendServer.fail(400, "请至少上传一张配货单");
            }
            b.add("images", urls);
            b.add("images2", urls(req.get("urls2", "")));
            b.addProperty("modified", true);
            return AccountModule.message(BackendServer.ok(null), "修改成功");
        });

        // 留样台账: 某校某天 (nowadays 为空时今天) 的留样包, 按餐次分组; initDate 为当月有留样包的日期
        s.route("/reserveSample/reserveList/", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.get("schoolId", ""));
            if (school == null) {
                return BackendServer.fail(400, "请先选择有权查看的学校");
            }
            LocalDate date = dashed(req.get("nowadays", ""));
            JsonArray groups = new JsonArray();
            JsonArray caters = d.getAsJsonArray("caterTypes");
            for (int c = 0; c < caters.size(); c++) {
                JsonArray list = new JsonArray();
                for (Pack p : packs(d, id(school), date)) {
                    if (p.cater == c) {
                        list.add(packItem(s, d, p));
                    }
                }
                if (list.size() > 0) {
                    JsonObject g = new JsonObject();
                    g.add("caterTypeName", caters.get(c));
                    g.add("reserveList", list);
                    groups.add(g);
                }
            }
            JsonObject r = new JsonObject();
            r.add("initDate", packDays(d, id(school), date));
            r.add("reserveSampleGroup", groups);
            return BackendServer.ok(r);
        });

        // 当月 (nowadays 如 2019-3-15) 有留样包的日期
        s.route("/reserveSample/monthPackageDate/", req -> {
            JsonObject d = data(s);
            JsonObject school = school(s, req.user, req.get("schoolId", ""));
            if (school == null) {
                return BackendServer.fail(400, "请先选择有权查看的学校");
            }
            return BackendServer.ok(packDays(d, id(school), dashed(req.get("nowadays", ""))));
        });

        // 留样包详情: 套餐信息、留样记录、包内每道菜及留样数量 (未留样时为空)
        s.route("/reserveSample/reserveInfo/", req -> {
            JsonObject d = data(s);
            Pack p = pack(d, req.get("packageId", ""));
            if (p == null || school(s, req.user, str(p.menu, "schoolId")) == null) {
                return BackendServer.fail(404, "没有该留样信息");
            }
            JsonObject item = packItem(s, d, p);
            JsonObject rec = d.getAsJsonObject("sampleRecords").getAsJsonObject(p.id());
            JsonObject r = new JsonObject();
            for (String k : new String[]{"schoolName", "menuGroupName", "caterTypeName", "supplierName", "stock", "supplyDate", "reserved"}) {
                r.add(k, item.get(k));
            }
            JsonObject sample = null;
            if (rec != null && rec.get("reserved").getAsInt() == 1) {
                sample = new JsonObject();
                sample.add("supplyDate", item.get("supplyDate"));
                sample.add("reserveHour", rec.get("reserveHour"));
                sample.add("reserveMinute", rec.get("reserveMinute"));
                sample.add("remark", rec.get("remark"));
                sample.add("supplierName", item.get("supplierName"));
            }
            r.add("reserveSample", sample);
            JsonArray dishes = new JsonArray();
            for (String name : p.dishes) {
                JsonObject dish = new JsonObject();
                dish.addProperty("dishes", name);
                dish.addProperty("quantity", sample == null ? "" : quantity(rec, name));
                dishes.add(dish);
            }
            r.add("reserveSampleDishesList", dishes);
            return BackendServer.ok(r);
        });

        // 留样登记 (JSON: packageId, reserved, remark, reserveHour, reserveMinute, reserveDish[{dishes, quantity}]),
        // 只能本校登记; 已留样且就餐日期超过30天的不能再改
        s.route("/reserveSample/reserveEdit/", req -> {
            JsonObject d = data(s);
            JsonObject body = JsonParser.parseString(req.body).getAsJsonObject();
            Pack p = pack(d, str(body, "packageId"));
            if (p == null) {
                return BackendServer.fail(404, "没有该留样信息");
            }
            if (!own(req.user, str(p.menu, "schoolId"))) {
                return BackendServer.fail(400, "只有本校可以登记留样");
            }
            JsonObject old = d.getAsJsonObject("sampleRecords").getAsJsonObject(p.id());
            if (old != null && old.get("reserved").getAsInt() == 1 && System.currentTimeMillis() - millis(p.date) > 30 * DAY) {
                return BackendServer.fail(400, "超过30天的留样记录不能修改");
            }
            JsonObject rec = new JsonObject();
            int reserved = body.has("reserved") ? body.get("reserved").getAsInt() : 0;
            rec.addProperty("reserved", reserved);
            rec.addProperty("remark", str(body, "remark"));
            if (reserved == 1) {
                JsonArray dishes = body.has("reserveDish") ? body.getAsJsonArray("reserveDish") : new JsonArray();
                for (JsonElement e : dishes) {
                    if (str(e.getAsJsonObject(), "quantity").isEmpty()) {
                        return BackendServer.fail(400, "请输入" + str(e.getAsJsonObject(), "dishes") + "的留样数量");
                    }
                }
                rec.add("reserveHour", body.get("reserveHour"));
                rec.add("reserveMinute", body.get("reserveMinute"));
                rec.add("dishes", dishes);
            }
            d.getAsJsonObject("sampleRecords").add(p.id(), rec);
            return AccountModule.message(BackendServer.ok(null), "保存成功");
        });

        // 餐厨垃圾记录: 用户能看的学校, 再按 sourceId (学校或教委)、区县、学段、月份 (yyyy-MM) 过滤; countPage 为总条数
        s.route("/recycler/getRecycler", req -> {
            JsonObject d = data(s);
            JsonObject account = s.data("account");
            String source = req.get("sourceId", "");
            JsonObject bureau = AccountModule.find(account.getAsJsonArray("bureaus"), "id", source);
            String district = req.get("districtId", "");
            String level = req.get("level", "");
            Map<String, JsonObject> schools = new HashMap<>();
            for (JsonObject sc : schools(s, req.user)) {
                if ((source.isEmpty() || id(sc).equals(source) || bureau != null
                        && (str(bureau, "districtId").isEmpty() || str(bureau, "districtId").equals(str(sc, "districtId"))))
                        && (district.isEmpty() || district.equals(str(sc, "districtId")))
                        && (level.isEmpty() || level.equals("-1") || level.equals(str(sc, "level")))) {
                    schools.put(id(sc), sc);
                }
            }
            String month = req.get("recyclerDate", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("kitchen")) {
                JsonObject k = e.getAsJsonObject();
                if (schools.containsKey(str(k, "schoolId"))
                        && (month.isEmpty() || date(k.get("recyclerDate").getAsLong()).toString().startsWith(month))) {
                    list.add(k);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject k) -> -k.get("recyclerDate").getAsLong()).thenComparing(k -> str(k, "id")));
            JsonArray data = new JsonArray();
            for (JsonObject k : page(list, req.getInt("currPage", 1), req.getInt("pageSize", 10))) {
                JsonObject sc = schools.get(str(k, "schoolId"));
                JsonObject item = new JsonObject();
                item.add("id", k.get("id"));
                item.add("schoolName", sc.get("name"));
                item.add("districtName", AccountModule.find(account.getAsJsonArray("districts"), "key", str(sc, "districtId")).get("value"));
                for (String f : new String[]{"recyclerName", "recyclerNumber", "contact", "recyclerDate"}) {
                    item.add(f, k.get(f));
                }
                item.addProperty("lookUrl", IMG);
                item.add("imageArr", k.get("images"));
                data.add(item);
            }
            Map<String, Object> r = BackendServer.ok(data);
            r.put("countPage", list.size());
            return r;
        });

        // 学校的回收单位 (还没有时 data 为空对象)
        s.route("/recycler/supplier", req -> {
            JsonObject unit = unit(data(s), req.get("sourceId", ""), null);
            return BackendServer.ok(unit == null ? new JsonObject() : unit);
        });

        // 新增 (id 为空) 或修改本校的回收单位
        s.route("/recycler/saveSupplier/", req -> {
            JsonArray units = data(s).getAsJsonArray("units");
            String source = req.get("sourceId", "");
            if (!own(req.user, source)) {
                return BackendServer.fail(400, "只能维护本校的回收单位");
            }
            JsonObject unit;
            if (req.get("id", "").isEmpty()) {
                unit = new JsonObject();
                unit.addProperty("id", "R" + (units.size() + 1));
                unit.addProperty("sourceId", source);
                units.add(unit);
            } else {
                unit = unit(data(s), source, req.get("id"));
                if (unit == null) {
                    return BackendServer.fail(404, "没有该回收单位");
                }
            }
            for (String f : new String[]{"supplierName", "contacts", "telephone", "address"}) {
                unit.addProperty(f, req.get(f, ""));
            }
            return BackendServer.ok(unit);
        });

        // 新增或编辑餐厨垃圾记录 (JSON: KitchenBean); 回收日期须在今天及以前30日内, 超过30天的记录不能再改
        s.route("/recycler/save/", req -> {
            JsonObject d = data(s);
            JsonObject body = JsonParser.parseString(req.body).getAsJsonObject();
            if (!own(req.user, str(body, "sourceId"))) {
                return BackendServer.fail(400, "只能登记本校的餐厨垃圾");
            }
            long date = millis(LocalDate.parse(str(body, "recyclerDate")));
            if (date > day(0) || System.currentTimeMillis() - date > 30 * DAY) {
                return BackendServer.fail(400, "请选择距离当前30日内的有效期");
            }
            if (str(body, "recyclerId").isEmpty() || str(body, "recyclerName").isEmpty()) {
                return BackendServer.fail(400, "请先添加回收单位");
            }
            JsonObject k;
            if (str(body, "id").isEmpty()) {
                k = new JsonObject();
                k.addProperty("id", "K" + (d.getAsJsonArray("kitchen").size() + 1));
                k.addProperty("schoolId", str(body, "sourceId"));
                d.getAsJsonArray("kitchen").add(k);
            } else {
                k = find(d.getAsJsonArray("kitchen"), str(body, "id"));
                if (k == null || !str(k, "schoolId").equals(str(body, "sourceId"))) {
                    return BackendServer.fail(404, "没有该餐厨垃圾记录");
                }
                if (System.currentTimeMillis() - k.get("recyclerDate").getAsLong() > 30 * DAY) {
                    return BackendServer.fail(400, "超过30天的记录不能修改");
                }
            }
            for (String f : new String[]{"recyclerId", "recyclerName", "recyclerNumber", "contact"}) {
                k.addProperty(f, str(body, f));
            }
            k.addProperty("recyclerDate", date);
            String pics = str(body, "documentsPictures");
            JsonArray images = new JsonArray();
            for (JsonElement e : pics.startsWith("[") ? JsonParser.parseString(pics).getAsJsonArray() : urls(pics)) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    images.add(e.getAsString().replace(IMG, ""));
                }
            }
            k.add("images", images);
            return AccountModule.message(BackendServer.ok(null), "保存成功");
        });
    }

    /** 本模块的记录; 第一次用时把种子里的天数偏移换成毫秒时间, 并展开留样种子 */
    private static JsonObject data(BackendServer s) {
        JsonObject d = s.data("daily");
        if (d.has("sampleRecords")) {
            return d;
        }
        for (JsonElement e : d.getAsJsonArray("deliveries")) {
            JsonObject b = e.getAsJsonObject();
            long day = day(b.remove("day").getAsInt());
            b.addProperty("actionDate", day);
            b.addProperty("wareBatchNo", "PH" + date(day).format(BASIC) + String.format("%03d", Integer.parseInt(id(b).substring(1))));
            b.addProperty("startTime", b.has("start") ? day + minutes(b.remove("start").getAsString()) : 0);
            b.addProperty("endTime", b.has("end") ? day + minutes(b.remove("end").getAsString()) : 0);
            b.addProperty("deliveryDate", b.has("checkedAt") ? day + minutes(b.remove("checkedAt").getAsString()) : 0);
            b.add("images", urls(String.join(",", strings(b.getAsJsonArray("images")))));
            b.add("images2", urls(String.join(",", strings(b.getAsJsonArray("images2")))));
        }
        for (JsonElement e : d.getAsJsonArray("kitchen")) {
            JsonObject k = e.getAsJsonObject();
            k.addProperty("recyclerDate", day(k.remove("day").getAsInt()));
        }
        JsonObject records = new JsonObject();
        for (JsonElement e : d.getAsJsonArray("samples")) {
            JsonObject seed = e.getAsJsonObject();
            for (String g : strings(seed.getAsJsonArray("groups"))) {
                for (JsonElement c : seed.getAsJsonArray("caters")) {
                    for (JsonElement day : seed.getAsJsonArray("days")) {
                        Pack p = pack(d, g + "-" + c.getAsInt() + "-" + LocalDate.now().plusDays(day.getAsInt()).format(BASIC));
                        JsonObject rec = new JsonObject();
                        rec.addProperty("reserved", 1);
                        rec.add("reserveHour", seed.get("hour"));
                        rec.add("reserveMinute", seed.get("minute"));
                        rec.add("remark", seed.get("remark"));
                        JsonArray dishes = new JsonArray();
                        for (String name : p.dishes) {
                            JsonObject dish = new JsonObject();
                            dish.addProperty("dishes", name);
                            dish.add("quantity", seed.get("quantity"));
                            dishes.add(dish);
                        }
                        rec.add("dishes", dishes);
                        records.add(p.id(), rec);
                    }
                }
            }
        }
        d.add("sampleRecords", records);
        return d;
    }

    // ---- 学校与权限 ----

    /** 用户能看的学校: 学校只有自己, 区县教委本区的学校, 市教委全部 */
    private static List<JsonObject> schools(BackendServer s, JsonObject user) {
        JsonObject account = s.data("account");
        String source = str(user, "sourceId");
        int type = user.get("sourceType").getAsInt();
        JsonObject bureau = AccountModule.find(account.getAsJsonArray("bureaus"), "id", source);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("schools")) {
            JsonObject sc = e.getAsJsonObject();
            if (type == 1 ? id(sc).equals(source) : type == 0 || str(sc, "districtId").equals(str(bureau, "districtId"))) {
                list.add(sc);
            }
        }
        return list;
    }

    /** 用户能看的学校中 id 为该值的, 没有时 null */
    private static JsonObject school(BackendServer s, JsonObject user, String id) {
        for (JsonObject sc : schools(s, user)) {
            if (id(sc).equals(id)) {
                return sc;
            }
        }
        return null;
    }

    /** 用户是该学校本身 (只有学校能登记、验收) */
    private static boolean own(JsonObject user, String schoolId) {
        return user.get("sourceType").getAsInt() == 1 && str(user, "sourceId").equals(schoolId);
    }

    private static JsonObject supplier(BackendServer s, String id) {
        return AccountModule.find(s.data("account").getAsJsonArray("suppliers"), "id", id);
    }

    // ---- 菜谱 ----

    private static List<JsonObject> menus(JsonObject d, String schoolId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("menus")) {
            if (str(e.getAsJsonObject(), "schoolId").equals(schoolId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject menu(JsonObject d, String schoolId, String supplierId) {
        for (JsonObject m : menus(d, schoolId)) {
            if (str(m, "supplierId").equals(supplierId)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject group(JsonObject menu, String groupId) {
        return menu == null ? null : find(menu.getAsJsonArray("groups"), groupId);
    }

    /** 套餐某餐次某天的菜名; 不在 menuDays 内时为空 */
    private static List<String> dishNames(JsonObject d, JsonObject group, int cater, LocalDate date) {
        JsonObject range = d.getAsJsonObject("menuDays");
        LocalDate today = LocalDate.now();
        JsonArray plan = group.getAsJsonObject("plan").getAsJsonArray(d.getAsJsonArray("caterTypes").get(cater).getAsString());
        if (plan == null || date.isBefore(today.plusDays(range.get("from").getAsInt())) || date.isAfter(today.plusDays(range.get("to").getAsInt()))) {
            return new ArrayList<>();
        }
        return strings(plan.get((int) Math.floorMod(date.toEpochDay(), (long) plan.size())).getAsJsonArray());
    }

    /** 套餐某天各餐次的菜 (DishesListBean) */
    private static JsonArray dishes(JsonObject d, JsonObject group, LocalDate date) {
        JsonArray list = new JsonArray();
        JsonArray caters = d.getAsJsonArray("caterTypes");
        for (int c = 0; c < caters.size(); c++) {
            for (String name : dishNames(d, group, c, date)) {
                JsonObject dish = new JsonObject();
                dish.addProperty("dishesName", name);
                dish.addProperty("dishesImage", IMG + "dishes/" + URLEncoder.encode(name, StandardCharsets.UTF_8) + ".jpg");
                dish.add("caterTypeName", caters.get(c));
                list.add(dish);
            }
        }
        return list;
    }

    /** date 所在月及所在周 (周一至周日) 里, 供应商的该套餐 (null 时任一套餐) 有菜的日期 */
    private static JsonArray points(JsonObject d, JsonObject menu, JsonObject group, LocalDate date) {
        JsonArray list = new JsonArray();
        if (menu == null) {
            return list;
        }
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        LocalDate from = monday.isBefore(date.withDayOfMonth(1)) ? monday : date.withDayOfMonth(1);
        LocalDate to = monday.plusDays(6).isAfter(date.withDayOfMonth(date.lengthOfMonth())) ? monday.plusDays(6) : date.withDayOfMonth(date.lengthOfMonth());
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            boolean has = false;
            for (JsonElement g : menu.getAsJsonArray("groups")) {
                if (group == null || g.equals(group)) {
                    has |= dishes(d, g.getAsJsonObject(), day).size() > 0;
                }
            }
            if (has) {
                list.add(millis(day));
            }
        }
        return list;
    }

    // ---- 留样 ----

    /** 一个留样包: 学校某供应商某套餐某餐次某天的菜 */
    private static final class Pack {
        JsonObject menu;
        JsonObject group;
        int cater;
        LocalDate date;
        List<String> dishes;

        String id() {
            return str(group, "id") + "-" + cater + "-" + date.format(BASIC);
        }
    }

    /** 按 id (套餐-餐次-yyyyMMdd) 找留样包, 那天没有菜时 null */
    private static Pack pack(JsonObject d, String id) {
        String[] parts = id.split("-");
        if (parts.length != 3) {
            return null;
        }
        for (JsonElement m : d.getAsJsonArray("menus")) {
            JsonObject group = find(m.getAsJsonObject().getAsJsonArray("groups"), parts[0]);
            int cater = Integer.parseInt(parts[1]);
            if (group != null && cater >= 0 && cater < d.getAsJsonArray("caterTypes").size()) {
                Pack p = new Pack();
                p.menu = m.getAsJsonObject();
                p.group = group;
                p.cater = cater;
                p.date = LocalDate.parse(parts[2], BASIC);
                p.dishes = dishNames(d, group, cater, p.date);
                return p.dishes.isEmpty() ? null : p;
            }
        }
        return null;
    }

    /** 某校某天的全部留样包 */
    private static List<Pack> packs(JsonObject d, String schoolId, LocalDate date) {
        List<Pack> list = new ArrayList<>();
        for (JsonObject m : menus(d, schoolId)) {
            for (JsonElement g : m.getAsJsonArray("groups")) {
                for (int c = 0; c < d.getAsJsonArray("caterTypes").size(); c++) {
                    Pack p = pack(d, str(g.getAsJsonObject(), "id") + "-" + c + "-" + date.format(BASIC));
                    if (p != null) {
                        list.add(p);
                    }
                }
            }
        }
        return list;
    }

    /** date 所在月里该校有留样包的日期 (毫秒) */
    private static JsonArray packDays(JsonObject d, String schoolId, LocalDate date) {
        JsonArray list = new JsonArray();
        for (LocalDate day = date.withDayOfMonth(1); day.getMonth() == date.getMonth(); day = day.plusDays(1)) {
            if (!packs(d, schoolId, day).isEmpty()) {
                list.add(millis(day));
            }
        }
        return list;
    }

    /** 留样台账的一行 (ReserveListBean) */
    private static JsonObject packItem(BackendServer s, JsonObject d, Pack p) {
        JsonObject school = AccountModule.find(s.data("account").getAsJsonArray("schools"), "id", str(p.menu, "schoolId"));
        JsonObject rec = d.getAsJsonObject("sampleRecords").getAsJsonObject(p.id());
        boolean reserved = rec != null && rec.get("reserved").getAsInt() == 1;
        JsonObject item = new JsonObject();
        item.addProperty("id", p.id());
        item.add("schoolName", school.get("name"));
        item.add("menuGroupName", p.group.get("menuGroupName"));
        item.add("caterTypeName", d.getAsJsonArray("caterTypes").get(p.cater));
        item.addProperty("stock", String.join("、", p.dishes));
        item.add("supplierId", p.menu.get("supplierId"));
        item.add("supplierName", supplier(s, str(p.menu, "supplierId")).get("name"));
        item.addProperty("reserved", reserved ? 1 : 0);
        item.addProperty("reservedDate", reserved ? millis(p.date) + (rec.get("reserveHour").getAsInt() * 60L + rec.get("reserveMinute").getAsInt()) * 60000 : 0);
        item.addProperty("remark", rec == null ? "" : str(rec, "remark"));
        item.add("packageName", p.group.get("menuGroupName"));
        item.addProperty("supplyDate", millis(p.date));
        return item;
    }

    /** 留样记录里某道菜的数量 */
    private static String quantity(JsonObject rec, String dish) {
        for (JsonElement e : rec.getAsJsonArray("dishes")) {
            if (str(e.getAsJsonObject(), "dishes").equals(dish)) {
                return str(e.getAsJsonObject(), "quantity");
            }
        }
        return "";
    }

    // ---- 配送验收 ----

    /** 配送单: 列表行 (CheckBean.ResultsBean) 或详情 (CheckDetailBean) */
    private static JsonObject delivery(BackendServer s, JsonObject b, boolean detail) {
        JsonObject school = AccountModule.find(s.data("account").getAsJsonArray("schools"), "id", str(b, "schoolId"));
        JsonObject supplier = supplier(s, str(b, "supplierId"));
        JsonArray ledger = new JsonArray();
        List<String> materials = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("ledger")) {
            JsonObject l = e.getAsJsonObject();
            materials.add(str(l, "name"));
            JsonObject r = new JsonObject();
            r.add("id", l.get("id"));
            r.add("masterId", b.get("id"));
            r.add("supplierMaterialId", l.get("id"));
            r.add("supplierMaterialName", l.get("name"));
            r.add("name", l.get("name"));
            r.add("supplierId", supplier.get("id"));
            r.add("supplierName", supplier.get("name"));
            r.addProperty("quantity", Double.parseDouble(str(l, "qty")));
            r.add("otherQuantity", l.get("qty"));
            r.addProperty("batchNo", "CK" + date(b.get("actionDate").getAsLong()).format(BASIC) + String.format("%03d", Integer.parseInt(id(l).substring(1))));
            r.addProperty("productionDate", b.get("actionDate").getAsLong() - DAY);
            r.addProperty("expirationDate", b.get("actionDate").getAsLong() + 7 * DAY);
            r.add("supplierMaterialUnits", l.get("unit"));
            r.add("amountUnit", l.get("unit"));
            r.add("spce", l.get("spec"));
            if (l.has("accepted")) {
                BigDecimal rate = new BigDecimal(str(l, "accepted")).multiply(BigDecimal.valueOf(100))
                        .divide(new BigDecimal(str(l, "qty")), 1, RoundingMode.HALF_UP);
                String[] scope = str(b, "rateScope").replace("%", "").split("-");
                r.add("deliveryNumber", l.get("accepted"));
                r.addProperty("rate", rate.stripTrailingZeros().toPlainString() + "%");
                r.addProperty("warnTrue", rate.compareTo(new BigDecimal(scope[0])) < 0 || rate.compareTo(new BigDecimal(scope[1])) > 0 ? 1 : 0);
            }
            ledger.add(r);
        }
        JsonObject r = new JsonObject();
        String[] fields = detail
                ? new String[]{"id", "userId", "wareBatchNo", "deliveryAttr", "carCode", "driverName", "haulStatus", "ledgerType", "caterTypeName",
                "stock", "actionDate", "deliveryDate", "startTime", "endTime", "outset", "startLat", "startLng", "endLat", "endLng", "rateScope"}
                : new String[]{"id", "userId", "wareBatchNo", "deliveryAttr", "carCode", "driverName", "haulStatus", "ledgerType", "caterTypeName",
                "stock", "actionDate", "deliveryDate"};
        for (String f : fields) {
            if (b.has(f)) {
                r.add(f, b.get(f));
            }
        }
        r.add("receiverName", school.get("name"));
        r.add("supplyName", supplier.get("name"));
        r.addProperty("materials", String.join("、", materials));
        if (detail) {
            r.add("receiverId", school.get("id"));
            r.add("sourceId", school.get("id"));
            if (b.has("startLat")) {
                r.addProperty("datumPointLat", b.get("startLat").getAsString());
                r.addProperty("datumPointLng", b.get("startLng").getAsString());
                r.addProperty("projectPointLat", b.get("endLat").getAsString());
                r.addProperty("projectPointLng", b.get("endLng").getAsString());
            }
            r.addProperty("editTrue", b.get("haulStatus").getAsInt() == 3 && !b.has("modified"));
            r.add("resultLedger", ledger);
            r.add("imageList", imageList(b, "images"));
            r.add("imageList2", imageList(b, "images2"));
        }
        return r;
    }

    private static JsonArray imageList(JsonObject b, String field) {
        JsonArray list = new JsonArray();
        for (String url : strings(b.getAsJsonArray(field))) {
            JsonObject img = new JsonObject();
            img.addProperty("id", str(b, "id") + "-" + field + "-" + list.size());
            img.addProperty("image", url);
            list.add(img);
        }
        return list;
    }

    /** 逗号分隔的 key 或地址, 转为图片地址 */
    private static JsonArray urls(String keys) {
        JsonArray list = new JsonArray();
        for (String k : keys.split(",")) {
            if (!k.trim().isEmpty()) {
                list.add(k.trim().startsWith("http") ? k.trim() : IMG + k.trim());
            }
        }
        return list;
    }

    // ---- 回收单位 ----

    /** 学校的回收单位: 给了 id 时找该单位, 否则最后登记的一个 */
    private static JsonObject unit(JsonObject d, String sourceId, String id) {
        JsonObject found = null;
        for (JsonElement e : d.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "sourceId").equals(sourceId) && (id == null || id.equals(str(u, "id")))) {
                found = u;
            }
        }
        return found;
    }

    // ---- 小工具 ----

    /** multipart/form-data 的各段: 字段名 -> 内容 */
    private static Map<String, byte[]> multipart(BackendServer.Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = req.contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + req.contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("; name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String content = part.substring(head + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            parts.put(part.substring(name + 8, part.indexOf('"', name + 8)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8).trim();
    }

    private static <T> List<T> page(List<T> list, int currPage, int pageSize) {
        int from = Math.max(0, (currPage - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private static JsonObject find(JsonArray list, String id) {
        return AccountModule.find(list, "id", id);
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** 今天起第 offset 天的零点 (毫秒) */
    private static long day(int offset) {
        return millis(LocalDate.now().plusDays(offset));
    }

    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * 60000;
    }

    /** yyyyMMdd, 空时今天 */
    private static LocalDate basic(String s) {
        return s.isEmpty() ? LocalDate.now() : LocalDate.parse(s, BASIC);
    }

    /** yyyy-M-d (可不补零), 空时今天 */
    private static LocalDate dashed(String s) {
        if (s.isEmpty()) {
            return LocalDate.now();
        }
        String[] p = s.split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
}
