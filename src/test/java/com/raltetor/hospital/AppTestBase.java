package com.raltetor.hospital;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltetor.hospital.activities.LoginActivity;
import com.xy.network.okhttp.VOkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend replacement once and points the app's base URL at it. */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("mc.api.url", server.url());
        }
    }

    /** FileProvider keeps each authority's folders in a static map, while each test gets new storage folders. */
    @After
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /** Starts the launcher activity of the app's manifest, its permissions granted as on a set-up device. */
    static Activity launch() throws ClassNotFoundException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, main).setup().get();
    }

    /** Lets the clock run for the given time, starting each activity that the current one starts. */
    static Activity follow(Activity current, long millis) throws ClassNotFoundException {
        for (long t = 0; t < millis; t += 100) {
            current = step(current);
        }
        return current;
    }

    /** Lets the clock run, starting each activity that is started, until the screen shown is of the given class. */
    static Activity followUntil(Activity current, Class<? extends Activity> screen) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + 20000;
        while (!screen.isInstance(current) && System.currentTimeMillis() < end) {
            current = step(current);
        }
        return current;
    }

    private static Activity step(Activity current) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            current = start(next);
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return current;
    }

    /** Starts the activity that the intent names, as Android would. */
    static Activity start(Intent next) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Clicks the view and starts the activity it starts. */
    static Activity open(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Logs in on the Login screen as a user would and returns the screen it opens (MainActivity). */
    public static Activity loginAs(String account, String password) throws ClassNotFoundException {
        // 丢掉之前的测试留下、尚未打开的界面
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        idleUntil(login::isFinishing);
        return follow(login, 500);
    }

    /** Runs the main looper until no request is under way. */
    static void settle() {
        Dispatcher d = VOkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
        }
    }

    /** Pulls the list up to its end, so that it asks for its next page. */
    static void pullUp(RecyclerView rows) {
        rows.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        settle();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the wheel the given number of rows below its middle row and lets it settle there. */
    static void pickWheel(View wheel, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Runs the main looper (and its clock) until the condition holds, at most 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
