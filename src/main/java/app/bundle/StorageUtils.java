package app.bundle;

import android.os.Environment;

import java.io.File;

/** Storage state of the volume that holds a path. */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** One of the Environment.MEDIA_* states for the storage that holds {@code path}. */
    public static String getStorageState(File path) {
        return Environment.getExternalStorageState(path);
    }
}
