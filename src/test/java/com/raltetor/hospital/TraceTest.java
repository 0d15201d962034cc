/*
 * Drives the app's traceability tab through Robolectric as school and bureau accounts, clicking
 * through calendars, dish lists, popups and search screens and asserting on what they show. Every
 * test logs in and opens the second bottom-navigation tab, then uses idleUntil to wait for content
 * that arrives asynchronously before asserting. A screen started by a click is built from the
 * intent its starter's shadow recorded (next or build), so navigation goes one activity at a time.
 * Search screens opened for a result are answered through choose, which hands code 300 and its
 * intent back to the caller. Every lookup walks only visible views from a root that may be an
 * Activity or a View.
 */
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mikesu.horizontalexpcalendar.common.Config;
import com.mikesu.horizontalexpcalendar.common.Marks;
import com.raltetor.hospital.activities.FinishedInformationActivity;
import com.raltetor.hospital.check.activity.ShowImage;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Traceability jobs (tab 1): dishes by day, dish and ingredient trace, batches, supplier due diligence. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3000dp")
public class TraceTest extends AppTestBase {

    /**
     * Captured once at class load; tests check today's calendar cell against its day of month and
     * derive neighbouring days from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Before each test, resets that shared calendar state to week view on the current day, so a
     * test that switched to month view or paged back leaves no other page showing for the next
     * test.
     */
    @Before
    public void resetCalendar() {
        // 日历库的周/月视图和选中日期是全局的
        Config.currentViewPager = Config.ViewPagerType.WEEK;
        Marks.refreshMarkSelected(DateTime.now());
    }

    @Test
    public void schoolSeesDishesByDay() throws Exception {
        View tab = openTraceTab(loginAs("school01", "123456"));
        RecyclerView rv = dishes(tab, R.id.rv_retro_lunch, 5);
        assertEquals("东城第一小学", text(tab, R.id.tv_retro_name));
        assertEquals(3, all(tab, R.id.retro_first_name).size());
        View calendar = tab.findViewById(R.id.calendar);
        // marked reads only cells whose text ends in a dot line, so this checks that today's cell
        // carries a menu mark.
        assertTrue(marked(calendar).contains(TODAY.getDayOfMonth()));

        // 另一天: S1 明天 (周日则前天) 的菜单有三道菜
        click(calendar, "" + (TODAY.getDayOfWeek() == 7 ? TODAY.minusDays(2) : TODAY.plusDays(1)).getDayOfMonth());
        // Waits for the list to re-bind to the other day's menu instead of asserting straight
        // after the click.
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == 3);
        assertEquals("红烧肉", names(rv, R.id.tv_retro_item_name).get(0));

        // 月视图翻到上个月: 标出那个月有菜单的日子
        tab.findViewById(R.id.exp_button).performClick();
        // click compares only the first line of each text, so the arrow is found by its label
        // alone.
        click(calendar, "‹");
        idleUntil(() -> !marked(calendar).isEmpty());
    }

    @Test
    public void dayWithoutMenuShowsEmptyState() throws Exception {
        View tab = openTraceTab(loginAs("school01", "123456"));
        RecyclerView rv = dishes(tab, R.id.rv_retro_lunch, 5);
        // Picks yesterday, or on a Monday (Joda day 1) the Thursday after; for example, Monday the
        // 10th clicks cell 13.
        click(tab.findViewById(R.id.calendar), "" + (TODAY.getDayOfWeek() == 1 ? TODAY.plusDays(3) : TODAY.minusDays(1)).getDayOfMonth());
        // The empty-state layout turning visible shows that loading has finished; only then is the
        // empty dish list checked.
        idleUntil(() -> tab.findViewById(R.id.ll_retro_back).getVisibility() == View.VISIBLE);
        assertEquals(0, names(rv, R.id.tv_retro_item_name).size());
    }

    @Test
    public void bureauPicksSchoolAndSeesItsDishes() throws Exception {
        Activity main = loginAs("city01", "123456");
        View tab = openTraceTab(main);
        popupPick(waitFor(tab, R.id.vset_county), "东城区教育委员会");
        popupPick(tab.findViewById(R.id.vset_limit), "初中");
        // An empty keyword works only if the county and level filters leave exactly one school,
        // because choose waits for a single result.
        Activity retro = pickSchool(main, tab, "", "东城实验中学");
        RecyclerView rv = dishes(retro, R.id.rv_retro_activity_lunch, 4);
        assertEquals("东城实验中学", text(retro, R.id.tv_retro_activity_name));
        assertEquals("宫保鸡丁", names(rv, R.id.tv_retro_item_name).get(0));
    }

    @Test
    public void districtBureauSearchesOnlyItsDistrict() throws Exception {
        Activity main = loginAs("district01", "123456");
        View tab = openTraceTab(main);
        View county = waitFor(tab, R.id.vset_county);
        // Waits for the county field to fill from the account's own district before it opens the
        // school search.
        idleUntil(() -> texts(county).contains("东城区教育委员会"));
        tab.findViewById(R.id.vset_school).findViewById(R.id.wt_setting_item_layout).performClick();
        // The search is built from the recorded for-result intent, so its list can be read
        // directly without choose.
        Activity search = build(shadowOf(main).getNextStartedActivityForResult().intent);
        idleUntil(() -> names(search, R.id.tv_search_item_name).size() == 2);
        assertTrue(!names(search, R.id.tv_search_item_name).contains("西城小学"));
    }

    @Test
    public void dishDetailShowsNutritionAndIngredients() throws Exception {
        Activity main = loginAs("school01", "123456");
        RecyclerView rv = dishes(openTraceTab(main), R.id.rv_retro_lunch, 5);
        all(rv, R.id.ll_va_detail).get(0).performClick();
        Activity detail = next(main);
        idleUntil(() -> texts(detail).contains("西红柿炒鸡蛋"));
        List<String> shown = texts(detail);
        // The detail texts carry a trailing newline as rendered, so the expected strings include
        // it.
        assertTrue(shown.contains("蛋白质：9.6g\n") && shown.contains("热量：672.4kj\n"));
        assertTrue(shown.contains("西红柿：150g\n") && shown.contains("鸡蛋：100g\n"));
        assertEquals("绿源蔬菜配送有限公司", text(detail, R.id.tv_info_company));
    }

    @Test
    public void ingredientTracedToSupplierAndSource() throws Exception {
        Activity info = openIngredients();
        assertEquals(List.of("绿源蔬菜配送有限公司", "康达肉类食品有限公司"), names(info, R.id.tv_info_supplier_name));

        // 供应商链: 原料的供应商 -> 它的上游来源 -> 养殖/农田
        all(info, R.id.iv_info_finish_item_retro).get(0).performClick();
        // next takes the activity that the supplier icon in the ingredient row started.
        Activity supplier = next(info);
        idleUntil(() -> names(supplier, R.id.tv_supplier_item_name).contains("绿源蔬菜种植基地"));
        all(supplier, R.id.iv_supplier_item_retro).get(0).performClick();
        Activity breed = next(supplier);
        assertEquals("西红柿", text(breed, R.id.tv_breed_supplier_name));
        // 养殖/农田页也列出当天的供应商
        assertEquals(List.of("绿源蔬菜配送有限公司", "康达肉类食品有限公司", "鲜丰粮油商行"), names(breed, R.id.retro_first_name));

        // 供应商详情, 证照图片全屏
        all(info, R.id.ll_retro_first).get(0).performClick();
        // The ingredient screen's views are still live, so its first supplier row can be clicked
        // after the deeper screens were built.
        Activity unit = next(info);
        idleUntil(() -> names(unit, R.id.tv_unit_item_number).size() == 2);
        assertEquals("绿源蔬菜配送有限公司", text(unit, R.id.tv_unit_name));
        // The second business entry opens the certificate image, whose title is checked on the
        // screen it starts.
        all(unit, R.id.ll_unit_business).get(1).performClick();
        assertEquals("食品经营许可证", text(next(unit), R.id.tv_common_title));
    }

    @Test
    public void batchShowsLedgerRouteAndInspection() throws Exception {
        Activity info = openIngredients();
        all(info, R.id.ll_info_batch).get(0).performClick();
        Activity batch = next(info);
        idleUntil(() -> names(batch, R.id.tv_pick_detail_name).size() == 2);
        // 从哪个原料进来, 那一行高亮
        TextView traced = (TextView) all(batch, R.id.tv_pick_detail_name).get(1);
        // The second batch row is the ingredient this screen was reached from.
        assertEquals("绿源番茄", traced.getText().toString());
        // That row's text takes the selected-tab colour; the colour resolved from the resource
        // must equal the colour the view shows.
        assertEquals(batch.getResources().getColor(R.color.colorTabSelected), traced.getCurrentTextColor());

        View route = batch.findViewById(R.id.tv_batch_location);
        assertEquals(View.VISIBLE, route.getVisibility());
        // The route is clicked before the inspection tab, and the test then waits for three
        // inspection images.
        route.performClick();
        batch.findViewById(R.id.tv_batch_inspection).performClick();
        idleUntil(() -> all(batch, R.id.iv_inspection).size() == 3);
        all(batch, R.id.iv_inspection).get(0).performClick();
        // The image screen is built by class name with the recorded intent, not through build.
        Activity picture = Robolectric.buildActivity(ShowImage.class, shadowOf(batch).getNextStartedActivity()).setup().get();
        assertEquals("检验报告 1/2", text(picture, R.id.top_title));
    }

    @Test
    public void routeTabLeftOutForSchoolWithoutCanteenMode() throws Exception {
        // 东城实验中学的 canteenMode 为 0; 宫保鸡丁是成品菜
        Activity main = loginAs("city01", "123456");
        // The keyword must narrow the search to exactly the one school, or choose never stops
        // waiting.
        Activity retro = pickSchool(main, openTraceTab(main), "实验", "东城实验中学");
        all(dishes(retro, R.id.rv_retro_activity_lunch, 4), R.id.ll_retro_item_add).get(0).performClick();
        Activity finished = next(retro);
        // A finished dish opens the finished-dish page rather than the ingredient page.
        assertEquals(FinishedInformationActivity.class, finished.getClass());
        idleUntil(() -> !all(finished, R.id.ll_info_finish_detail).isEmpty());
        // The dish detail row is expanded first; its batch number row opens the batch screen.
        all(finished, R.id.ll_info_finish_detail).get(0).performClick();
        all(finished, R.id.ll_finish_batchNo).get(0).performClick();
        Activity batch = next(finished);
        idleUntil(() -> names(batch, R.id.tv_pick_detail_name).size() == 2);
        // With no canteen mode the route entry is GONE, and walk would also skip it.
        assertEquals(View.GONE, batch.findViewById(R.id.tv_batch_location).getVisibility());
    }

    @Test
    public void supplierDueDiligence() throws Exception {
        Activity main = loginAs("city01", "123456");
        View tab = openTraceTab(main);
        // waitFor covers the time before the tab's content exists.
        waitFor(tab, R.id.tv_invest_intentional).performClick();
        waitFor(tab, R.id.ll_inset_select_supplier).performClick();
        // choose returns the search's result intent, so the id each selection passes back can be
        // checked directly.
        assertEquals("P1", choose(main, "绿源", "绿源蔬菜配送有限公司").getStringExtra("id"));
        tab.findViewById(R.id.ll_inset_select_info).performClick();
        assertEquals("W1", choose(main, "白菜", "大白菜").getStringExtra("id"));
        // Confirm starts the overview activity that next picks up.
        tab.findViewById(R.id.tv_inset_select_confirm).performClick();

        Activity overview = next(main);
        idleUntil(() -> names(overview, R.id.tv_inset_supplier_item_name).contains("绿源蔬菜配送有限公司"));
        View calendar = overview.findViewById(R.id.calendar);
        assertTrue(marked(calendar).contains(TODAY.getDayOfMonth()));

        // 今天收到大白菜的学校所属的团餐公司, 公司详情, 供货商详情
        all(overview, R.id.tv_inset_supplier_item_inset).get(0).performClick();
        Activity groups = next(overview);
        idleUntil(() -> names(groups, R.id.tv_group_item_name).size() == 2);
        // The click goes to the whole RecyclerView row that holds the first company name.
        View company = row(all(groups, R.id.tv_group_item_name).get(0));
        company.performClick();
        Activity detail = next(groups);
        idleUntil(() -> text(detail, R.id.tv_unit_name).equals("示范市学苑团餐管理有限公司"));
        // 供应商一行 (而非公司名) 打开供应商详情
        assertEquals(List.of("供应商：", "绿源蔬菜配送有限公司"), texts(company.findViewById(R.id.ll_company_supplier)));
        // The supplier line inside the company row opens supplier detail, separately from the
        // row's own click.
        company.findViewById(R.id.ll_company_supplier).performClick();
        assertEquals("示范市农贸路6号", text(next(groups), R.id.tv_new_supplier_address));

        // 团餐公司名下收到大白菜的学校, 学校详情, 品规详情
        company.findViewById(R.id.tv_group_item_inset).performClick();
        Activity schools = next(groups);
        idleUntil(() -> names(schools, R.id.tv_inset_school_item_name).size() == 2);
        // Two clicks on the same schools list: the row opens school detail and the info part opens
        // product detail; each next reads the activity that the preceding click started.
        all(schools, R.id.ll_inset_school_item).get(0).performClick();
        Activity school = next(schools);
        idleUntil(() -> text(school, R.id.tv_detail_name).equals("东城第一小学"));
        all(schools, R.id.ll_inset_school_item_info).get(0).performClick();
        Activity ware = next(schools);
        // The count is asserted before waiting for the name, so it must already be shown once
        // setup returns.
        assertEquals("30kg", text(ware, R.id.tv_inset_info_item_count));
        idleUntil(() -> text(ware, R.id.tv_inset_info_item_name).equals("大白菜"));

        // 月视图翻到上个月: 那个月送过大白菜的日子
        overview.findViewById(R.id.exp_button).performClick();
        // Same month-view flip as in the school test, here for delivery days.
        click(calendar, "‹");
        idleUntil(() -> !marked(calendar).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    private static View openTraceTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(1).performClick();
        // Returns the shared container rather than the tab's own view, so lookups see whatever
        // content the click put there.
        return main.findViewById(R.id.container);
    }

    /**
     * Waits for the list to exist and then for exactly count bound rows. A RecyclerView only holds
     * views for rows that fit, so these counts rely on the class's 3000dp-tall screen.
     */
    private static RecyclerView dishes(Object screen, int id, int count) {
        RecyclerView rv = waitFor(root(screen), id);
        idleUntil(() -> names(rv, R.id.tv_retro_item_name).size() == count);
        return rv;
    }

    /** school01 今天第一道菜 (西红柿炒鸡蛋) 的配料信息。 */
    private static Activity openIngredients() throws Exception {
        // The first dish's add button opens its ingredient screen, which is ready once two
        // ingredient names are bound.
        Activity main = loginAs("school01", "123456");
        all(dishes(openTraceTab(main), R.id.rv_retro_lunch, 5), R.id.ll_retro_item_add).get(0).performClick();
        Activity info = next(main);
        idleUntil(() -> names(info, R.id.tv_info_name).size() == 2);
        return info;
    }

    /** 教委在追溯页选学校 (SearchActivity 返回 300), 确认后打开该校的菜品页。 */
    private static Activity pickSchool(Activity main, View tab, String keyword, String school) throws Exception {
        // The school setting row inside the tab is the click target.
        View item = waitFor(tab, R.id.vset_school).findViewById(R.id.wt_setting_item_layout);
        // selectInit 到达之前点了不打开搜索页
        idleUntil(() -> {
            // Clicks again on every wait cycle, because clicks made before the data arrives start
            // nothing; the wait ends once a start is recorded.
            item.performClick();
            // peek leaves the recorded start in place for choose to take.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        // The chosen school name comes back in the result's intent extra.
        assertEquals(school, choose(main, keyword, school).getStringExtra("intent"));
        tab.findViewById(R.id.bt_confirm).performClick();
        return next(main);
    }

    /** 点筛选项, 在弹出的列表里选 value。 */
    private static void popupPick(View item, String value) {
        // selectInit 到达之前点了不弹出
        idleUntil(() -> {
            // Retries the click until a popup is showing, for the same reason as in pickSchool.
            item.findViewById(R.id.wt_setting_item_layout).performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        // Reads the latest popup's content view once more after the wait.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> names(pop, R.id.tv_pop_item_name).contains(value));
        // Clicks the row at the value's index among the names; for names [A, B] and value B, that
        // is the row of the second entry.
        row(all(pop, R.id.tv_pop_item_name).get(names(pop, R.id.tv_pop_item_name).indexOf(value))).performClick();
    }

    /** 在 main 刚为结果打开的搜索页里输入关键字, 点选唯一的结果, 把结果 (300) 交回 main。 */
    private static Intent choose(Activity main, String keyword, String name) throws Exception {
        // Takes the pending for-result start, so each call answers one search launch.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity search = build(asked.intent);
        ((EditText) search.findViewById(R.id.et_input_keyword)).setText(keyword);
        // Two search layouts share this helper: one with tv_inset_search_title lists results in
        // tv_string_item, the other in tv_search_item_name.
        int id = search.findViewById(R.id.tv_inset_search_title) == null ? R.id.tv_search_item_name : R.id.tv_string_item;
        // Waits until the list is exactly the one expected name; a keyword matching two items
        // keeps the wait going.
        idleUntil(() -> names(search, id).equals(List.of(name)));
        row(all(search, id).get(0)).performClick();
        // 300 is the result code the search sets on a pick; the tests require it before passing
        // the result on.
        assertEquals(300, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // Hands the result to main with the original request intent, so main reacts as if the
        // search had returned.
        shadowOf(main).receiveResult(asked.intent, 300, result);
        return result;
    }

    /**
     * Builds whichever activity the given screen most recently started.
     */
    private static Activity next(Activity from) throws Exception {
        return build(shadowOf(from).getNextStartedActivity());
    }

    private static Activity build(Intent i) throws Exception {
        // The intent must name an explicit component; that class is created and taken through its
        // lifecycle by setup before it is returned.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /**
     * The cast to the caller's view type is unchecked; a wrong type fails only where the caller
     * uses the view.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T waitFor(View root, int id) {
        // Waits until the view exists, then looks it up again to return it.
        idleUntil(() -> root.findViewById(id) != null);
        return (T) root.findViewById(id);
    }

    /**
     * Climbs parents to the RecyclerView's direct child, which is what the tests click; the view
     * must sit inside a RecyclerView.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 日历当前页里带标记的日子 */
    private static List<Integer> marked(View calendar) {
        // Collects only marked cells, in the calendar's visible order.
        List<Integer> out = new ArrayList<>();
        for (String t : texts(calendar)) {
            // A marked cell renders as day, newline, dot; for example "15\n•" adds 15, while an
            // unmarked "16" is skipped.
            if (t.endsWith("\n•")) {
                out.add(Integer.parseInt(t.substring(0, t.indexOf('\n'))));
            }
        }
        return out;
    }

    /** 点文字为 label 的视图 (日历格子不看标记)。 */
    private static void click(View v, String label) {
        // Matches on the first line only, so a marked cell "15\n•" still matches "15".
        if (v instanceof TextView && ((TextView) v).getText().toString().split("\n")[0].equals(label)) {
            v.performClick();
        }
        // Keeps walking after a match, so every view with that label is clicked, and unlike walk
        // it has no visibility check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), label);
        }
    }

    /**
     * An Activity maps to its decor view; anything else must already be a View.
     */
    private static View root(Object screen) {
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
    }

    /**
     * The id must resolve to a TextView under that root.
     */
    private static String text(Object screen, int id) {
        return ((TextView) root(screen).findViewById(id)).getText().toString();
    }

    /**
     * Texts of all visible views with the id, in depth-first order.
     */
    private static List<String> names(Object screen, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(screen, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * Includes the root itself when it has the id; hidden subtrees are left out.
     */
    private static List<View> all(Object screen, int id) {
        List<View> out = new ArrayList<>();
        walk(root(screen), v -> {
            if (v.getId() == id) {
                out.add(v);
            }
        });
        return out;
    }

    /**
     * Only non-empty TextView texts, so blank labels do not shift the positions of later entries.
     */
    private static List<String> texts(Object screen) {
        List<String> out = new ArrayList<>();
        walk(root(screen), v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        });
        return out;
    }

    private static void walk(View v, java.util.function.Consumer<View> visit) {
        // A view that is INVISIBLE or GONE is neither visited nor descended into.
        if (v.getVisibility() == View.VISIBLE) {
            visit.accept(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), visit);
            }
        }
    }
}
