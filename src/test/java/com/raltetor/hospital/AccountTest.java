package com.raltetor.hospital;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.raltetor.hospital.activities.MainActivity;

import org.junit.Test;

/** Account jobs. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginOpensMainScreen() throws Exception {
        Activity main = loginAs("school01", "123456");
        assertEquals(MainActivity.class, main.getClass());
    }
}
