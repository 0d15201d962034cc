/*
 * Robolectric tests that drive the warnings tab through clicks and check what each screen shows.
 * Each test logs in with warnTab, then moves with page, openRow and open: a view is clicked, the
 * intent the shadow activity recorded is taken, and Robolectric builds and sets up its activity
 * before work settles. Screens are built one by one and are not linked, so a screen is refreshed
 * only when a test calls resume or onRestart on it, and a result comes back only through
 * receiveResult. Assertions read view text and visibility by id, and list contents through rows.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raltetor.hospital.warning.activity.CertificateWarningCheckActivity;
import com.raltetor.hospital.warning.activity.ProtectWarningSecondActivity;
import com.raltetor.hospital.warning.activity.ShowCertificateImageActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Warning jobs: warning home, the four kinds of warnings, warning search, notices and reports. */
public class WarningTest extends AppTestBase {

    @Test
    public void homeShowsCountsAndTitleMenuSwitchesPage() throws Exception {
        Activity main = warnTab("school01");
        assertEquals("证件预警", text(main, R.id.warning_title_tv));
        assertEquals("3", text(main, R.id.group_left_num_tv));
        // page changes the title on main, so the title is read from main and not from the returned
        // list.
        Activity list = page(main, 1, 0);
        assertEquals("过保警示", text(main, R.id.warning_title_tv));
        assertEquals(ProtectWarningSecondActivity.class, list.getClass());
        assertEquals("绿源蔬菜配送有限公司", text(list, R.id.top_title));
        assertEquals(2, rows(list).size());
    }

    @Test
    public void certificateWarningJob() throws Exception {
        Activity main = warnTab("school01");
        // open(main) with no view takes the intent that this click queued, so the click has to
        // come first.
        click(main, R.id.manage_left);
        Activity detail = openRow(open(main), 0);
        assertEquals("未处理", text(detail, R.id.state_tv));
        Activity alert = open(detail, R.id.warning_bt);
        // Only the opening of the prefilled text, which names the certificate number, is checked.
        assertTrue(text(alert, R.id.send_et).startsWith("证件编号为JK2023-0101的健康证"));
        send(alert);
        // The alert finishing does not bring the detail screen back here, so resume replays that
        // before the already-warned button is checked.
        resume(detail);
        assertEquals(View.VISIBLE, shown(detail, R.id.already_warning_bt));
        click(main, R.id.manage_mind);
        detail = openRow(open(main), 0);
        Activity licence = open(detail, R.id.check_detail_bt3);
        assertEquals(CertificateWarningCheckActivity.class, licence.getClass());
        assertEquals("JK2023-0312", text(licence, R.id.certifi_num_tv));
        Activity picture = open(licence, R.id.certifi_image_iv);
        assertEquals(ShowCertificateImageActivity.class, picture.getClass());
    }

    @Test
    public void protectWarningJob() throws Exception {
        // Title-menu page 1, tab row 2, first list row.
        Activity detail = openRow(page(warnTab("school01"), 1, 2), 0);
        assertEquals("警示中", text(detail, R.id.state_tv));
        Activity alert = open(detail, R.id.warning_bt);
        assertTrue(text(alert, R.id.send_et).contains("\"大米\"存在过保质期现象"));
        send(alert);
        resume(detail);
        assertEquals(View.VISIBLE, shown(detail, R.id.already_warning_bt));
        // Clearing goes through a dialog that needs a reason, and the state reads cleared at once,
        // with no resume.
        click(detail, R.id.clean_warn_bt);
        confirmDialog("已退货");
        assertEquals("已消除", text(detail, R.id.state_tv));
    }

    @Test
    public void deliveryWarningJobAndOpenCount() throws Exception {
        Activity main = warnTab("school01");
        Activity list = page(main, 2, 0);
        // The count is read from the tab rather than fixed, so only the drop by one after clearing
        // is asserted.
        int count = Integer.parseInt(text(main, R.id.group_left_num_tv));
        Activity detail = openRow(list, 0);
        Activity alert = open(detail, R.id.warning_bt);
        // This replaces the prefilled text, so the record line must end with exactly this text.
        alert.<EditText>findViewById(R.id.send_et).setText("请规范配送路线");
        send(alert);
        resume(detail);
        Activity record = open(detail, R.id.warning_right_Rl);
        assertEquals("已向绿源蔬菜配送有限公司发送警告通知：请规范配送路线", text(record, R.id.record_info_tv));
        click(detail, R.id.clean_warn_bt);
        confirmDialog("已核实");
        assertEquals(View.GONE, shown(detail, R.id.clean_warn_bt));
        // The tab shows the lower count only once it is resumed, as when the user returns to it.
        resume(main);
        assertEquals(count - 1, Integer.parseInt(text(main, R.id.group_left_num_tv)));
    }

    @Test
    public void checkWarningJob() throws Exception {
        Activity detail = openRow(page(warnTab("school01"), 3, 1), 0);
        assertEquals("猪肉", text(detail, R.id.name_tv));
        // This screen uses warn_bt, not warning_bt, and its notice text is checked in full.
        Activity alert = open(detail, R.id.warn_bt);
        assertEquals("请仔细核查配送用料数量的准确性!", text(alert, R.id.send_et));
        send(alert);
        resume(detail);
        // Sending alone clears a check warning: there is no clearing dialog, and warn_bt
        // disappears.
        assertEquals("已消除", text(detail, R.id.state_tv));
        assertEquals(View.GONE, shown(detail, R.id.warn_bt));
    }

    @Test
    public void searchReopensListFilteredToSchool() throws Exception {
        Activity main = warnTab("city01");
        click(main, R.id.manage_left);
        Activity list = open(main);
        assertEquals(5, rows(list).size());
        Activity search = open(list, R.id.rl_right_search);
        assertEquals(3, rows(search, R.id.rv_search).size());
        // No search action is sent, so the list filters on the text change alone once settled.
        search.<EditText>findViewById(R.id.et_input_keyword).setText("实验");
        settle();
        Activity found = open(search, rows(search, R.id.rv_search).get(0));
        assertEquals("东城实验中学", text(found, R.id.top_title));
        assertEquals(1, rows(found).size());
        assertEquals("东城实验中学", ((TextView) rows(found).get(0).findViewById(R.id.pro_tv)).getText());
        assertEquals(View.GONE, shown(rows(found).get(0), R.id.state_iv));
    }

    @Test
    public void warnNoticeJob() throws Exception {
        Activity notices = inform(1);
        View row = rows(notices, R.id.rv_show_fragment).get(0);
        assertEquals(View.VISIBLE, shown(row, R.id.round));
        Activity detail = open(notices, row);
        assertEquals("证件到期预警", text(detail, R.id.txt_title));
        // The notices screen is restarted by hand, as on a return from the detail; the dot is then
        // INVISIBLE, so the row keeps its layout.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(notices);
        settle();
        row = rows(notices, R.id.rv_show_fragment).get(0);
        assertEquals(View.INVISIBLE, shown(row, R.id.round));
        Activity search = open(notices, R.id.rightImage);
        EditText input = search.findViewById(R.id.et_input_keyword);
        input.setText("过保");
        // The keyword is submitted with IME_ACTION_SEARCH, and the search screen opened next lists
        // it first in its history.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(search, R.id.rv_search).size());
        search = open(notices, R.id.rightImage);
        // History rows are TextViews themselves, hence the cast on the row.
        assertEquals("过保", ((TextView) rows(search, R.id.rv_warn_history).get(0)).getText());
        search.<EditText>findViewById(R.id.et_input_keyword).setText("食堂停电");
        settle();
        assertEquals(View.VISIBLE, shown(search, R.id.not_find));
        click(search, R.id.iv_search);
        assertEquals("没有搜索到相关内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void warnReportJob() throws Exception {
        Activity reports = inform(2);
        assertEquals(2, rows(reports, R.id.rv_show_fragment).size());
        click(reports, R.id.rightImage_search);
        // Keeping the intent launched for result lets receiveResult answer that same request.
        Intent pick = shadowOf(reports).getNextStartedActivityForResult().intent;
        Activity dates = start(pick);
        // The range is yesterday to yesterday. On 1 March, yesterday is in February, so the
        // calendar moves back one month first; on 15 March it stays.
        LocalDate day = LocalDate.now().minusDays(1);
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(dates, R.id.iv_month_left);
        }
        // 开始日期选好、结束日期打开后重置, 再点一天: 提示先选开始日期
        click(dates, R.id.start_date);
        day(dates, day.getDayOfMonth());
        click(dates, R.id.end_date);
        click(dates, R.id.rightText);
        day(dates, day.getDayOfMonth());
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast());
        click(dates, R.id.start_date);
        day(dates, day.getDayOfMonth());
        click(dates, R.id.end_date);
        day(dates, day.getDayOfMonth());
        click(dates, R.id.sure_bg);
        // The date screen is not linked to the reports screen, so its result code and data are
        // handed back by hand.
        shadowOf(reports).receiveResult(pick, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        settle();
        List<View> rows = rows(reports, R.id.rv_show_fragment);
        assertEquals(1, rows.size());
        Activity detail = open(reports, rows.get(0));
        assertEquals("东城第一小学本周预警处理报告", text(detail, R.id.txt_title));
        Activity search = open(reports, R.id.rightImage);
        search.<EditText>findViewById(R.id.et_input_keyword).setText("验收");
        settle();
        // The search finds a report other than the one that the date range kept.
        assertEquals("东城第一小学上周验收差异报告",
                ((TextView) rows(search, R.id.rv_search).get(0).findViewById(R.id.tv_report_item_name)).getText());
    }

    @Test
    public void certificateListFiltersByTypeAndLoadsMorePages() throws Exception {
        Activity list = page(warnTab("city01"), 0, 0);
        RecyclerView rv = list.findViewById(R.id.fl_content);
        // The adapter holds two items that are not data rows, so 12 items mean 10 rows on the
        // first page.
        assertEquals(10, rv.getAdapter().getItemCount() - 2);
        pullUp(rv);
        assertEquals(13, rows(list).size());
        click(list, R.id.select_thirdly);
        pickWheel(latestPopup().getContentView().findViewById(R.id.pop_loopview), 3);
        latestPopup().getContentView().findViewById(R.id.sure).performClick();
        settle();
        assertEquals("健康证", text(list, R.id.select_thirdly_tv));
        assertEquals(6, rows(list).size());
    }

    /** The app fetches the districts once a run: after a school's list, the city bureau still picks any. */
    @Test
    public void cityPicksAnyDistrictAfterSchoolUsedTheList() throws Exception {
        // Only the side effect of school01 opening the list matters; its screen is dropped.
        page(warnTab("school01"), 0, 0);
        Activity list = page(warnTab("city01"), 0, 0);
        click(list, R.id.select_first);
        pickWheel(latestPopup().getContentView().findViewById(R.id.pop_loopview), 2);
        latestPopup().getContentView().findViewById(R.id.sure).performClick();
        settle();
        assertEquals("西城区", text(list, R.id.select_first_tv));
    }

    @Test
    public void cancelledCertificateLeavesOpenList() throws Exception {
        Activity main = warnTab("school01");
        click(main, R.id.manage_right);
        Activity list = open(main);
        // A fresh list is opened at the end because the old list screen is not refreshed.
        int before = rows(list).size();
        Activity detail = openRow(list, 0);
        assertEquals("审核中", text(detail, R.id.state_tv));
        click(detail, R.id.clean_warn_bt);
        confirmDialog("已上传新证");
        assertEquals("已消除", text(detail, R.id.state_tv));
        click(main, R.id.manage_right);
        assertEquals(before - 1, rows(open(main)).size());
    }

    @Test
    public void readMarkSurvivesReload() throws Exception {
        Activity main = warnTab("school01");
        Activity list = page(main, 1, 0);
        assertEquals(View.VISIBLE, shown(rows(list).get(0), R.id.protect_point_iv));
        click(list, R.id.warning_right_ll);
        rows(list).get(0).performClick();
        click(list, R.id.bottom_rl);
        settle();
        assertEquals(View.INVISIBLE, shown(rows(list).get(0), R.id.protect_point_iv));
        // The list is reopened from main's first row directly, since main still shows page 1 and
        // page() would open the title menu again.
        list = open(main, ((ViewGroup) main.findViewById(R.id.warning_item_ll)).getChildAt(0));
        assertEquals(View.INVISIBLE, shown(rows(list).get(0), R.id.protect_point_iv));
    }

    @Test
    public void noticeHoldsAtMost99CharactersAndNotNone() throws Exception {
        Activity detail = openRow(page(warnTab("school01"), 3, 0), 0);
        Activity alert = open(detail, R.id.warn_bt);
        EditText input = alert.findViewById(R.id.send_et);
        // A new char array is all '\0', so replacing each gives 120 copies of one character, more
        // than the field takes.
        input.setText(new String(new char[120]).replace('\0', '查'));
        assertEquals(99, input.getText().length());
        assertEquals("99/99", text(alert, R.id.num_tv));
        // Two spaces count as empty: the toast shows, and assertNull confirms that no send dialog
        // opened.
        input.setText("  ");
        click(alert, R.id.send_bt);
        assertEquals("警告内容不能为空!!!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and shows the warnings tab once its rows have arrived. */
    static Activity warnTab(String account) throws Exception {
        Activity main = loginAs(account, "123456");
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(2).performClick();
        settle();
        return main;
    }

    /** Switches the warnings tab to a page of its title menu and opens the list of one of its rows. */
    static Activity page(Activity main, int page, int row) {
        // The children of pop_ll are the title menu's pages in order, so page picks one by index.
        click(main, R.id.warning_title_ll);
        ((ViewGroup) latestPopup().getContentView().findViewById(R.id.pop_ll)).getChildAt(page).performClick();
        settle();
        // The tab's rows are the children of warning_item_ll, and the returned screen is the list
        // the clicked row starts.
        return open(main, ((ViewGroup) main.findViewById(R.id.warning_item_ll)).getChildAt(row));
    }

    /** Opens a row of the message centre, reached from the warnings tab as school01. */
    static Activity inform(int row) throws Exception {
        Activity inform = open(warnTab("school01"), R.id.iv_invest_message);
        return open(inform, rows(inform, R.id.rv_show_fragment).get(row));
    }

    /**
     * The id must name a TextView or a subclass such as EditText, or the cast fails.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static int shown(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    /** Picks a day on the calendar of the date screen. */
    static void day(Activity dates, int day) {
        // findViewsWithText matches any text that contains the day, so day 1 also finds 10, 11, 21
        // and 31.
        ArrayList<View> cells = new ArrayList<>();
        dates.findViewById(R.id.calendar_shcool).findViewsWithText(cells, day + "", View.FIND_VIEWS_WITH_TEXT);
        cells.removeIf(v -> !((TextView) v).getText().toString().equals(day + ""));
        // The first exact match in view order is clicked, and this throws
        // IndexOutOfBoundsException if the calendar shows no such day.
        cells.get(0).performClick();
    }

    /** Sends the notice on the alert screen, confirming in its dialog. */
    static void send(Activity alert) {
        click(alert, R.id.send_bt);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The alert finishes itself on success, but the screen under it is not resumed, so callers
        // use resume.
        assertTrue(alert.isFinishing());
    }

    /** Types the reason into the clearing dialog and confirms it. */
    static void confirmDialog(String reason) {
        // The latest dialog must be the one that the caller's last click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_protect_content)).setText(reason);
        dialog.findViewById(R.id.tv_protect_confirm).performClick();
        settle();
        assertEquals("消除预警成功", ShadowToast.getTextOfLatestToast());
    }

    /** Pauses and resumes the screen (its fragments on the next idle), as when the user comes back to it. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    static Activity openRow(Activity from, int row) {
        return open(from, rows(from).get(row));
    }

    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /** Clicks the view, starts the activity that it starts and lets its replies arrive. */
    static Activity open(Activity from, View click) {
        click.performClick();
        return open(from);
    }

    static Activity open(Activity from) {
        // If the click started nothing, the intent is null and start fails with a
        // NullPointerException.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            // The class comes from the intent's explicit component, and setup runs create, start
            // and resume.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<View> rows(Activity a) {
        return rows(a, R.id.fl_content);
    }

    /** The data rows of a list, laid out tall enough to hold them all. */
    static List<View> rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // At 1080 by 20000 pixels, every row of a test list gets a child view; rows below 20000
        // pixels would be missed.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            // Items held by a SimpleViewHolder are skipped, and every other holder counts as a
            // data row.
            if (!rv.getChildViewHolder(c).getClass().getSimpleName().equals("SimpleViewHolder")) {
                out.add(c);
            }
        }
        return out;
    }
}
