/*
 * Starts the app and waits until the badge image holds a loaded bitmap. It then draws the whole
 * decor view into a bitmap of the decor's size, writes it as a PNG, and prints the text of each
 * visible TextView in the view tree. The NATIVE graphics mode and the fixed 360 by 720 dp
 * qualifier give real drawing at a known size.
 */
package com.ixtadex.aicn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import nl.recreatieapps.MarinaStrandbad.R;

/**
 * The start command: launches the app in Robolectric, saves its screen as target/start-screen.png
 * and prints the texts it shows. Not part of the test run (see the README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ShowStartScreen extends AppTest {

    @Test
    public void show() throws Exception {
        start();
        // The badge is loaded from the service, so the screen is drawn only once it is there;
        // waitFor fails the run if it never comes.
        waitFor(() -> ((ImageView) view(R.id.activity_start_badge_image)).getDrawable() instanceof BitmapDrawable);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "); texts shown:");
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
