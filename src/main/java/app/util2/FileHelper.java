package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Files picked or taken for upload: the local path behind a picker's Uri, names and sizes, the
 * camera's target file or gallery entry, and the order in which picked files are uploaded.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * The local path of the file behind uri: the path of a file Uri, the media store's path of a
     * content Uri, or else a copy in the app's cache (named as the provider names it); null if the
     * content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && !TextUtils.isEmpty(cursor.getString(column))
                        && new File(cursor.getString(column)).canRead()) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException ignored) {
            // the provider has no data column: copy the content below
        }
        String name = displayName(resolver, uri);
        File copy = new File(context.getCacheDir(), TextUtils.isEmpty(name) ? "upload_" + System.currentTimeMillis() : name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no display name
        }
        return uri.getLastPathSegment();
    }

    /** The name of the file at path: what follows the last "/". */
    public static String getFileNameFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file name of an address: its last path segment, without the query. */
    public static String parseFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return getFileNameFromPath(path);
    }

    /** A size for people: 512B, 1.5KB, 2.3MB, 1.1GB. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    /** A new, empty picture file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile() throws IOException {
        Context context = ActivityTracker.Companion.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /** A new gallery entry for the camera to write into (Android 10 and later); null if refused. */
    public static Uri createImageUri() {
        Context context = ActivityTracker.Companion.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        String state = Environment.getExternalStorageState();
        Uri table = Environment.MEDIA_MOUNTED.equals(state)
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(table, values);
    }

    /** Picked files are uploaded smallest first. */
    public static void sortBookFiles(List<BookFileVO> files) {
        files.sort(Comparator.comparingLong(BookFileVO::getFileSize));
    }

    public static void sortBookWeiFiles(List<BookWeiFileVO.FileBody> files) {
        files.sort(Comparator.comparingLong(BookWeiFileVO.FileBody::getFileSize));
    }

    /** Selected skills (check 1) first, then in the server's skill order. */
    public static void sortSkillBeans(List<AiSkillListVO.BodyBean> skills) {
        skills.sort(Comparator.comparingInt((AiSkillListVO.BodyBean s) -> s.getCheck() == 1 ? 0 : 1)
                .thenComparingInt(AiSkillListVO.BodyBean::getSkillSort));
    }
}
