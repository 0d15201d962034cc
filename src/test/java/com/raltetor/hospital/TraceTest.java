package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mikesu.horizontalexpcalendar.common.Marks;
import com.raltetor.hospital.activities.BatchActivity;
import com.raltetor.hospital.activities.BreedActivity;
import com.raltetor.hospital.activities.FinishedInformationActivity;
import com.raltetor.hospital.activities.GroupCompanyActivity;
import com.raltetor.hospital.activities.GroupDetailActivity;
import com.raltetor.hospital.activities.ImageWebviewActivity;
import com.raltetor.hospital.activities.InformationActivity;
import com.raltetor.hospital.activities.InsetInformationActivity;
import com.raltetor.hospital.activities.InsetSchoolActivity;
import com.raltetor.hospital.activities.InvsetSupplierActivity;
import com.raltetor.hospital.activities.RetroSpectActivity;
import com.raltetor.hospital.activities.SchoolDetailActivity;
import com.raltetor.hospital.activities.SupplierActivity;
import com.raltetor.hospital.activities.SupplierDetailActivity;
import com.raltetor.hospital.activities.UnitDetailActivity;
import com.raltetor.hospital.activities.VarietyDetailActivity;
import com.raltetor.hospital.check.activity.ShowImage;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Traceability jobs (tab 1): dishes by day, dish and ingredient trace, batches, supplier due diligence. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
public class TraceTest extends AppTestBase {

    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void resetCalendar() {
        // 日历库的周/月视图和选中日期是全局的
        com.mikesu.horizontalexpcalendar.common.Config.currentViewPager =
                com.mikesu.horizontalexpcalendar.common.Config.ViewPagerType.WEEK;
        Marks.refreshMarkSelected(DateTime.now());
    }

    @Test
    public void schoolSeesDishesByDay() throws Exception {
        View tab = openTraceTab(loginAs("school01", "123456"));
        RecyclerView rv = waitFor(tab, R.id.rv_retro_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 5);
        assertEquals("东城第一小学", text(tab, R.id.tv_retro_name));
        assertEquals(3, all(tab, R.id.retro_first_name).size());
        View calendar = tab.findViewById(R.id.calendar);
        assertTrue(marked(calendar).contains(TODAY.getDayOfMonth()));

        // 另一天 (S1 明天或前天有三道菜的菜单)
        tapDay(calendar, TODAY.getDayOfWeek() == 7 ? TODAY.minusDays(2) : TODAY.plusDays(1));
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 3);
        assertEquals("红烧肉", names(rv, R.id.tv_retro_item_name).get(0));

        // 月视图翻到上个月, 标出那个月有菜单的日期
        tab.findViewById(R.id.exp_button).performClick();
        click(calendar, "‹");
        idleUntil(() -> !marked(calendar).isEmpty());
    }

    @Test
    public void dayWithoutMenuShowsEmptyState() throws Exception {
        View tab = openTraceTab(loginAs("school01", "123456"));
        RecyclerView rv = waitFor(tab, R.id.rv_retro_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 5);
        tapDay(tab.findViewById(R.id.calendar), TODAY.getDayOfWeek() == 1 ? TODAY.plusDays(3) : TODAY.minusDays(1));
        idleUntil(() -> tab.findViewById(R.id.ll_retro_back).getVisibility() == View.VISIBLE);
        assertEquals(0, names(rv, R.id.tv_retro_item_name).size());
    }

    @Test
    public void bureauPicksSchoolAndSeesItsDishes() throws Exception {
        Activity retro = pickSchool(loginAs("city01", "123456"), "实验", "东城实验中学");
        RecyclerView rv = retro.findViewById(R.id.rv_retro_activity_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 4);
        assertEquals("东城实验中学", text(retro, R.id.tv_retro_activity_name));
        assertEquals("宫保鸡丁", names(rv, R.id.tv_retro_item_name).get(0));
    }

    @Test
    public void districtBureauSearchesOnlyItsDistrict() throws Exception {
        Activity main = loginAs("district01", "123456");
        View tab = openTraceTab(main);
        View county = waitFor(tab, R.id.vset_county);
        idleUntil(() -> texts(county).contains("东城区教育委员会"));
        waitFor(tab, R.id.vset_school).findViewById(R.id.wt_setting_item_layout).performClick();
        Activity search = build(shadowOf(main).getNextStartedActivityForResult().intent);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        idleUntil(() -> names(rv, R.id.tv_search_item_name).size() == 2);
        assertTrue(!names(rv, R.id.tv_search_item_name).contains("西城小学"));
    }

    @Test
    public void dishDetailShowsNutritionAndIngredients() throws Exception {
        Activity main = loginAs("school01", "123456");
        RecyclerView rv = waitFor(openTraceTab(main), R.id.rv_retro_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 5);
        all(rv, R.id.ll_va_detail).get(0).performClick();
        Activity detail = next(main);
        assertEquals(VarietyDetailActivity.class, detail.getClass());
        idleUntil(() -> texts(detail).contains("西红柿炒鸡蛋"));
        List<String> shown = texts(detail);
        assertTrue(shown.contains("蛋白质：9.6g\n") && shown.contains("热量：672.4kj\n"));
        assertTrue(shown.contains("西红柿：150g\n") && shown.contains("鸡蛋：100g\n"));
        assertEquals("绿源蔬菜配送有限公司", text(detail, R.id.tv_info_company));
    }

    @Test
    public void ingredientTracedToSupplierAndSource() throws Exception {
        Activity info = openIngredients();
        RecyclerView rv = info.findViewById(R.id.rv_retro_information);
        assertEquals(List.of("绿源蔬菜配送有限公司", "康达肉类食品有限公司"), names(rv, R.id.tv_info_supplier_name));

        // 供应商链: 原料的供应商 -> 其上游来源 -> 养殖/农田
        all(rv, R.id.iv_info_finish_item_retro).get(0).performClick();
        Activity supplier = next(info);
        assertEquals(SupplierActivity.class, supplier.getClass());
        RecyclerView srv = supplier.findViewById(R.id.rv_retro_supplier);
        idleUntil(() -> names(srv, R.id.tv_supplier_item_name).contains("绿源蔬菜种植基地"));
        all(srv, R.id.iv_supplier_item_retro).get(0).performClick();
        Activity breed = next(supplier);
        assertEquals(BreedActivity.class, breed.getClass());
        assertEquals("西红柿", text(breed, R.id.tv_breed_supplier_name));

        // 供应商详情和证照图片
        all(info, R.id.ll_retro_first).get(0).performClick();
        Activity unit = next(info);
        assertEquals(UnitDetailActivity.class, unit.getClass());
        RecyclerView lic = unit.findViewById(R.id.vr_unit);
        idleUntil(() -> names(lic, R.id.tv_unit_item_number).size() == 2);
        assertEquals("绿源蔬菜配送有限公司", text(unit, R.id.tv_unit_name));
        all(lic, R.id.ll_unit_business).get(1).performClick();
        Activity picture = next(unit);
        assertEquals(ImageWebviewActivity.class, picture.getClass());
        assertEquals("食品经营许可证", text(picture, R.id.tv_common_title));
    }

    @Test
    public void batchShowsLedgerRouteAndInspection() throws Exception {
        Activity info = openIngredients();
        all(info, R.id.ll_info_batch).get(0).performClick();
        Activity batch = next(info);
        assertEquals(BatchActivity.class, batch.getClass());
        RecyclerView rv = batch.findViewById(R.id.rv_batch);
        idleUntil(() -> names(rv, R.id.tv_pick_detail_name).size() == 2);
        // 从哪个原料进来, 那一行高亮
        TextView traced = (TextView) all(rv, R.id.tv_pick_detail_name).get(1);
        assertEquals("绿源番茄", traced.getText().toString());
        assertEquals(batch.getResources().getColor(R.color.colorTabSelected), traced.getCurrentTextColor());

        View route = batch.findViewById(R.id.tv_batch_location);
        assertEquals(View.VISIBLE, route.getVisibility());
        route.performClick();
        batch.findViewById(R.id.tv_batch_inspection).performClick();
        idleUntil(() -> all(batch, R.id.iv_inspection).size() == 3);
        all(batch, R.id.iv_inspection).get(1).performClick();
        Intent show = shadowOf(batch).getNextStartedActivity();
        assertEquals(ShowImage.class.getName(), show.getComponent().getClassName());
        assertEquals(2, show.getIntExtra("position", 0));
    }

    @Test
    public void routeTabLeftOutForSchoolWithoutCanteenMode() throws Exception {
        // 东城实验中学 canteenMode 0; 宫保鸡丁 是成品菜
        Activity retro = pickSchool(loginAs("city01", "123456"), "实验", "东城实验中学");
        RecyclerView rv = retro.findViewById(R.id.rv_retro_activity_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 4);
        all(rv, R.id.ll_retro_item_add).get(0).performClick();
        Activity finished = next(retro);
        assertEquals(FinishedInformationActivity.class, finished.getClass());
        idleUntil(() -> !all(finished, R.id.ll_info_finish_detail).isEmpty());
        all(finished, R.id.ll_info_finish_detail).get(0).performClick();
        all(finished, R.id.ll_finish_batchNo).get(0).performClick();
        Activity batch = next(finished);
        RecyclerView items = batch.findViewById(R.id.rv_batch);
        idleUntil(() -> names(items, R.id.tv_pick_detail_name).size() == 2);
        assertEquals(View.GONE, batch.findViewById(R.id.tv_batch_location).getVisibility());
    }

    @Test
    public void supplierDueDiligence() throws Exception {
        Activity main = loginAs("city01", "123456");
        View tab = openTraceTab(main);
        waitFor(tab, R.id.tv_invest_intentional).performClick();
        waitFor(tab, R.id.ll_inset_select_supplier).performClick();
        Intent picked = choose(main, "绿源", "绿源蔬菜配送有限公司");
        assertEquals("P1", picked.getStringExtra("id"));
        tab.findViewById(R.id.ll_inset_select_info).performClick();
        assertEquals("W1", choose(main, "白菜", "大白菜").getStringExtra("id"));
        tab.findViewById(R.id.tv_inset_select_confirm).performClick();

        Activity overview = next(main);
        assertEquals(InvsetSupplierActivity.class, overview.getClass());
        RecyclerView rv = overview.findViewById(R.id.rv_inset_supplier);
        idleUntil(() -> names(rv, R.id.tv_inset_supplier_item_name).contains("绿源蔬菜配送有限公司"));
        View calendar = overview.findViewById(R.id.calendar);
        assertTrue(marked(calendar).contains(TODAY.getDayOfMonth()));

        // 当天收到大白菜的学校所属的团餐公司
        all(rv, R.id.tv_inset_supplier_item_inset).get(0).performClick();
        Activity groups = next(overview);
        assertEquals(GroupCompanyActivity.class, groups.getClass());
        RecyclerView grv = groups.findViewById(R.id.rv_inset_group);
        idleUntil(() -> names(grv, R.id.tv_group_item_name).size() == 2);
        View company = row(all(grv, R.id.tv_group_item_name).get(0));
        company.performClick();
        Activity detail = next(groups);
        assertEquals(GroupDetailActivity.class, detail.getClass());
        idleUntil(() -> text(detail, R.id.tv_unit_name).equals("示范市学苑团餐管理有限公司"));
        company.findViewById(R.id.ll_company_supplier).performClick();
        Activity supplier = next(groups);
        assertEquals(SupplierDetailActivity.class, supplier.getClass());
        assertEquals("示范市农贸路6号", text(supplier, R.id.tv_new_supplier_address));

        // 团餐公司名下收到大白菜的学校
        company.findViewById(R.id.tv_group_item_inset).performClick();
        Activity schools = next(groups);
        assertEquals(InsetSchoolActivity.class, schools.getClass());
        RecyclerView srv = schools.findViewById(R.id.rv_inset_school);
        idleUntil(() -> names(srv, R.id.tv_inset_school_item_name).size() == 2);
        all(srv, R.id.ll_inset_school_item).get(0).performClick();
        Activity school = next(schools);
        assertEquals(SchoolDetailActivity.class, school.getClass());
        idleUntil(() -> text(school, R.id.tv_detail_name).equals("东城第一小学"));
        all(srv, R.id.ll_inset_school_item_info).get(0).performClick();
        Activity ware = next(schools);
        assertEquals(InsetInformationActivity.class, ware.getClass());
        assertEquals("30kg", text(ware, R.id.tv_inset_info_item_count));
        idleUntil(() -> text(ware, R.id.tv_inset_info_item_name).equals("大白菜"));

        // 月视图翻到上个月: 那个月送过大白菜的日子
        overview.findViewById(R.id.exp_button).performClick();
        click(calendar, "‹");
        idleUntil(() -> !marked(calendar).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static View openTraceTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(1).performClick();
        return main.findViewById(R.id.container);
    }

    /** school01 的今天, 第一道菜 (西红柿炒鸡蛋) 的配料信息。 */
    private static Activity openIngredients() throws Exception {
        Activity main = loginAs("school01", "123456");
        RecyclerView rv = waitFor(openTraceTab(main), R.id.rv_retro_lunch);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 5);
        all(rv, R.id.ll_retro_item_add).get(0).performClick();
        Activity info = next(main);
        assertEquals(InformationActivity.class, info.getClass());
        RecyclerView list = info.findViewById(R.id.rv_retro_information);
        idleUntil(() -> names(list, R.id.tv_info_name).size() == 2);
        return info;
    }

    /** 教委在追溯页选学校 (SearchActivity 返回 300), 确认后打开该校的菜品页。 */
    private static Activity pickSchool(Activity main, String keyword, String school) throws Exception {
        View tab = openTraceTab(main);
        waitFor(tab, R.id.vset_school).findViewById(R.id.wt_setting_item_layout).performClick();
        Intent result = choose(main, keyword, school);
        assertEquals(school, result.getStringExtra("intent"));
        assertTrue(texts(tab.findViewById(R.id.vset_school)).contains(school));
        tab.findViewById(R.id.bt_confirm).performClick();
        Activity retro = next(main);
        assertEquals(RetroSpectActivity.class, retro.getClass());
        return retro;
    }

    /** 在 main 刚为结果打开的搜索页里输入关键字, 点选唯一的结果, 把结果 (300) 交回 main。 */
    private static Intent choose(Activity main, String keyword, String name) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity search = build(asked.intent);
        ((EditText) search.findViewById(R.id.et_input_keyword)).setText(keyword);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        int id = search.findViewById(R.id.tv_inset_search_title) == null ? R.id.tv_search_item_name : R.id.tv_string_item;
        idleUntil(() -> names(rv, id).equals(List.of(name)));
        row(all(rv, id).get(0)).performClick();
        assertEquals(300, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        shadowOf(main).receiveResult(asked.intent, 300, result);
        return result;
    }

    private static Activity next(Activity from) throws Exception {
        return build(shadowOf(from).getNextStartedActivity());
    }

    private static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T waitFor(View root, int id) {
        idleUntil(() -> root.findViewById(id) != null);
        return (T) root.findViewById(id);
    }

    /** 列表里包含 v 的那一行。 */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 日历当前页里带标记的日子。 */
    private static List<Integer> marked(View calendar) {
        List<Integer> out = new ArrayList<>();
        for (String t : texts(calendar)) {
            if (t.endsWith("\n•")) {
                out.add(Integer.parseInt(t.substring(0, t.indexOf('\n'))));
            }
        }
        return out;
    }

    private static void tapDay(View calendar, LocalDate day) {
        click(calendar, String.valueOf(day.getDayOfMonth()));
    }

    /** 点文字为 label (日历格子忽略标记) 的视图。 */
    private static void click(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().split("\n")[0].equals(label)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> names(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static List<View> all(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    /** 可见的、带该 id 的视图, 按布局顺序。 */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
