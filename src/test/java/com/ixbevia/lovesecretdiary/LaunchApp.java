/*
 * Starts the app under Robolectric the way a home screen would and records what appears. launch()
 * builds a MAIN intent in the launcher category, limited to the app's own package, and asks the
 * package manager which activity answers it. It then builds that activity through its full
 * lifecycle and drains the main looper. Finally it passes the window's decor view to printTexts
 * for a console dump, draws the view into a bitmap and writes the bitmap as a PNG.
 */
package com.ixbevia.lovesecretdiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host: resolves the manifest's launcher activity as a launcher does,
 * starts it, prints the screen's visible texts and saves it as target/screens/launch.png.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // PicassoProvider is set up before any activity exists, so image loading is ready when the
        // first screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity returns null when no activity matches, so a manifest without a launcher
        // entry fails on the next line with a NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper runs posted work, so the saved screen shows settled content
        // rather than the first frame.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Launched " + launcher.activityInfo.name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws IllegalArgumentException if the decor view has a zero width or
        // height, so this relies on setup() having laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/launch.png");
        // mkdirs creates target/screens when it is absent. Its result is ignored, and a failure
        // shows up as FileNotFoundException when the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getPath());
    }

    /**
     * Depth-first walk that prints each non-empty TextView's text, indented by two spaces. A view
     * that is not VISIBLE is skipped along with its whole subtree, so INVISIBLE and GONE branches
     * print nothing. EditText and Button extend TextView, so their text is printed as well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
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
