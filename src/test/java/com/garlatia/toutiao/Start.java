/*
 * Boots the launcher activity under Robolectric with native graphics, prints the text of its first
 * screen and writes that screen to target/start.png. The main looper is idled after setup so that
 * posted work runs before the view tree is read. The decor view is then measured, laid out and
 * drawn at 720x1280 into an ARGB_8888 bitmap.
 */
package com.garlatia.toutiao;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.ui.activity.other.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The app's start here: the stand-in server, then MyApplication and the launcher in Robolectric; prints the first screen and saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and becoming visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // Measuring and laying out at exactly 720x1280 gives the view tree the same size as the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The target directory must already exist relative to the working directory.
        // Try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Walks the tree depth first in child order and prints the text of each non-empty TextView. A
     * view that is not VISIBLE returns before the recursion, so its whole subtree is skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
