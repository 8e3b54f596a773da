/*
 * Runs the app's start-up inside Robolectric. MainActivity is built, the main looper is advanced
 * three seconds, and the activity it started is built from that same intent. The new screen's
 * decor view is measured and laid out to the display size, drawn into an ARGB_8888 bitmap and
 * saved as target/giris.png. yazdir then prints every visible text, using the hint in brackets
 * when a text is empty. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.obraren.yazarkasa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app (README): Robolectric launches MainActivity, the splash
 * hands over to the login screen, whose picture goes to target/giris.png and whose texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void uygulamayiBaslat() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds is longer than the two-second splash handoff that GirisTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The class named in the intent is loaded by name, so whichever screen the splash started
        // is launched with that intent.
        Activity ekran = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View kok = ekran.getWindow().getDecorView();
        DisplayMetrics ekranBoyu = ekran.getResources().getDisplayMetrics();
        int en = ekranBoyu.widthPixels, boy = ekranBoyu.heightPixels;
        // An exact measure pass is needed before layout and draw, because no real window gives the
        // views a size.
        kok.measure(View.MeasureSpec.makeMeasureSpec(en, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(boy, View.MeasureSpec.EXACTLY));
        kok.layout(0, 0, en, boy);
        Bitmap resim = Bitmap.createBitmap(en, boy, Bitmap.Config.ARGB_8888);
        kok.draw(new Canvas(resim));
        File png = new File("target/giris.png");
        // The quality value 100 has no effect for lossless PNG; the stream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) { resim.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("Ekran: " + ekran.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        yazdir(kok);
    }

    private static void yazdir(View v) {
        // A view that is GONE or INVISIBLE stops the walk, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint in brackets; a view with neither text nor hint
            // prints nothing.
            String s = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() == null ? "" : "[" + t.getHint() + "]");
            if (!s.isEmpty()) System.out.println("  " + s);
        }
        // Depth-first walk in child order; buttons are TextViews, so their labels are printed as
        // well.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) yazdir(((ViewGroup) v).getChildAt(i));
    }
}
