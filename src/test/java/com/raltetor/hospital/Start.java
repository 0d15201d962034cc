package com.raltetor.hospital;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command: the backend replacement and the app under Robolectric, resting on its first screen. */
public class Start {

    public static void main(String[] args) {
        // Runs the screen check directly through JUnit, outside the normal test run.
        Result r = new JUnitCore().run(StartScreen.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Any failure exits with 1, so the calling script sees that the start failed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
