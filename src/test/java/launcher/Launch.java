/*
 * Plays the part of Android's launcher in a Robolectric test. It resolves this package's launcher
 * activity, then sets up each activity in turn. After each one it idles five seconds of
 * main-looper time and follows the next started activity, for at most ten steps. The last activity
 * left unfinished is the one reported. print walks its visible view tree, and its decor view plus
 * each showing dialog is drawn into one bitmap saved as a PNG. Native graphics mode makes that
 * drawing produce real pixels.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's part and no more: Robolectric creates the manifest's Application, then this starts the
 * launcher activity as Android would, follows the activities it starts, and prints what the screen
 * shows (the visible views' ids and texts, and those of the dialogs over it) and writes target/screen.png.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query covers only this app's package; found.get(0) throws if no launcher activity is
        // declared.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity shown = null;
        // The loop stops when no activity was started or after ten steps, which bounds a chain of
        // activities that keep starting one another.
        for (int i = 0; intent != null && i < 10; i++) {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            // Five seconds of virtual time let delayed starts and animations run before the
            // activity's state is read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("activity: " + c.getName() + (a.isFinishing() ? " (finished)" : ""));
            if (!a.isFinishing()) shown = a;
            intent = Shadows.shadowOf(a).getNextStartedActivity();
        }
        // At least one activity must be left unfinished; otherwise shown is still null here.
        View root = shown.getWindow().getDecorView();
        print(root, 0);
        // Each side is at least 1 because a bitmap cannot be created with a zero size, as for a
        // root that was never laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View w = d.getWindow().getDecorView();
            System.out.println("dialog: " + d.getClass().getName());
            print(w, 0);
            canvas.save();
            // Each dialog is centred on the activity's bitmap. For a 1080-pixel-wide screen and a
            // 900-pixel-wide dialog, the shift is (1080 - 900) / 2 = 90 px to the right. save and
            // restore undo the shift before the next dialog is drawn.
            canvas.translate((b.getWidth() - w.getWidth()) / 2f, (b.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen: target/screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    private static void print(View v, int depth) {
        // Invisible and gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids are printed by resource entry name. An id with no resource entry, such as
                // one made at run time, prints as its number.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + v.getId();
            }
        }
        // Only TextViews and their subclasses get their text printed, in quotes.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are printed one level deeper, which indents them by two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
