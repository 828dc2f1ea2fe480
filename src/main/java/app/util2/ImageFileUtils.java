package app.util2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Picking and taking pictures for the web pages' upload: the gallery (request 1001), several
 * images at once (1002) and the camera (1000), whose results the calling activity handles.
 */
public final class ImageFileUtils {

    public static final int REQUEST_CAMERA = 1000;
    public static final int REQUEST_GALLERY = 1001;
    public static final int REQUEST_MULTI_IMAGE = 1002;

    private ImageFileUtils() {
    }

    public static void openGalleryPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public static void openMultiImagePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_MULTI_IMAGE);
    }

    /** Starts the camera writing into a new gallery entry (a cache file before Android 10). */
    public static Uri startCameraForUri(Activity activity) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uri = providerUri(activity, newPictureFile(activity));
        }
        if (uri != null) {
            startCapture(activity, uri);
        }
        return uri;
    }

    /** Starts the camera writing into a new file of the app's pictures folder; returns its path. */
    public static String openCameraCapture(Activity activity) {
        File file = newPictureFile(activity);
        Uri uri = providerUri(activity, file);
        if (uri == null) {
            return "";
        }
        startCapture(activity, uri);
        return file.getAbsolutePath();
    }

    public static String getFilePath(Context context, Uri uri) {
        return MediaFileUtil.getPathFromUri(context, uri);
    }

    public static byte[] readFileBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static File newPictureFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static Uri providerUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + FileUriHelper.AUTHORITY_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void startCapture(Activity activity, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}
