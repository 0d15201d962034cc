package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raltetor.hospital.activities.LoginActivity;
import com.raltetor.hospital.activities.SplashActivity;
import com.raltetor.hospital.base.MCApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start job: the launcher screen checks the version and, with no saved token, rests on the Login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutTokenMovesToLogin() throws Exception {
        // Fails early if Robolectric did not create the app's own MCApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MCApplication);
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // With no saved token, Splash must move on to Login by itself.
        Activity next = followUntil(splash, LoginActivity.class);
        assertEquals(LoginActivity.class, next.getClass());
    }
}
