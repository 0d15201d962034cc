/*
 * Walks the notice screens as a user would: the message centre, the task list with its unread
 * dots, task detail and receiver lists, task search with paging and history, task sending by city
 * and district bureaus, announcements and health education, and news search. open takes the next
 * started intent from the application's queue and builds that activity from a parcelled copy.
 * confirm and result pass a finished child's result back to its caller. Text is found by laying
 * the whole screen out tall and walking the visible views. click taps the nearest view with a
 * listener, or the enclosing list row.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raltetor.hospital.activities.NoticeActivity;
import com.raltetor.hospital.activities.SearchToastActivity;
import com.raltetor.hospital.activities.WarnMessageActivity;
import com.raltetor.hospital.activities.WarnReportActivity;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Notice jobs: message centre, tasks, sending a task, announcements and health education, news search. */
public class NoticeTest extends AppTestBase {

    @Test
    public void messageCentreCountsUnreadTasksAndOpensEachList() throws Exception {
        // The count on the 通知 row is read before any task is opened, so it still matches the
        // unread dots counted below.
        loginAs("school01", "123456").findViewById(R.id.home_header_message).performClick();
        Activity inform = open();
        View row = (View) waitFor(inform, "通知").getParent();
        String count = ((TextView) row.findViewById(R.id.toast_number_Tv)).getText().toString();
        // These rows only need to start the right activity; started consumes each intent without
        // building it.
        click(inform, "预警消息");
        assertEquals(WarnMessageActivity.class.getName(), started().getComponent().getClassName());
        click(inform, "预警报告");
        assertEquals(WarnReportActivity.class.getName(), started().getComponent().getClassName());
        click(inform, "通知");
        Activity tasks = open();
        waitFor(tasks, "关于开展食堂留样检查的通知");
        // Counts visible unread dots among the rows currently attached to the list; with 3 dots
        // the row must read 3条.
        int dots = 0;
        RecyclerView list = tasks.findViewById(R.id.rv_show_fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View dot = list.getChildAt(i).findViewById(R.id.round);
            dots += dot != null && dot.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertTrue(dots > 0);
        assertEquals(dots + "条", count);
    }

    @Test
    public void taskDetailMarksItReadAndListsItsReceivers() throws Exception {
        Activity tasks = taskList("school01");
        String title = "关于报送食堂从业人员健康证明的通知";
        // An unread task shows its dot as VISIBLE; once read, the dot is expected to be INVISIBLE,
        // not GONE.
        assertEquals(View.VISIBLE, dot(tasks, title));
        click(tasks, title);
        Activity detail = open();
        waitFor(detail, title);
        // Both receivers have read this task, so the read count is 2 and the unread count 0.
        assertEquals("2", text(detail, R.id.txt_read));
        assertEquals("0", text(detail, R.id.txt_unread));
        tap(detail, R.id.txt_read);
        Activity receivers = open();
        waitFor(receivers, "东城第一小学");
        waitFor(receivers, "东城实验中学");
        // The dot is checked after the list activity is restarted, the point at which the list
        // must show the read state.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(tasks);
        idleUntil(() -> dot(tasks, title) == View.INVISIBLE);
    }

    @Test
    public void taskSearchFindsByTitlePagesAndKeepsHistory() throws Exception {
        Activity tasks = taskList("district01");
        tap(tasks, R.id.rightImage_search);
        Activity search = open();
        // 多于一页的匹配: 上拉取到最后一条
        type(search, R.id.et_input_keyword, "通知");
        waitFor(search, "关于开展食堂留样检查的通知");
        ((VRecyclerView.LoadingListener) search).onLoadMore();
        waitFor(search, "关于组织食堂管理人员培训的通知");
        type(search, R.id.et_input_keyword, "留样");
        // A new keyword replaces the results; waiting for the page-two item to disappear shows the
        // old list was dropped.
        idleUntil(() -> find(search, "关于组织食堂管理人员培训的通知") == null);
        waitFor(search, "关于开展食堂留样检查的通知");
        assertNull(find(search, "关于报送食堂从业人员健康证明的通知"));
        ((EditText) search.findViewById(R.id.et_input_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 再换回多页的词: 上拉又从第 2 页取起
        type(search, R.id.et_input_keyword, "通知");
        waitFor(search, "关于报送食堂从业人员健康证明的通知");
        ((VRecyclerView.LoadingListener) search).onLoadMore();
        waitFor(search, "关于组织食堂管理人员培训的通知");
        // A new search screen from the task list offers 留样, saved by the search action above, as a
        // history entry that reruns the search when clicked.
        tap(tasks, R.id.rightImage_search);
        Activity again = open();
        click(again, "留样");
        waitFor(again, "关于开展食堂留样检查的通知");
    }

    @Test
    public void cityBureauSendsTaskToAreasIncludingTheLast() throws Exception {
        String title = "关于全市食堂消防检查的通知";
        Activity create = createScreen("city01", title);
        tap(create, R.id.push);
        // The intent is taken before open builds the chooser, because confirm needs it as the
        // request to answer.
        Intent toChooser = started();
        Activity chooser = open(toChooser);
        check(chooser, "东城区");
        check(chooser, "西城区");
        confirm(create, toChooser, chooser);
        // Tapping a chosen area opens a screen listing the choices; tapping 东城区 there removes it,
        // so the task goes only to 西城区.
        click(create, "东城区");
        Intent toSee = started();
        Activity see = open(toSee);
        click(see, "东城区");
        confirm(create, toSee, see);
        assertNull(find(create, "东城区"));
        Activity sent = send(create);
        // Sending shows this toast and lands on the task list, where the new title can be opened.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        click(sent, title);
        Activity detail = open();
        waitFor(detail, title);
        // The one remaining area has not read the task, so it is the single unread receiver.
        assertEquals("1", text(detail, R.id.txt_unread));
        tap(detail, R.id.txt_unread);
        waitFor(open(), "西城区");
    }

    @Test
    public void districtBureauSendsTaskToSchoolsThatSeeItUnread() throws Exception {
        String title = "关于检查食堂冷库温度的通知";
        Activity create = createScreen("district01", title);
        tap(create, R.id.push);
        Intent toTree = started();
        Activity tree = open(toTree);
        waitFor(tree, "小学");
        // The query screen filters schools by the typed text. Clicking a result finishes it, so
        // result is used without a confirm tap.
        tap(tree, R.id.query);
        Intent toSearch = started();
        Activity search = open(toSearch);
        type(search, R.id.et_input_keyword, "实验");
        assertNull(find(search, "东城第一小学"));
        click(search, "东城实验中学");
        result(tree, toSearch, search);
        check(tree, "东城第一小学");
        // One school from the search plus 东城第一小学 ticked in the tree gives 2; removing 东城实验中学 in
        // the selected list leaves 1.
        assertEquals("已选择2所学校", text(tree, R.id.select_number));
        tap(tree, R.id.select_all_layout);
        Intent toSelected = started();
        Activity selected = open(toSelected);
        click(selected, "东城实验中学");
        confirm(tree, toSelected, selected);
        assertEquals("已选择1所学校", text(tree, R.id.select_number));
        confirm(create, toTree, tree);
        waitFor(create, "东城第一小学");
        Activity sent = send(create);
        assertEquals(NoticeActivity.class, sent.getClass());
        waitFor(sent, title);
        // The school that receives the task sees it with its unread dot.
        assertEquals(View.VISIBLE, dot(taskList("school01"), title));
    }

    @Test
    public void taskReadByOneSchoolStaysUnreadForTheOther() throws Exception {
        String title = "关于做好节前食堂安全检查的通知";
        // school01 opens the task first, so in the district's detail only the other receiver is
        // left unread.
        click(taskList("school01"), title);
        waitFor(open(), title);
        Activity tasks = taskList("district01");
        click(tasks, title);
        Activity detail = open();
        waitFor(detail, title);
        assertEquals("1", text(detail, R.id.txt_read));
        assertEquals("1", text(detail, R.id.txt_unread));
        tap(detail, R.id.txt_unread);
        Activity receivers = open();
        waitFor(receivers, "东城实验中学");
        assertNull(find(receivers, "东城第一小学"));
    }

    @Test
    public void schoolUserCannotCreateTasks() throws Exception {
        Activity tasks = taskList("school01");
        // School users get no search icon, and the right icon opens SearchToastActivity instead of
        // a create screen.
        assertEquals(View.GONE, tasks.findViewById(R.id.rightImage_search).getVisibility());
        tap(tasks, R.id.rightImage);
        assertEquals(SearchToastActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void taskWithoutTitleOrReceiversIsRefused() throws Exception {
        Activity create = createScreen("district01", "");
        // With an empty title, sending is refused by the title check; with a title but no
        // receivers, the receiver check refuses it.
        tap(create, R.id.rightText);
        assertEquals("请输入通知标题", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_issue_title, "没有接收对象的通知");
        tap(create, R.id.rightText);
        assertEquals("请选择接收对象", ShadowToast.getTextOfLatestToast());
        // Idling lets anything posted by the taps run before checking that no screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());
    }

    @Test
    public void announcementsAndHealthEducationOpenTheirItems() throws Exception {
        Activity notify = notifyScreen();
        // The default tab lists announcements only; rb1 switches to health education.
        waitFor(notify, "关于学校食堂实行明厨亮灶的公告");
        waitFor(notify, "东城区食堂从业人员培训通知");
        assertNull(find(notify, "春季预防诺如病毒感染小知识"));
        tap(notify, R.id.rb1);
        click(notify, "春季预防诺如病毒感染小知识");
        Activity detail = open();
        // The detail screen is titled by the kind of item it shows.
        assertEquals("健康教育", text(detail, R.id.textCenter));
        assertEquals("春季预防诺如病毒感染小知识", text(detail, R.id.txt_title));
    }

    @Test
    public void newsSearchGroupsResultsByKindAndKeepsHistory() throws Exception {
        Activity notify = notifyScreen();
        tap(notify, R.id.iv_common_right);
        Activity search = open();
        type(search, R.id.notify_input_et, "食堂");
        // Matches are grouped under kind headings; rb2 limits them to one kind, and the health
        // heading disappears.
        waitFor(search, "通告公示");
        waitFor(search, "健康宣教");
        waitFor(search, "夏季食堂防蝇防鼠要点");
        waitFor(search, "东城区食堂从业人员培训通知");
        assertNull(find(search, "儿童青少年合理膳食指南"));
        tap(search, R.id.rb2);
        idleUntil(() -> find(search, "健康宣教") == null);
        click(search, "关于学校食堂实行明厨亮灶的公告");
        assertNull(find(search, "夏季食堂防蝇防鼠要点"));
        assertEquals("关于学校食堂实行明厨亮灶的公告", text(open(), R.id.txt_title));
        // A new search screen offers 食堂 from history; clicking it fills the input and searches
        // again.
        tap(notify, R.id.iv_common_right);
        Activity again = open();
        click(again, "食堂");
        assertEquals("食堂", text(again, R.id.notify_input_et));
        waitFor(again, "夏季食堂防蝇防鼠要点");
    }

    @Test
    public void newsSearchWithoutMatchShowsEmptyState() throws Exception {
        tap(notifyScreen(), R.id.iv_common_right);
        Activity search = open();
        type(search, R.id.notify_input_et, "没有这样的资讯");
        // With no match the empty view is shown and the kind selector is hidden.
        idleUntil(() -> search.findViewById(R.id.search_no_data).isShown());
        assertEquals(View.GONE, search.findViewById(R.id.select_title).getVisibility());
    }

    // ---- helpers ----

    /** The task list as the app opens it: home page message icon, then the "通知" row. */
    private Activity taskList(String account) throws Exception {
        // The message centre opens first; its 通知 row then starts the task list.
        loginAs(account, "123456").findViewById(R.id.home_header_message).performClick();
        click(open(), "通知");
        return open();
    }

    /** The create screen from the bureau's task list, title and content typed. */
    private Activity createScreen(String account, String title) throws Exception {
        // The create screen is reached through rightImage only for bureau accounts; for school01
        // that icon opens SearchToastActivity.
        tap(taskList(account), R.id.rightImage);
        Activity create = open();
        type(create, R.id.et_issue_title, title);
        type(create, R.id.notice_message, "请各单位按要求落实。");
        return create;
    }

    /** Sends the task; returns the screen opened once it is sent. */
    private Activity send(Activity create) throws Exception {
        tap(create, R.id.rightText);
        // The create screen finishes once the send succeeds; the screen it started is then built
        // and returned.
        idleUntil(create::isFinishing);
        return open();
    }

    /** Announcements, from the school's home page. */
    private Activity notifyScreen() throws Exception {
        loginAs("school01", "123456").findViewById(R.id.ll_home_health).performClick();
        return open();
    }

    /** The unread dot of the task row with this title. */
    private static int dot(Activity a, String title) {
        // Climbs from the title to the direct child of the RecyclerView, which is the row holding
        // the dot. The title must therefore sit inside a RecyclerView row.
        View v = waitFor(a, title);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.round).getVisibility();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Ticks the check box of the tree row with this name. */
    private static void check(Activity a, String name) {
        ((View) waitFor(a, name).getParent()).findViewById(R.id.id_treenode_check).performClick();
        // Idling lets work posted by the tick run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the child screen's "确定" and hands its result back. */
    private static void confirm(Activity caller, Intent request, Activity child) {
        tap(child, R.id.rightText);
        result(caller, request, child);
    }

    /** Hands the finished child screen's result to the screen that started it, as Android does. */
    private static void result(Activity caller, Intent request, Activity child) {
        // The child must already have called finish. Its result intent is parcelled like the
        // request, and idling runs whatever the caller posts while handling it.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), across(shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started (by any screen). */
    private static Intent started() {
        // Reads the application's queue, so starts made by any activity are seen. Each call
        // removes one intent and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app started last. */
    private Activity open() throws ClassNotFoundException {
        return open(started());
    }

    private Activity open(Intent i) throws ClassNotFoundException {
        assertNotNull("no activity started", i);
        // The class comes from the intent's component name, so only explicit intents can be opened
        // this way.
        Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and the activity receives the
        // parcelled copy, not the intent the app built.
        return Robolectric.buildActivity(cls, across(i)).setup().get();
    }

    /** The intent as the other side gets it, through a Parcel (a List comes back an ArrayList). */
    private static Intent across(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        // Rewinds the parcel so reading starts at the first written byte; without this,
        // createFromParcel would read from the end of the data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        // recycle hands the parcel back to the pool once the copy has been read.
        p.recycle();
        return copy;
    }

    /** Waits until the screen shows the text and returns the view showing it. */
    private static View waitFor(Activity a, String text) {
        // The array slot lets the lambda hand out the view it found, since a lambda cannot assign
        // a local variable.
        View[] found = new View[1];
        idleUntil(() -> (found[0] = find(a, text)) != null);
        return found[0];
    }

    /** The visible view showing exactly this text, the screen laid out tall enough for all rows. */
    private static View find(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // Measuring exactly 720 by 5000 pixels leaves room for list rows that a normal screen
        // height would not lay out.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 5000);
        return find(root, text);
    }

    private static View find(View v, String text) {
        // A non-visible view is skipped together with its whole subtree, so GONE or INVISIBLE text
        // never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text, not a substring, and the first match in depth-first child order
        // wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest clickable view around it, or its list row. */
    private static void click(Activity a, String text) {
        View v = waitFor(a, text);
        // Climbs toward the root until a view has its own click listener.
        while (!v.hasOnClickListeners()) {
            View parent = (View) v.getParent();
            // A row of an AdapterView has no listener of its own, so the list's item click is
            // performed with the row's position and id instead.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            v = parent;
        }
        v.performClick();
    }
}
