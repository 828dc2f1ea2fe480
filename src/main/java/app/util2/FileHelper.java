package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fenverex.dls.dto.vo.AiSkillListVO;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.dto.vo.BookWeiFileVO;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Files picked or taken for upload: the local path behind a picker's Uri, names and sizes, the
 * camera's target file or gallery entry, and the order in which picked files are uploaded.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /** The local path of the file behind uri, as MediaFileUtil.getPathFromUri finds it. */
    public static String getPathFromUri(Context context, Uri uri) {
        return MediaFileUtil.getPathFromUri(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** The name of the file at path: what follows the last "/". */
    public static String getFileNameFromPath(String path) {
        return MediaFileUtil.getFileNameFromPath(path);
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

    /** The picture file for the camera to write into, as FileUtils2 names it (null when storage is not mounted). */
    public static File createImageFile() throws IOException {
        return FileUtils2.createImageFile();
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
