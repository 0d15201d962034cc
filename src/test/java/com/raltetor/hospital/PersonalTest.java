/*
 * Covers the personal screens: binding and changing the bound phone with SMS codes, refused phone
 * changes, and clearing the cache. It also covers push switches kept by the backend across logins,
 * the school and bureau unit pages, the school calendar, the choice screens and the licence photo
 * flow. The helpers at the end read codes, bound phones and push settings from the backend's data,
 * so assertions compare the screen with what the backend holds. Child screens are built from the
 * intents their parents start. back hands a finished child's result code and intent to its parent.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.check.activity.ShowImage;
import com.raltetor.hospital.personal.utils.FileStorage;
import com.raltetor.hospital.personal.utils.MyToggleBtn;
import com.raltetor.hospital.personal.view.ChoiceEducationActivity;
import com.raltetor.hospital.personal.view.ChoiceSchoolActivity;
import com.raltetor.hospital.personal.view.LicenseChangeActivity;
import com.raltetor.hospital.personal.view.PhoneChangeSecondActivity;
import com.raltetor.hospital.utils.DataCleanManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Personal jobs: phone change, settings and push switches, unit info, school calendar, choice screens. */
public class PersonalTest extends AppTestBase {

    /** school02 (U4, school S2, no bound phone at first) is used only by these tests. */
    @Test
    public void unboundUserBindsPhoneThenChangesItWithCodes() throws Exception {
        Activity personal = open(loginAs("school02", "123456"), R.id.ll_behind_title);
        // Name, account and phone come from the user data, and school02 starts with an empty
        // phone.
        assertEquals("钱主任", text(personal, R.id.tv_personal_name));
        assertEquals("账号：school02", text(personal, R.id.tv_personal_user));
        assertEquals("", text(personal, R.id.tv_personal_phone));
        // 未绑定: 直接到第二步
        Activity second = open(personal, R.id.ll_personal_phone);
        assertEquals(PhoneChangeSecondActivity.class, second.getClass());
        // bindNew hands the result straight to the personal screen, which then shows the new
        // phone.
        bindNew(second, "13600000041", personal);
        assertEquals("13600000041", text(personal, R.id.tv_personal_phone));
        assertEquals("13600000041", phoneOf("U4"));

        // 已绑定: 先验证原手机号, 再绑定新手机号
        Activity first = open(personal, R.id.ll_personal_phone);
        assertEquals("当前手机号:13600000041", text(first, R.id.tv_first_num));
        getCode(first);
        type(first, R.id.et_input_num, sms("13600000041"));
        // After the old phone's code is entered, the first step's confirm starts the second step.
        second = open(first, R.id.tv_common_title_right);
        bindNew(second, "13600000042", first);
        // The first step finishes once the second step's result reaches it, and back then passes
        // its own result on to the personal screen.
        assertTrue(first.isFinishing());
        back(first, personal);
        assertEquals("13600000042", text(personal, R.id.tv_personal_phone));
        assertEquals("13600000042", phoneOf("U4"));
    }

    /** A wrong code, a malformed phone and a phone bound elsewhere are refused; the old phone stays. */
    @Test
    public void phoneChangeRefusedLeavesOldPhone() throws Exception {
        Activity personal = open(loginAs("school01", "123456"), R.id.ll_behind_title);
        Activity first = open(personal, R.id.ll_personal_phone);
        getCode(first);
        // wrong gives a code that differs from the one sent, so the first step stays open and
        // starts nothing.
        type(first, R.id.et_input_num, wrong(sms("13800000001")));
        first.findViewById(R.id.tv_common_title_right).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        type(first, R.id.et_input_num, sms("13800000001"));
        Activity second = open(first, R.id.tv_common_title_right);
        // The seven-digit number is refused before any request, so its toast is checked at once.
        // The bound-elsewhere refusal comes from the backend, so it needs idleUntil.
        type(second, R.id.et_input_num_second, "1360000");
        second.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(second, R.id.et_input_num_second, "13700000002");
        second.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        type(second, R.id.et_input_num_second, "13600000019");
        getCode(second);
        // A wrong code on the second step keeps the screen open.
        type(second, R.id.et_input_num_check, wrong(sms("13600000019")));
        second.findViewById(R.id.tv_common_title_right).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // 验证码只对取码的手机号有效: 取码后改了手机号
        type(second, R.id.et_input_num_check, sms("13600000019"));
        type(second, R.id.et_input_num_second, "13600000018");
        // reset clears the earlier toast with the same text, so the check below can pass only on a
        // toast from this click.
        ShadowToast.reset();
        second.findViewById(R.id.tv_common_title_right).performClick();
        settle();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // After every refusal, the backend and the personal screen still hold the original phone.
        assertEquals("13800000001", phoneOf("U1"));
        assertEquals("13800000001", text(personal, R.id.tv_personal_phone));
    }

    /** Clearing the cache; push kinds kept by the backend and shown after a new login; sound/vibration. */
    @Test
    public void settingsClearCacheAndPushSwitchesKeptAcrossLogin() throws Exception {
        Activity main = loginAs("school02", "123456");
        // Login has finished writing its settings once btn_voice is in the preferences file.
        idleUntil(() -> prefs(main).contains("btn_voice"));
        // Writing 4096 bytes to the cache dir makes the cache size non-zero.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        Activity setting = open(main, R.id.ll_set);
        // The label must equal DataCleanManager's own total, so its formatting is not fixed here.
        assertEquals(DataCleanManager.getTotalCacheSize(main), text(setting, R.id.tv_set_count));
        assertFalse("0B".equals(text(setting, R.id.tv_set_count)));
        setting.findViewById(R.id.ll_set).performClick();
        // The confirm button lives in the popup window; after tapping it the label reads 0B.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_set_confirm).performClick();
        assertEquals("0B", text(setting, R.id.tv_set_count));

        Activity push = open(setting, R.id.ll_push);
        // Turning health education off must reach the backend; the string match relies on the
        // field order of the stored record.
        toggle(push, R.id.btn_health).performClick();
        idleUntil(() -> server.data("personal").getAsJsonArray("pushSettings").toString()
                .contains("\"sourceId\":\"U4\",\"announcement\":1,\"healthEdu\":0,\"notification\":1"));
        AudioManager audio = (AudioManager) push.getSystemService(Context.AUDIO_SERVICE);
        // Turning sound off gives vibrate mode; turning vibration off as well then leaves the
        // ringer silent.
        toggle(push, R.id.btn_voice).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        toggle(push, R.id.btn_shock).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        // 退出登录清掉本机设置, 再登录时由 checkPushSetting 取回
        main.findViewById(R.id.ll_login_out).performClick();
        idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout removes the local healthEdu setting, so what the next login shows comes from the
        // backend.
        assertFalse(prefs(main).contains("healthEdu"));
        Activity main2 = loginAs("school02", "123456");
        idleUntil(() -> prefs(main2).contains("btn_voice"));
        push = open(open(main2, R.id.ll_set), R.id.ll_push);
        // After the new login, health education is still off and notices are still on.
        assertFalse(toggle(push, R.id.btn_health).getCurrState());
        assertTrue(toggle(push, R.id.btn_notice).getCurrState());
    }

    @Test
    public void schoolUnitShowsInfoLicencesAndOpensPictures() throws Exception {
        Activity unit = open(loginAs("school01", "123456"), R.id.ll_unit);
        idleUntil(() -> "东城第一小学".equals(text(unit, R.id.unit_school_name)));
        assertEquals("小学", text(unit, R.id.unit_school_type));
        assertEquals("东城区教育委员会", text(unit, R.id.unit_school_belong));
        // Two unit photos in the backend data give two child views.
        assertEquals(2, ((ViewGroup) unit.findViewById(R.id.ll_unit_school_photo)).getChildCount());
        unit.findViewById(R.id.rl_base_photo).performClick();
        // The picture viewer's caption gives the position and the count, here the first of two.
        assertEquals("单位照片 1/2", text(shown(unit), R.id.top_title));

        TabLayout tabs = unit.findViewById(R.id.tab_school_unit);
        // The second tab shows the licences; rows 2 and 3 hold two pictures each.
        tabs.getTabAt(1).select();
        assertEquals("卫生许可证", text(unit, R.id.tv_licence1_name));
        assertEquals(2, ((ViewGroup) unit.findViewById(R.id.ll_licence2)).getChildCount());
        assertEquals(2, ((ViewGroup) unit.findViewById(R.id.ll_licence3)).getChildCount());
    }

    @Test
    public void eduUnitShowsBureauWithItsLevelLabel() throws Exception {
        Activity unit = open(loginAs("district01", "123456"), R.id.ll_unit);
        // The level label is asserted without waiting, while the bureau name waits for the reply.
        assertEquals("区卫计委", text(unit, R.id.tv_edu_type));
        idleUntil(() -> "东城区教育委员会".equals(text(unit, R.id.tv_edu_name)));
        assertEquals(2, ((ViewGroup) unit.findViewById(R.id.ll_edu_photo)).getChildCount());
        unit.findViewById(R.id.rl_edu_logo).performClick();
        assertEquals("单位logo 1/1", text(shown(unit), R.id.top_title));
    }

    @Test
    public void schoolCalendarMarksTermDaysAndAsksAgainForNextMonth() throws Exception {
        Activity cal = open(loginAs("district01", "123456"), R.id.ll_school);
        ViewGroup grid = cal.findViewById(R.id.calendar_shcool);
        idleUntil(() -> !marked(grid).isEmpty());
        // A day counts as marked when its text holds the dot, and today is expected to be among
        // the marked days.
        assertTrue(marked(grid).contains(LocalDate.now().getDayOfMonth()));
        cal.findViewById(R.id.iv_month_right).performClick();
        LocalDate next = LocalDate.now().plusMonths(1);
        // The header joins year and month with a dash, with the month number unpadded.
        assertEquals(next.getYear() + "-" + next.getMonthValue(), text(cal, R.id.main_YYMM));
        // The marks of the new month must appear again after the switch.
        idleUntil(() -> !marked(grid).isEmpty());
    }

    /** ChoiceEducation lists the bureaus and returns the picked one; ChoiceSchool returns the checked levels. */
    @Test
    public void choiceScreensReturnThePickedItems() throws Exception {
        Activity main = loginAs("city01", "123456");
        Activity edu = Robolectric.buildActivity(ChoiceEducationActivity.class,
                new Intent(main, ChoiceEducationActivity.class)).setup().get();
        ViewGroup list = edu.findViewById(R.id.rv_choice_education);
        idleUntil(() -> row(list, "西城区教育委员会") != null);
        assertTrue(row(list, "东城区教育委员会") != null);
        row(list, "西城区教育委员会").performClick();
        // Picking a row sets result code 10000 and returns the bureau's name in person_param.
        assertEquals(10000, shadowOf(edu).getResultCode());
        assertEquals("西城区教育委员会", shadowOf(edu).getResultIntent().getStringExtra("person_param"));

        // The name extra preselects 小学; the tittle extras are spelled the way the screen reads
        // them.
        Intent i = new Intent(main, ChoiceSchoolActivity.class).putExtra("tittle", "学校类型")
                .putExtra("tittle_right", "保存").putExtra("name", "小学");
        Activity school = Robolectric.buildActivity(ChoiceSchoolActivity.class, i).setup().get();
        ViewGroup levels = school.findViewById(R.id.vr_school_choice);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Checkable) row(levels, "小学").findViewById(R.id.iv_check)).isChecked());
        row(levels, "初中").findViewById(R.id.iv_check).performClick();
        school.findViewById(R.id.tv_common_title_right).performClick();
        // Saving joins the checked levels with commas: 小学 first as preselected, then 初中.
        assertEquals("小学,初中", shadowOf(school).getResultIntent().getStringExtra("person_param"));
    }

    /** LicenseChange takes a photo with the camera through the cropper and shows it; cancel clears it. */
    @Test
    public void licenseChangePicksCroppedPhoto() throws Exception {
        // Both permissions are granted up front, so taking a picture goes straight to the camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LicenseChangeActivity.class)
                .putExtra("tittle", "食品经营许可证").putExtra("tittle_right", "保存");
        Activity lic = Robolectric.buildActivity(LicenseChangeActivity.class, i).setup().get();
        lic.findViewById(R.id.iv_lic).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_take_picture).performClick();
        Intent camera = shadowOf(lic).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The crop file is created here so the test can write the image the cropper would produce.
        File crop = new FileStorage().createCropFile();
        // The camera result carries no data intent, and the crop request that follows uses the
        // camera's EXTRA_OUTPUT uri as its data.
        shadowOf(lic).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropReq = shadowOf(lic).getNextStartedActivity();
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), cropReq.getData());
        try (FileOutputStream out = new FileOutputStream(crop)) {   // 系统裁剪写出的图片
            // A 4 by 4 JPEG is enough for the screen to decode and show a picture.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(lic).receiveResult(cropReq, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, lic.findViewById(R.id.iv_lic_change_cancel).getVisibility());
        lic.findViewById(R.id.iv_lic).performClick();       // 已有图片时不再弹出选择
        assertNull(shadowOf(lic).getNextStartedActivity());
        // Cancel removes the picture and hides its own button.
        lic.findViewById(R.id.iv_lic_change_cancel).performClick();
        assertEquals(View.GONE, lic.findViewById(R.id.iv_lic_change_cancel).getVisibility());
    }

    /** The picture viewer that the activity started. */
    private static Activity shown(Activity from) {
        // Consumes the next started intent, which must target the picture viewer.
        return Robolectric.buildActivity(ShowImage.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished child's result back to the activity that started it. */
    private static void back(Activity child, Activity parent) {
        // Uses the child's own intent as the request, and passes the result intent without a
        // parcel copy.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Second step: new phone, its code, confirm; the result goes back to the parent. */
    private static void bindNew(Activity second, String phone, Activity parent) {
        type(second, R.id.et_input_num_second, phone);
        getCode(second);
        type(second, R.id.et_input_num_check, sms(phone));
        second.findViewById(R.id.tv_common_title_right).performClick();
        // The second step finishes only after the backend accepts the new phone and its code.
        idleUntil(second::isFinishing);
        back(second, parent);
    }

    /** Asks for a code; the countdown runs once the reply is in. */
    private static void getCode(Activity a) {
        a.findViewById(R.id.tv_get_code).performClick();
        // The label turns into the resend countdown once the code request succeeds, so by then the
        // code is in the backend data.
        idleUntil(() -> text(a, R.id.tv_get_code).startsWith("重新发送"));
    }

    /** The code the backend sent to the phone (the SMS). */
    private static String sms(String phone) {
        // Codes are kept by phone in the account data, so only a phone that asked for a code has
        // an entry.
        return server.data("account").getAsJsonObject("codes").get(phone).getAsString();
    }

    private static String wrong(String code) {
        // The result always differs from the given code: 1111, unless the code is 1111, in which
        // case 2222.
        return code.equals("1111") ? "2222" : "1111";
    }

    /** The phone the backend keeps for the user. */
    private static String phoneOf(String id) {
        // Returns the phone of the first user with this id, or null when no user matches.
        for (JsonElement e : server.data("account").getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("bindingPhone").getAsString();
            }
        }
        return null;
    }

    private static MyToggleBtn toggle(Activity a, int id) {
        return a.findViewById(id);
    }

    private static SharedPreferences prefs(Context c) {
        // The app's preferences file, read directly to see what login and logout wrote.
        return c.getSharedPreferences("v_share_data", Context.MODE_PRIVATE);
    }

    /** The days of the shown month that the calendar marks. */
    private static List<Integer> marked(ViewGroup v) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the dot, ignoring case.
        v.findViewsWithText(found, "•", View.FIND_VIEWS_WITH_TEXT);
        List<Integer> days = new ArrayList<>();
        for (View t : found) {
            // The day number is the first line of the cell text; a cell reading 12 over a dot line
            // gives 12.
            days.add(Integer.parseInt(((TextView) t).getText().toString().split("\n")[0]));
        }
        return days;
    }

    /** The list row holding the text, or null. */
    private static View row(ViewGroup list, String text) {
        // Returns the first attached child whose subtree contains the text, ignoring case; rows
        // that are not laid out are not searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
