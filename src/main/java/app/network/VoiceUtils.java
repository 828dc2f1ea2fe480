/*
 * Static helpers that read the device serial from Build and create a directory, reporting a status
 * code.
 */
package app.network;

import android.os.Build;
import android.util.Log;

import java.io.File;

public abstract class VoiceUtils {
    private static final String TAG = "VoiceUtils";

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * Returns 1 if the path already exists, even as a file, 0 once mkdirs creates it with its
     * parents, and -1 if that fails.
     */
    public static int createDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            Log.w(TAG, "The directory [ " + dirPath + " ] has already exists");
            return 1;
        }

        // Appended after the File is built, so it changes only the logged path.
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }

        if (dir.mkdirs()) {
            Log.d(TAG, "create directory [ " + dirPath + " ] success");
            return 0;
        } else {
            Log.e(TAG, "create directory [ " + dirPath + " ] failed");
        }

        return -1;
    }
}
