/*
 * Robolectric tests for app start-up: each test launches the launcher screen and follows or waits
 * on what it starts. The second test edits the test server's account data in place to drive the
 * update prompt twice, and restores that shared entry in finally so later tests see the defaults
 * again.
 */
package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;

import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.activities.SplashActivity;
import com.raltetor.hospital.base.MCApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The start job: the launcher screen checks the version and, with no saved token, rests on the Login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutTokenMovesToLogin() throws Exception {
        // Guards that the runtime built the app's own MCApplication rather than a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MCApplication);
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity next = followUntil(splash, LoginActivity.class);
        assertEquals(LoginActivity.class, next.getClass());
    }

    @Test
    public void newerTwoPartVersionIsOfferedAgainAfterAFailedDownloadThenKeptInTheAppsOwnFolder() throws Exception {
        // This JsonObject belongs to the shared server data, so every edit below is undone in
        // finally.
        JsonObject version = server.data("account").getAsJsonArray("versions").get(0).getAsJsonObject();
        version.addProperty("version", "1.1");
        // The APK is checked under getExternalFilesDir at the end, so external storage must report
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            version.addProperty("url", server.url() + "/offline/update.apk");
            launch();
            Dialog prompt = update();
            // The prompt must be a dialog other than the one just tapped, with a positive button:
            // the offer shown again after the failed download.
            idleUntil(() -> ShadowDialog.getLatestDialog() != prompt
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
            // Dismissing it keeps this stale dialog from satisfying the isShowing check in the
            // next update() call.
            ShadowDialog.getLatestDialog().dismiss();

            version.addProperty("url", server.url() + "/version/view/1");
            Activity splash = launch();
            update();
            // peek waits without consuming the queued start; the next line then takes it.
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent install = shadowOf(splash).getNextStartedActivity();
            // The package-archive MIME type marks this intent as an APK install.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(new File(splash.getExternalFilesDir(null), "sunshinelunch.apk").isFile());
        } finally {
            version.addProperty("version", "1.0.0");
            version.addProperty("url", "");
        }
    }

    /** Waits for the update prompt and taps 更新; returns the prompt. */
    private static Dialog update() {
        // isShowing skips dialogs already dismissed, such as the earlier prompt.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_pos).performClick();
        return prompt;
    }
}
