/*
 * Starts the app with location granted, waits until the first screen is laid out, then prints the
 * session token, the API URL and the text of each visible, non-empty TextView, and writes a PNG
 * screenshot of the window. The fixed 360x640dp qualifier and native graphics mode give the
 * drawing a real size and real pixels.
 */
package com.rennetix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennetix.bikemonitor.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the app against the stand-in server, MainActivity with RenneTix, the texts
 * it shows and a screenshot in target/start.png. Run only on request: -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        grantLocation();
        MainActivity activity = startMainActivity().get();
        View root = activity.getWindow().getDecorView();
        // The width stays 0 until layout has run, and createBitmap throws on a zero width.
        waitUntil("the first screen", () -> root.getWidth() > 0);

        System.out.println("Session token from " + server.apiUrl() + ": " + RenneTix.get().getToken());
        System.out.println("Texts shown:");
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; without a target folder there,
        // FileOutputStream throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Whole subtrees that are hidden or clipped off the screen are skipped, so only texts the
        // user could see get printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
