/*
 * File helpers that share no state. They build a timestamp-named image File in the app's external
 * pictures directory, read the _data column for a content Uri, classify document Uris by
 * authority, and compute a file's MD5 as 32 hex digits.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.core.os.EnvironmentCompat;

import com.fenverex.dls.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class FileUtils2 {

    /**
     * Create a File for saving an image
     */
    public static File createImageFile() {
        File mediaStorageDir;
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        String path = MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        mediaStorageDir = new File(path);

        // Create the storage directory if it does not exis
        if (!mediaStorageDir.exists()) {
            // mkdir creates only the last level of the path.
            mediaStorageDir.mkdir();
        }

        File file = new File(mediaStorageDir, timeStamp);
        // The File is only checked, never created. Callers get a path to write to, or null when
        // the storage holding it is not mounted.
        String state = EnvironmentCompat.getStorageState(file);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;
    }

    /**
     * Queries only the _data column and returns the value from the first row. It returns null when
     * the query gives no cursor or no rows. The cursor is closed on every path, including when an
     * exception is thrown.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose the column, and that exception propagates to the caller.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param Uri
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri Uri) {
        // The literal is on the left of equals, so a Uri with a null authority yields false rather
        // than throwing. The two helpers below follow the same pattern.
        return "com.android.externalstorage.documents".equals(Uri.getAuthority());
    }

    /**
     * @param Uri
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri Uri) {
        return "com.android.providers.downloads.documents".equals(Uri.getAuthority());
    }

    /**
     * @param Uri
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri Uri) {
        return "com.android.providers.media.documents".equals(Uri.getAuthority());
    }

    /**
     * Results by case: a file that does not exist gives an empty string; a file that cannot be
     * opened, or a hashing step that throws, gives null; otherwise the whole file is memory-mapped
     * read-only and fed to the digest in a single update.
     */
    public static String getFileMd5(String filePath) {

        File file = new File(filePath);
        if (!file.exists()) {
            return "";
        }

        String md5 = null;
        FileInputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return md5;
        }

        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            // Signum 1 makes the 16-byte digest read as a positive number, so toString(16) has no
            // minus sign but drops leading zero digits.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            md5 = bigInt.toString(16);
            // Restores dropped leading zeros, e.g. a digest starting with byte 0x0a prints 31 digits
            // before padding.
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
        } catch (Exception e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return md5;
    }

}
