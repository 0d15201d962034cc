/*
 * Drives the app's account screens end to end against the shared backend replacement that
 * AppTestBase starts, reading toasts, started intents, dialogs and saved preferences to check each
 * step. Each test builds its screens directly or through the base helpers, clicks the same buttons
 * a user would, then runs the main looper until the server reply shows up. Several tests change
 * passwords or tokens on the server or in preferences, so each account whose password is changed
 * is used by one test only. The private helpers at the end wrap repeated login, reset and
 * wait-for-next-screen steps.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.raltetor.hospital.activities.CodePasswordActivity;
import com.raltetor.hospital.activities.ForgetPwdActivity;
import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.activities.MainActivity;
import com.raltetor.hospital.activities.ModificationActivity;
import com.raltetor.hospital.activities.ResetActivity;
import com.raltetor.hospital.utils.Code;
import com.xy.util.VPreferenceUtils;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account jobs: log in, Splash with a saved token, forgotten password, change password, log out.
 * school03 and school04 are used only here (their passwords get changed).
 */
public class AccountTest extends AppTestBase {

    /**
     * Toast text the login screen shows when the server refuses the account and password; several
     * tests compare the latest toast against it.
     */
    private static final String REFUSED = "用户名或密码错误";

    @Test
    public void loginStoresUserAndPushSettings() throws Exception {
        // loginAs discards leftover started intents, logs in, waits for the login screen to
        // finish, then follows started screens for 500 ms.
        Activity main = loginAs("city01", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // pref falls back to -1 or an empty string, so a key that was never saved fails these
        // checks.
        assertEquals(0, pref("userType", -1));
        assertFalse(pref("token", "").toString().isEmpty());
        // city01's stored settings (healthEdu off), fetched with the token by the user's id
        idleUntil(() -> !pref("healthEdu", -1).equals(-1));
        assertEquals(0, pref("healthEdu", -1));
        assertEquals(1, pref("warnReport", -1));
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyField() {
        Activity login = tryLogin("school01", "654321");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Only the password is cleared and the account name stays, so the empty-field check is
        // what gets hit.
        type(login, R.id.et_pwd, "");
        login.findViewById(R.id.bt_login).performClick();
        // Read right after the click without idling, so this toast must come from a local check
        // and not from a server reply.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void splashWithSavedTokenOpensMain() throws Exception {
        // Logging in first saves a token that the next launch finds.
        loginAs("school01", "123456");
        // launch resolves the manifest's launcher activity and grants the runtime permissions
        // before starting it.
        Activity splash = launch();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, start(shadowOf(splash).getNextStartedActivity()).getClass());
    }

    @Test
    public void forgottenPasswordResetByPhoneCode() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "school04");
        Activity forget = open(login, R.id.tv_forget_pwd);
        // The account typed on the login screen is carried over to the forgotten-password screen.
        assertEquals("school04", text(forget, R.id.editTextName));
        // Code's current value is the on-screen check code, so typing it passes the local check.
        type(forget, R.id.et_code, Code.getInstance().getCode());
        Activity codeScreen = openAfterReply(forget, R.id.sure_bg);
        assertEquals(CodePasswordActivity.class, codeScreen.getClass());
        assertEquals("138*****044", text(codeScreen, R.id.phone_Tv));

        codeScreen.findViewById(R.id.bg_showCode).performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The backend replacement records each code it sends under the phone number, which lets
        // the test read the code that was just sent.
        String code = server.data("account").getAsJsonObject("codes").get("13800000044").getAsString();
        // Appending a digit makes the code wrong; the refusal toast is read at once, so the
        // comparison is local.
        type(codeScreen, R.id.et_code, code + "1");
        codeScreen.findViewById(R.id.sure_bg).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(codeScreen, R.id.et_code, code);
        // open does not idle, so a correct code must start the next screen without waiting for a
        // reply.
        Activity modify = open(codeScreen, R.id.sure_bg);
        assertEquals(ModificationActivity.class, modify.getClass());

        type(modify, R.id.editName, "abc123");
        assertEquals(LoginActivity.class, openAfterReply(modify, R.id.sure_bg).getClass());
        // After the reset the old password is refused and only the new one logs in.
        tryLogin("school04", "123456");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, loginAs("school04", "abc123").getClass());
    }

    @Test
    public void forgottenPasswordWithoutPhoneOrUnknownAccount() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "nobody");
        Activity forget = open(login, R.id.tv_forget_pwd);
        // A value that cannot match the check code is refused before any request goes out.
        type(forget, R.id.et_code, "!!!!");
        forget.findViewById(R.id.sure_bg).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_code, Code.getInstance().getCode());
        forget.findViewById(R.id.sure_bg).performClick();
        // The unknown account is refused only by the server reply, and no screen is opened.
        idleUntil(() -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forget).getNextStartedActivity());

        // Unlike school04, this account leads to the help screen with a contact button instead of
        // the code screen.
        type(forget, R.id.editTextName, "district01");
        type(forget, R.id.et_code, Code.getInstance().getCode());
        Activity help = openAfterReply(forget, R.id.sure_bg);
        assertEquals(ForgetPwdActivity.class, help.getClass());
        assertEquals("用户名：district01", text(help, R.id.tv_ft_name));
        assertEquals("联系客服", text(help, R.id.tf_call_tv));

        // 首次拨打客服电话: 先申请电话权限, 允许后拨出
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        help.findViewById(R.id.tf_call_tv).performClick();
        // The first tap shows a confirm popup; confirming it requests CALL_PHONE.
        latestPopup().getContentView().findViewById(R.id.tv_set_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not call back by itself, so the grant is fed to the activity by hand
        // with the recorded request code.
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, shadowOf(help).getNextStartedActivity().getAction());
    }

    @Test
    public void changePasswordFromLeftMenu() throws Exception {
        Activity reset = open(loginAs("school03", "123456"), R.id.ll_reset_pwd);
        assertEquals(ResetActivity.class, reset.getClass());
        fillReset(reset, "654321", "abc456");
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        fillReset(reset, "123456", "abc456");
        // -1 clicks nothing: the submit click in fillReset already sent the request, so this only
        // waits for the next screen.
        Activity login = openAfterReply(reset, -1);
        assertEquals(LoginActivity.class, login.getClass());
        // Changing the password clears the saved token but keeps the account name on the login
        // screen.
        assertEquals("", pref("token", ""));
        assertEquals("school03", text(login, R.id.et_username));
        tryLogin("school03", "123456");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, loginAs("school03", "abc456").getClass());
    }

    @Test
    public void logoutEndsTokenAndKeepsAccountName() throws Exception {
        Activity main = loginAs("school01", "123456");
        String token = pref("token", "").toString();
        // A tag is set first so that clearing the tags on logout can be seen at the end.
        JPushInterface.setTags(main, Collections.singleton("S1"), (code, alias, tags) -> { });
        Activity login = openAfterReply(main, R.id.ll_login_out);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("school01", text(login, R.id.et_username));
        assertEquals("", pref("token", ""));
        // Tags are cleared asynchronously, hence the wait rather than a direct check.
        idleUntil(() -> JPushInterface.getTags().isEmpty());

        // a screen still holding the ended token gets 403 and the re-login prompt
        VPreferenceUtils.put(login, "token", token);
        // A new Reset screen reads the restored, now ended token; any old password works since
        // only the server's refusal matters.
        Activity reset = Robolectric.buildActivity(ResetActivity.class).setup().get();
        fillReset(reset, "000000", "abc789");
        // A dialog without the message view does not count, so wait until the latest dialog has
        // one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期!", ((TextView) prompt.findViewById(R.id.txt_msg)).getText().toString());
        prompt.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types account and password on a new Login screen, clicks log in and waits for a toast. */
    private static Activity tryLogin(String account, String password) {
        // Clearing toasts first keeps a toast left by an earlier step from ending the wait early.
        ShadowToast.reset();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, account);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.bt_login).performClick();
        // Returns on the first toast; an attempt that shows none makes idleUntil time out after 20
        // s.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /**
     * Types the same new password into both new-password fields and submits through the title bar,
     * without waiting for the reply.
     */
    private static void fillReset(Activity reset, String old, String pwd) {
        type(reset, R.id.et_reset_old_pwd, old);
        type(reset, R.id.et_reset_new_pwd, pwd);
        type(reset, R.id.et_reset_confirm_pwd, pwd);
        reset.findViewById(R.id.tv_common_title_right).performClick();
    }

    /** Clicks the view (none for -1) and starts the activity it starts once the reply has come. */
    private static Activity openAfterReply(Activity from, int id) throws ClassNotFoundException {
        if (id != -1) {
            from.findViewById(id).performClick();
        }
        // peek leaves the intent queued so getNextStartedActivity can take it next.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Reads the application's preferences through VPreferenceUtils and returns def when the key is
     * absent.
     */
    private static Object pref(String key, Object def) {
        return VPreferenceUtils.get(RuntimeEnvironment.getApplication(), key, def);
    }
}
