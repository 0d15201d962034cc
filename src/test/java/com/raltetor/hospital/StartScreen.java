/*
 * Launches the app's launcher activity under Robolectric, waits for it to hand over to another
 * screen, then prints that screen's visible texts and writes its rendering to a PNG.
 */
package com.raltetor.hospital;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (run by {@link Start}, not by the test run): launches the launcher activity as Android would, lets its
 * clock run so the app moves on by itself, then prints the screen it rests on and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppTestBase {

    @Test
    public void show() throws Exception {
        Activity first = launch();
        Activity activity = first;
        // Polls in steps of 100 until follow returns an activity other than the launched one,
        // giving up after 20 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 20000;
        while (activity == first && System.currentTimeMillis() < end) {
            activity = follow(activity, 100);
        }
        // One more follow with 1000 runs whether or not a hand-over happened, so the resting
        // screen has settled before it is read.
        activity = follow(activity, 1000);
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("texts:" + texts);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode (the class
        // annotation) makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Appends each visible TextView in depth-first order; a view that is not VISIBLE is skipped
     * along with its whole subtree.
     */
    static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text falls back to the hint, tagged as one, so an empty field hinted Name gives
        // [Name (提示)]; a view with neither text nor hint adds nothing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            out.append(" [").append(((TextView) v).getHint()).append(" (提示)]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
