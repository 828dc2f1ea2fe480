package app.util2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// uris, through the app's FileProvider ("<package>.dls.fileProvider"), for a file in a
 * folder, to hand to other apps. Null when the file is missing or the provider does not serve it.
 */
public final class FileUriHelper {

    static final String AUTHORITY_SUFFIX = ".dls.fileProvider";

    private FileUriHelper() {
    }

    public static Uri getUriForFile(Context context, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        if (context == null || !file.exists()) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Uri getUri(Context context, String dirPath, String fileName) {
        return getUriForFile(context, dirPath, fileName);
    }

    public static Uri getFileUri(Context context, String dirPath, String fileName) {
        return getUriForFile(context, dirPath, fileName);
    }

    public static Uri getShareUri(Context context, String dirPath, String fileName) {
        return getUriForFile(context, dirPath, fileName);
    }
}
