/*
 * run builds the launcher activity, then calls settle to alternate looper idling with the Backend
 * rule's request count until it goes quiet. Next it collects root views through
 * WindowManagerGlobal, printing each one recursively with dump, and draws them in order into one
 * bitmap. The order of windows matters: the activity's decor view is painted first, and each
 * dialog is then dimmed and centred over it.
 */
package com.fenverex.dls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import com.fenverex.dls.testing.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start command. Starts the backend stand-in, points the app at it (dls.backend),
 * launches the launcher activity as the system launches it, lets the main looper and the network
 * settle, prints every window's view tree (activity and dialogs) and writes a PNG of the screen.
 * Excluded from the normal run; start with
 *   mvn -B -o test -Dtest=RunApp -Dscreenshot=target/screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * The JUnit runner wraps run in this rule. run reads the rule's server url and its list of
     * recorded requests.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void run() throws Exception {
        System.out.println("Backend stand-in: " + backend.server().url());
        // getLaunchIntentForPackage resolves the activity the manifest marks for the launcher. Its
        // class is then loaded by name, because it is not known here at compile time.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Passing the launch intent means the activity's getIntent() sees what the system would
        // send. setup() carries the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        settle();

        List<View> roots = rootViews();
        // If reflection listed no shown window, the activity's decor view alone is printed and
        // drawn.
        if (roots.isEmpty()) {
            roots.add(activity.getWindow().getDecorView());
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Launched " + cls.getName() + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");
        System.out.println("Requests: " + backend.requests());
        for (View root : roots) {
            System.out.println("Window " + root.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            dump(root, 1);
        }
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Started next: " + next.getComponent());
        }
        if (activity.isFinishing()) {
            System.out.println("The launcher activity finished itself");
        }

        // Bitmap.createBitmap throws for a width or height of zero, so each side is at least 1
        // pixel.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // rootViews returns windows in the order they were added, so dialogs are painted over the
        // activity.
        for (View root : roots) {
            if (root != screen) {
                // a dialog's window: dimmed background, the window centred as the system places it
                canvas.drawColor(Color.argb(0x99, 0, 0, 0));
                canvas.save();
                // Example: on a 1080-pixel-wide bitmap, a 900-pixel-wide dialog is shifted right
                // by (1080 - 900) / 2 = 90 pixels.
                canvas.translate((bmp.getWidth() - root.getWidth()) / 2f, (bmp.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            } else {
                root.draw(canvas);
            }
        }
        File out = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        // Creates the target folder for a new path. A false return, which also covers a folder
        // that already exists, is ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality argument.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out);
    }

    /** Runs the main looper until the app has had no new backend request for a second (10 s at most). */
    private void settle() throws InterruptedException {
        // Both the 10-second limit and the quiet timer use wall-clock time, not the looper's
        // clock.
        long end = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        // Starting at -1 makes the first pass count as a change, which starts the quiet timer at
        // the first real count.
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            int n = backend.requests().size();
            if (n != seen) {
                seen = n;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
            Thread.sleep(50);
        }
        // One last idle runs whatever the final responses posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Every window's root view, in the order the windows were added (activity first, then dialogs). */
    private static List<View> rootViews() {
        List<View> out = new ArrayList<>();
        try {
            // WindowManagerGlobal is a hidden platform class, so it and its methods are reached by
            // reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Method names = global.getMethod("getViewRootNames");
            Method view = global.getMethod("getRootView", String.class);
            for (String name : (String[]) names.invoke(instance)) {
                View v = (View) view.invoke(instance, name);
                // isShown drops windows whose root view, or any ancestor, is not visible.
                if (v != null && v.isShown()) {
                    out.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure is printed rather than thrown. The empty list then makes run
            // fall back to the decor view.
            System.out.println("(windows not listed: " + e + ")");
        }
        return out;
    }

    /**
     * Prints one line per view: two spaces of indent per level, the class name, the id in hex with
     * its resource name, and its bounds relative to the parent as [left,top widthxheight]. A
     * hidden view is marked GONE or INVISIBLE, and a TextView's text is added with newlines
     * escaped. Children are printed the same way, one level deeper.
     */
    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            // getResourceName throws for an id with no resource entry, such as a generated one.
            // The exception is ignored so the dump carries on.
            try { sb.append(" (").append(v.getResources().getResourceName(v.getId())).append(")"); } catch (Exception ignored) {}
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof android.widget.TextView) {
            sb.append(" text=\"").append(((android.widget.TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
