/*
 * Drives the main screen after logging in as a school, district or expired-token user. It checks
 * push tags, left-menu entries, bottom-tab fragments and titles, the home page warning counts and
 * news list, and the re-login prompt. Screen actions go through the helpers at the end. tab clicks
 * a bottom-navigator child and calls follow. assertOpens clicks a view and checks the next started
 * activity. open counts a school's open warnings in the backend's warning data, which one test
 * edits and then restores.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltetor.hospital.activities.InformActivity;
import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.activities.MainActivity;
import com.raltetor.hospital.activities.NotificationTellDetail;
import com.raltetor.hospital.activities.NotifyActivity;
import com.raltetor.hospital.activities.ResetActivity;
import com.raltetor.hospital.activities.SchoolScheduleActivity;
import com.raltetor.hospital.fragments.InvestigateFragment;
import com.raltetor.hospital.fragments.RetrospectFragment;
import com.raltetor.hospital.personal.view.EduUnitActivity;
import com.raltetor.hospital.personal.view.PersonalActivity;
import com.raltetor.hospital.personal.view.SchoolUnitActivity;
import com.raltetor.hospital.personal.view.SettingActivity;
import com.raltetor.hospital.warning.fragment.RetroWarnFragment;
import com.xy.util.VPreferenceUtils;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main screen (left menu, bottom tabs) and home page. */
public class MainTest extends AppTestBase {

    /** 首页预警入口发的是粘性事件, 不留给之后的测试 */
    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void schoolUserGetsRetrospectTabAndSchoolMenu() throws Exception {
        MainActivity main = (MainActivity) loginAs("school01", "123456");
        // Login leaves exactly these two push tags; comparing them as sets ignores their order.
        assertEquals(new HashSet<>(Arrays.asList("S1", "U1")), JPushInterface.getTags());
        assertEquals("赵校长", text(main, R.id.tv_behind_title));
        // The left menu is not shown until the header avatar has been clicked and follow has run.
        assertFalse(main.findViewById(R.id.ll_behind_title).isShown());
        main.findViewById(R.id.home_header_user).performClick();
        follow(main, 300);
        assertTrue(main.findViewById(R.id.ll_behind_title).isShown());
        // School users get no calendar entry in the menu, unlike the bureau user in the next test.
        assertEquals(View.GONE, main.findViewById(R.id.ll_school).getVisibility());
        assertOpens(main, R.id.ll_behind_title, PersonalActivity.class);
        assertOpens(main, R.id.ll_reset_pwd, ResetActivity.class);
        assertOpens(main, R.id.ll_set, SettingActivity.class);
        assertOpens(main, R.id.ll_unit, SchoolUnitActivity.class);

        // For a school user the second tab holds RetrospectFragment and keeps rl_main visible; the
        // bureau test below expects InvestigateFragment there with rl_main gone.
        tab(main, 1);
        assertTrue(main.mNavigator.getCurrentFragment() instanceof RetrospectFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_main).getVisibility());
        assertEquals("食安追溯", main.tvTitle.getText().toString());
        tab(main, 3);
        assertEquals("日常操作", main.tvTitle.getText().toString());
    }

    @Test
    public void bureauUserGetsInvestigateTabAndCalendar() throws Exception {
        MainActivity main = (MainActivity) loginAs("district01", "123456");
        assertEquals(new HashSet<>(Arrays.asList("E1", "U3")), JPushInterface.getTags());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_school).getVisibility());
        assertOpens(main, R.id.ll_school, SchoolScheduleActivity.class);
        assertOpens(main, R.id.ll_unit, EduUnitActivity.class);
        tab(main, 1);
        assertTrue(main.mNavigator.getCurrentFragment() instanceof InvestigateFragment);
        assertEquals(View.GONE, main.findViewById(R.id.rl_main).getVisibility());
    }

    @Test
    public void tabSurvivesRecreate() throws Exception {
        loginAs("school01", "123456");
        // After loginAs, a second MainActivity is built through a controller so that recreate can
        // destroy it and rebuild it from saved state.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tab(c.get(), 1);
        c.recreate();
        MainActivity main = c.get();
        follow(main, 300);
        assertEquals(1, main.mNavigator.getCurrentPosition());
        assertEquals("食安追溯", main.tvTitle.getText().toString());
        // Exactly one visible RetrospectFragment must remain; a restore that added the fragment
        // again beside the restored one would count two.
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown += f instanceof RetrospectFragment && !f.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void homeShowsRecordsAndTileOpensItsWarningPage() throws Exception {
        MainActivity main = (MainActivity) loginAs("school01", "123456");
        TextView paper = main.findViewById(R.id.tv_home_header_paper);
        // Waiting for the header to become visible lets the count reply arrive before the four
        // counts are compared with the backend's data.
        idleUntil(() -> paper.getVisibility() == View.VISIBLE);
        assertEquals(open("licWarns") + "", paper.getText().toString());
        assertEquals(open("matWarns") + "", text(main, R.id.tv_home_header_scope));
        assertEquals(open("logWarns") + "", text(main, R.id.tv_home_header_deviate));
        assertEquals(open("checkWarns") + "", text(main, R.id.tv_home_header_check));

        assertOpens(main, R.id.ll_home_health, NotifyActivity.class);
        assertOpens(main, R.id.home_header_message, InformActivity.class);

        // 资讯行在刷新头和列表头之后: 本区与全市的健康教育 5 条, 新的在前
        RecyclerView list = main.findViewById(R.id.lv_home);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 + 5);
        // Scrolls by one header row so the first news row, at adapter position 2, is laid out and
        // has a view holder to click.
        list.scrollBy(0, list.getChildAt(1).getHeight());
        follow(main, 200);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("春季预防诺如病毒感染小知识", ((TextView) row.findViewById(R.id.tv_home_item_content)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationTellDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("春季预防诺如病毒感染小知识", detail.getStringExtra("title"));
        // Scrolls back to the top so the header tiles used below are on screen again.
        list.scrollBy(0, -10000);

        // 再回到首页时数量重新获取
        JsonObject warn = null;
        // Keeps the first licWarns record of school S1 that is still open; later matches leave
        // warn unchanged.
        for (JsonElement e : server.data("warning").getAsJsonArray("licWarns")) {
            JsonObject r = e.getAsJsonObject();
            warn = warn == null && "S1".equals(r.get("schoolId").getAsString()) && r.get("warnStat").getAsInt() != 4 ? r : warn;
        }
        int before = open("licWarns");
        JsonElement stat = warn.get("warnStat");
        // Closing that record in the backend data makes the next fetch report one fewer, for
        // example 3 open becomes 2. The finally block puts the old warnStat back, so the shared
        // data is unchanged for other tests.
        warn.addProperty("warnStat", 4);
        try {
            // Leaving the home tab and coming back to it is what makes the page fetch the counts
            // again.
            tab(main, 3);
            tab(main, 0);
            idleUntil(() -> paper.getText().toString().equals(before - 1 + ""));
        } finally {
            warn.add("warnStat", stat);
        }

        // The scope tile switches to the third tab's RetroWarnFragment and leaves its static page
        // at 1.
        main.findViewById(R.id.ll_home_header_scope).performClick();
        follow(main, 500);
        assertEquals(2, main.mNavigator.getCurrentPosition());
        assertTrue(main.mNavigator.getCurrentFragment() instanceof RetroWarnFragment);
        assertEquals(1, RetroWarnFragment.mCurrPage);
    }

    @Test
    public void expiredTokenOnHomeCallAsksToLogInAgain() throws Exception {
        // Preferences are seeded directly instead of logging in, so the home call goes out with a
        // token the backend rejects.
        Context app = RuntimeEnvironment.getApplication();
        VPreferenceUtils.put(app, "token", "expired");
        VPreferenceUtils.put(app, "userType", 1);
        VPreferenceUtils.put(app, "sourceId", "S1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期!", ((TextView) prompt.findViewById(R.id.txt_msg)).getText().toString());
        // The prompt's positive button leads to LoginActivity.
        prompt.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** 学校 S1 未消除的某类预警数 */
    private static int open(String kind) {
        // Counts S1 records whose warnStat is not 4. For records S1 at 1, S1 at 4 and S2 at 1, the
        // result is 1.
        int n = 0;
        for (JsonElement e : server.data("warning").getAsJsonArray(kind)) {
            JsonObject r = e.getAsJsonObject();
            n += "S1".equals(r.get("schoolId").getAsString()) && r.get("warnStat").getAsInt() != 4 ? 1 : 0;
        }
        return n;
    }

    /**
     * Positions are child indexes of the bottom navigator, with 0 the home tab; follow then lets
     * the switch settle.
     */
    private static void tab(MainActivity main, int position) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(position).performClick();
        follow(main, 300);
    }

    /**
     * Each call consumes one entry of the started-activity queue, so consecutive checks see the
     * starts in click order.
     */
    private static void assertOpens(Activity a, int id, Class<? extends Activity> cls) {
        a.findViewById(id).performClick();
        assertEquals(cls.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
