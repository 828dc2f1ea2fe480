package com.fenverex.dls.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's camera app on the host: registered for ACTION_IMAGE_CAPTURE, with shared storage
 * mounted and the camera and media permissions granted. {@link #shoot} answers the capture a
 * screen started: it writes a JPEG to the screen's EXTRA_OUTPUT uri and returns RESULT_OK.
 */
public final class Camera {
    private Camera() {
    }

    /** Installs the camera app; FileProvider's static roots are dropped, as each test has new folders. */
    public static void install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        ComponentName capture = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(capture);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(capture, filter);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Backend.forgetFileProviderRoots();
    }

    /** Takes the photo the screen asked for, in the colour given; returns the uri it was written to. */
    public static Uri shoot(Activity screen, int color) throws Exception {
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no camera started", capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera got no output uri", output);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            jpeg(out, color);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Settle.quiet();
        return output;
    }

    /** Writes a photo (a 320 x 240 JPEG) of the colour given, as the camera takes it. */
    public static void jpeg(OutputStream out, int color) {
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Whether the image view holds a loaded picture (under NATIVE graphics) of the colour given, as a JPEG keeps it, in its middle. */
    public static boolean shows(ImageView v, int color) {
        if (v == null || !(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 24;
    }
}
