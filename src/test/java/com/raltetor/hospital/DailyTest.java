/*
 * Robolectric tests that drive the daily-operation screens against the BackendServer started in
 * AppTestBase, logging in with loginAs and then walking from screen to screen. next builds
 * whichever activity the given one started, so a test reaches a sub-screen by clicking and then
 * calling next. When the caller needs the sub-screen's result, the test first peeks the started
 * intent and later hands it to back. find and click locate views by shown text, scrolling lists as
 * needed; addPicture feeds a picture through the LocalImageHelper singleton, and uploadsFail moves
 * the base URL so that uploads fail until it is moved back.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.localalbum.common.LocalImageHelper;
import com.raltetor.hospital.daily.view.RetentinDetailActivity;
import com.raltetor.hospital.kitchen_waste.view.AddKitchenActivity;
import com.raltetor.hospital.kitchen_waste.view.KitchenDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily-operation jobs (tab 3): weekly menu, delivery acceptance, food samples, kitchen waste. */
public class DailyTest extends AppTestBase {

    /** Logs in, shows the daily tab and clicks a card; returns the screen it opens. */
    private static ActivityController<? extends Activity> card(String account, int card) throws Exception {
        // next reads the started intent right after the click, with no looper run in between.
        Activity main = daily(account);
        main.findViewById(card).performClick();
        return next(main);
    }

    /** Logs in and shows the daily tab (MainActivity's fourth tab). */
    private static Activity daily(String account) throws Exception {
        // Every account in these tests uses the password 123456.
        Activity main = loginAs(account, "123456");
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(3).performClick();
        // Runs what the tab click posted to the main looper before the cards are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the activity that the given one started last. */
    private static ActivityController<? extends Activity> next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, which is why tests that later
        // call back peek the intent first; when nothing was started it returns null and the next
        // line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // setup drives the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    private static void back(Activity caller, Intent started, Activity done) {
        // receiveResult calls the caller's onActivityResult with the code and intent that the
        // finished screen set; started must be the intent the caller sent, so it has to be peeked
        // before next consumes it.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The first shown text view under root whose text contains the given text, else null. */
    private static TextView find(View root, String text) {
        // A view that isn't shown hides its whole subtree, so text in GONE or collapsed parts
        // never matches.
        if (!root.isShown()) {
            return null;
        }
        // Matching is by substring, and the search is depth-first with a parent checked before its
        // children, so the first match in layout order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list until a text shows, then clicks the row (the clickable view) that holds it. */
    private static void click(ViewGroup list, String text) {
        // Starting from the top keeps an earlier scroll from hiding rows above the current
        // position.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(0);
        }
        idleUntil(() -> {
            if (find(list, text) != null) {
                return true;
            }
            // Each failed check scrolls half a list height; idleUntil then runs the looper so the
            // new rows are bound before the next check, and gives up after 20 seconds.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        // Searched again because the lambda only reports whether a match exists.
        View v = find(list, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, which in a
        // list is the row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the positive button of the app's own dialog (utils.AlertDialog). */
    private static void positive() {
        // Takes the most recent dialog, so it must come right after the click that opens the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    /** Dish names shown in the weekly menu. */
    private static List<String> dishes(Activity week) {
        List<String> names = new ArrayList<>();
        ViewGroup list = week.findViewById(R.id.early_warning_vrv);
        // Only the list's current children are read, so rows scrolled out of the recycler view are
        // missing; children without a dish name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_inland_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** A cell of the first row of a picture group. */
    private static View cell(Activity a, int group, int i) {
        // pic_ll_01 holds the first row of cells; i is a position within that row.
        return ((ViewGroup) a.findViewById(group).findViewById(R.id.pic_ll_01)).getChildAt(i);
    }

    /** Adds a picture: add cell, "从本地选择", and the album's answer as LocalAlbum hands it back. */
    private static void addPicture(Activity a, int group, int cell) throws Exception {
        cell(a, group, cell).performClick();
        // The add cell opens a chooser dialog, and the local choice starts the album screen.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从本地选择").performClick();
        File f = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A real 8x8 JPEG is written so the screen has a decodable file to show and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Consumes the album intent so it can be answered and no later next picks it up.
        Intent album = shadowOf(a).getNextStartedActivity();
        LocalImageHelper.getInstance().getCheckedItems().add(new LocalImageHelper.LocalFile(Uri.fromFile(f).toString()));
        LocalImageHelper.getInstance().setResultOk(true);
        // The pick reaches the screen only through the LocalImageHelper singleton filled above;
        // the result itself carries RESULT_CANCELED and no data.
        shadowOf(a).receiveResult(album, Activity.RESULT_CANCELED, null);
    }

    /** Points the picture uploads at a path that the backend doesn't serve, so that each one fails, or back. */
    private static void uploadsFail(boolean fail) {
        // true gives the property server.url() followed by /offline; false restores server.url(),
        // the value startServer set, and each test that turns failures on turns them off before
        // retrying.
        System.setProperty("mc.api.url", server.url() + (fail ? "/offline" : ""));
    }

    /** Waits until the picture cell shows its upload failure and no request is under way; the loading dialog is closed by then. */
    private static void failedOn(View cell) {
        idleUntil(() -> cell.findViewById(R.id.up_failure_rl).getVisibility() == View.VISIBLE);
        settle();
        // Once settled, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weekMenuFollowsSupplierGroupAndWeek() throws Exception {
        // The week card opens the weekly menu, whose dishes arrive asynchronously, hence the wait.
        Activity week = card("school01", R.id.card_week).get();
        idleUntil(() -> !dishes(week).isEmpty());
        assertEquals("绿源蔬菜配送有限公司", text(week, R.id.arrows_tv));
        TabLayout tabs = week.findViewById(R.id.tab_FindFragment_title);
        // The default supplier offers two tabs, while the supplier chosen below has only one.
        assertEquals(2, tabs.getTabCount());
        ViewGroup calendar = week.findViewById(R.id.menucalendar);
        // At least one shown view in the calendar carries the • mark.
        assertNotNull(find(calendar, "•"));

        // A copy taken before the tab switch, compared until the list shows different dishes.
        List<String> first = dishes(week);
        tabs.getTabAt(1).select();
        idleUntil(() -> !dishes(week).equals(first));

        week.findViewById(R.id.ll_title).performClick();
        // Clicking the title opens the supplier popup; click finds the company in it by text.
        PopupWindow suppliers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click((ViewGroup) suppliers.getContentView(), "康达肉类食品有限公司");
        idleUntil(() -> text(week, R.id.arrows_tv).equals("康达肉类食品有限公司"));
        settle();
        assertEquals(1, tabs.getTabCount());

        // The click below picks cell 2 of the first calendar row; the next one picks today's
        // weekday in row 2 at index dayOfWeek-1, so Wednesday (3) gives index 2, and the menu must
        // end up different from today's.
        List<String> today = dishes(week);
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        settle();
        ((ViewGroup) calendar.getChildAt(2)).getChildAt(LocalDate.now().getDayOfWeek().getValue() - 1).performClick();
        idleUntil(() -> !dishes(week).isEmpty() && !dishes(week).equals(today));
    }

    @Test
    public void deliveryAcceptedWithChangedQuantity() throws Exception {
        // The controller is kept so the list can be paused and resumed at the end.
        ActivityController<? extends Activity> lists = card("school01", R.id.card_batch);
        Activity list = lists.get();
        ViewGroup rows = list.findViewById(R.id.check_vrv);
        settle();
        // After the check_tv2 filter no row shows 已验收.
        list.findViewById(R.id.check_tv2).performClick();
        settle();
        assertNull(find(rows, "已验收"));
        click(rows, "京A12345");
        Activity detail = next(list).get();
        settle();
        // The detail lists the dish names of the delivery.
        assertEquals("西红柿、黄瓜", text(detail, R.id.content_textview));

        detail.findViewById(R.id.menu_detail_ll).performClick();
        // Peeked, not taken, so back can later hand the dish screen's result to detail.
        Intent toDishes = shadowOf(detail).peekNextStartedActivity();
        Activity dishes = next(detail).get();
        ((ViewGroup) dishes.findViewById(R.id.ll)).getChildAt(0).findViewById(R.id.edit_rl).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("16");
        // Confirms the new quantity 16 for the first dish before saving.
        positive();
        dishes.findViewById(R.id.save_bt).performClick();
        back(detail, toDishes, dishes);

        // First attempt with uploads failing: the picture cell shows its failure and the delivery
        // stays 待验收.
        addPicture(detail, R.id.tfpic_group, 0);
        uploadsFail(true);
        detail.findViewById(R.id.check_bt).performClick();
        positive();
        failedOn(cell(detail, R.id.tfpic_group, 0));
        assertEquals("待验收", text(detail, R.id.check_state_tv));
        // Second attempt with uploads served: the state turns 已验收 and the latest toast is 验收成功.
        uploadsFail(false);
        detail.findViewById(R.id.check_bt).performClick();
        positive();
        idleUntil(() -> "已验收".equals(text(detail, R.id.check_state_tv)));
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.menu_detail_ll).performClick();
        Activity accepted = next(detail).get();
        // Both the edited quantity 16 and 12.5 are listed after acceptance.
        assertNotNull(find(accepted.findViewById(R.id.ll), "验收数量：16公斤"));
        assertNotNull(find(accepted.findViewById(R.id.ll), "验收数量：12.5公斤"));

        // Pausing and resuming brings the list back, and the accepted plate no longer appears
        // under the current filter.
        lists.pause().resume();
        settle();
        assertNull(find(rows, "京A12345"));
    }

    @Test
    public void deliveryListPagesAndAcceptedOneIsCorrected() throws Exception {
        Activity list = card("school01", R.id.card_batch).get();
        RecyclerView rows = list.findViewById(R.id.check_vrv);
        settle();
        // The first page holds 12 rows; scrolling one list height per check until the adapter
        // grows shows that the next page loads.
        assertEquals(12, rows.getAdapter().getItemCount());
        idleUntil(() -> {
            rows.smoothScrollBy(0, rows.getHeight());
            return rows.getAdapter().getItemCount() > 12;
        });

        // The check_tv3 filter lists a batch numbered PH, then the yyyyMMdd date three days back,
        // then 001.
        list.findViewById(R.id.check_tv3).performClick();
        settle();
        click(rows, "PH" + LocalDate.now().minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE) + "001");
        Activity detail = next(list).get();
        settle();
        detail.findViewById(R.id.m_view).performClick();
        detail.findViewById(R.id.m_view).performClick();
        assertEquals("轨迹详情", text(next(detail).get(), R.id.top_title));
        // Tapping the first picture opens a viewer titled 1/1.
        cell(detail, R.id.tfpic_group, 0).findViewById(R.id.iv).performClick();
        assertEquals("1/1", text(next(detail).get(), R.id.top_title));

        // Edit mode lets a picture be added in cell 1 of the second group.
        detail.findViewById(R.id.edit_bt).performClick();
        addPicture(detail, R.id.tfpic_group2, 1);
        uploadsFail(true);
        detail.findViewById(R.id.up_images_bt).performClick();
        positive();
        failedOn(cell(detail, R.id.tfpic_group2, 1));
        // The failed upload must not report 修改成功.
        assertNotEquals("修改成功", ShadowToast.getTextOfLatestToast());
        uploadsFail(false);
        detail.findViewById(R.id.up_images_bt).performClick();
        positive();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // After saving, the edit button is hidden and the new picture cell stays visible.
        assertEquals(View.GONE, detail.findViewById(R.id.edit_bt).getVisibility());
        assertEquals(View.VISIBLE, cell(detail, R.id.tfpic_group2, 1).getVisibility());
    }

    @Test
    public void schoolSampleEditShowsInListAndDetail() throws Exception {
        Activity list = card("school01", R.id.card_sample).get();
        ViewGroup rows = list.findViewById(R.id.rv_retention);
        settle();
        click(rows, "清真套餐");
        // Peeked so its packageId can open the detail screen directly later.
        Intent toEdit = shadowOf(list).peekNextStartedActivity();
        Activity edit = next(list).get();
        settle();
        edit.findViewById(R.id.rb_retention_yes).performClick();
        ViewGroup dishes = edit.findViewById(R.id.ll_retention_dishes);
        for (int i = 0; i < dishes.getChildCount(); i++) {
            ((EditText) dishes.getChildAt(i).findViewById(R.id.et_retention_value)).setText("120");
        }
        set(edit, R.id.et_retention_notice, "冷藏48小时待查");
        edit.findViewById(R.id.bt_retention_save).performClick();
        // Saving finishes the edit screen; the list then shows the new notice.
        idleUntil(edit::isFinishing);
        settle();
        assertNotNull(find(rows, "冷藏48小时待查"));

        // The detail is built by hand with the packageId the list sent to the edit screen.
        Intent toDetail = new Intent(list, RetentinDetailActivity.class).putExtra("packageId", toEdit.getStringExtra("packageId"));
        Activity detail = Robolectric.buildActivity(RetentinDetailActivity.class, toDetail).setup().get();
        settle();
        assertEquals("已留样", text(detail, R.id.tv_retention_type));
        assertEquals("冷藏48小时待查", text(detail, R.id.tv_retention_notice));
        assertNotNull(find(detail.findViewById(R.id.ll_retention_type), "120"));
    }

    @Test
    public void bureauGetsSampleAndWasteCardsAndPicksASchool() throws Exception {
        // For the city01 account only some cards are shown, and the sample card has its own label.
        Activity main = daily("city01");
        assertEquals(View.GONE, main.findViewById(R.id.card_week).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_batch).getVisibility());
        assertEquals("食品留样", text(main, R.id.tv_sample));
        main.findViewById(R.id.card_sample).performClick();
        Activity select = next(main).get();
        settle();
        // The school field opens a search screen whose choice returns through back before confirm
        // opens the sample list.
        select.findViewById(R.id.vset_school).findViewById(R.id.wt_setting_item_layout).performClick();
        Intent toSearch = shadowOf(select).peekNextStartedActivity();
        Activity search = next(select).get();
        settle();
        click(search.findViewById(R.id.rv_search), "东城实验中学");
        back(select, toSearch, search);
        select.findViewById(R.id.bt_confirm).performClick();

        Activity list = next(select).get();
        settle();
        assertEquals("东城实验中学", text(list, R.id.tv_sample_school_name));
        ViewGroup rows = list.findViewById(R.id.rv_retention);
        ViewGroup calendar = rows.findViewById(R.id.calendar);
        // The calendar is expanded first, then the first cell of its first row is picked.
        rows.findViewById(R.id.exp_button).performClick();
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick();
        settle();
        assertNotNull(find(calendar, "•"));
        click(rows, "按规定留样");
        Activity detail = next(list).get();
        settle();
        // The detail carries the school picked on the select screen.
        assertEquals("东城实验中学", text(detail, R.id.tv_retention_name));
    }

    @Test
    public void wasteAddedWithChangedUnitAndPicture() throws Exception {
        Activity list = card("school01", R.id.card_kitchen).get();
        ViewGroup rows = list.findViewById(R.id.vr_kitchen_list);
        settle();
        list.findViewById(R.id.iv_common_right).performClick();
        Activity add = next(list).get();
        settle();
        // The add screen starts with a default recovery unit from the backend.
        assertEquals("示范市环卫再生资源有限公司", text(add, R.id.tv_add_unit));

        add.findViewById(R.id.tv_add_unit).performClick();
        Intent toUnit = shadowOf(add).peekNextStartedActivity();
        Activity unit = next(add).get();
        // The unit screen opens with the current unit's contact filled in; its new name comes back
        // through back.
        assertEquals("陈经理", text(unit, R.id.et_add_unit_contact));
        set(unit, R.id.et_add_unit_name, "示范市绿色回收中心");
        unit.findViewById(R.id.bt_unit_save).performClick();
        idleUntil(unit::isFinishing);
        back(add, toUnit, unit);
        assertEquals("示范市绿色回收中心", text(add, R.id.tv_add_unit));

        add.findViewById(R.id.bt_kitchen_save).performClick();
        // Saving with no quantity only shows 请输入正确数量 and keeps the screen open.
        assertEquals("请输入正确数量", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        set(add, R.id.et_add_kitchen_quality, "6");
        set(add, R.id.et_add_kitchen_person, "韩师傅");
        addPicture(add, R.id.wpgv, 0);
        cell(add, R.id.wpgv, 0).findViewById(R.id.iv).performClick();
        assertEquals("1/1", text(next(add).get(), R.id.top_title));
        add.findViewById(R.id.bt_kitchen_save).performClick();
        idleUntil(add::isFinishing);
        settle();
        // The new record's row shows 6桶 and opens the edit screen with the changed unit and
        // person.
        click(rows, "6桶");
        Activity edit = next(list).get();
        settle();
        assertEquals("示范市绿色回收中心", text(edit, R.id.tv_add_unit));
        assertEquals("韩师傅", text(edit, R.id.et_add_kitchen_person));
    }

    @Test
    public void wasteEditedWithinThirtyDaysOnly() throws Exception {
        Activity list = card("school01", R.id.card_kitchen).get();
        ViewGroup rows = list.findViewById(R.id.vr_kitchen_list);
        settle();
        // LocalDate prints as yyyy-MM-dd, matching the row text; a record from yesterday opens
        // AddKitchenActivity for editing.
        click(rows, "回收日期：" + LocalDate.now().minusDays(1));
        Activity edit = next(list).get();
        assertTrue(edit instanceof AddKitchenActivity);
        set(edit, R.id.et_add_kitchen_quality, "7");
        addPicture(edit, R.id.wpgv, 1);
        uploadsFail(true);
        edit.findViewById(R.id.bt_kitchen_save).performClick();
        // With uploads failing, save leaves the screen open.
        failedOn(cell(edit, R.id.wpgv, 1));
        assertFalse(edit.isFinishing());
        uploadsFail(false);
        edit.findViewById(R.id.bt_kitchen_save).performClick();
        idleUntil(edit::isFinishing);
        settle();
        assertNotNull(find(rows, "7桶"));

        // A record 36 days old opens KitchenDetailActivity instead, in line with the thirty-day
        // limit the test name states.
        click(rows, "回收日期：" + LocalDate.now().minusDays(36));
        Activity detail = next(list).get();
        assertTrue(detail instanceof KitchenDetailActivity);
        assertEquals("数量: 5桶", text(detail, R.id.tv_waste_quality));
    }

    @Test
    public void bureauWasteByDistrictThenSchool() throws Exception {
        Activity select = card("city01", R.id.card_kitchen).get();
        ViewGroup committees = select.findViewById(R.id.vr_kitchen_select);
        settle();
        // The bureau account first picks a district committee; the list then holds only that
        // district's schools.
        click(committees, "东城区教育委员会");
        Activity list = next(select).get();
        ViewGroup rows = list.findViewById(R.id.vr_kitchen_list);
        settle();
        assertNotNull(find(rows, "东城第一小学"));
        assertNull(find(rows, "西城小学"));
        // 上拉到第2页后再筛选, 筛选从第1页查起
        pullUp((RecyclerView) rows);
        // After the second page loads, the jump to the end brings a record from 45 days back into
        // view.
        rows.scrollBy(0, 100000);
        assertNotNull(find(rows, "回收日期：" + LocalDate.now().minusDays(45)));

        list.findViewById(R.id.iv_common_right).performClick();
        Intent toSearch = shadowOf(list).peekNextStartedActivity();
        Activity search = next(list).get();
        settle();
        click(search.findViewById(R.id.rv_search), "东城实验中学");
        back(list, toSearch, search);
        settle();
        // Picking a school through the search screen replaces the rows with that school's.
        assertNull(find(rows, "东城第一小学"));
        assertNotNull(find(rows, "东城实验中学"));
        pullUp((RecyclerView) rows);
        list.findViewById(R.id.select_first).performClick();
        // pickWheel taps two rows below the middle, at half the height plus 2/7 of it, and the
        // confirmed choice must read 初中.
        pickWheel(latestPopup().getContentView().findViewById(R.id.pop_loopview), 2);
        latestPopup().getContentView().findViewById(R.id.sure).performClick();
        settle();
        assertEquals("初中", text(list, R.id.select_first_tv));
        click(rows, "东城实验中学");
        Activity detail = next(list).get();
        // The detail names the school of the clicked row.
        assertEquals("项目点: 东城实验中学", text(detail, R.id.tv_waste_project));
    }
}
