/*
 * Downloads a URL asynchronously through a shared OkHttp client and streams the body into a file
 * under the app's external files directory. downloadFile can also copy the same bytes into the
 * public Downloads collection, while downloadToDir writes only the private file. Callbacks run on
 * OkHttp's background thread and report percent progress, completion or error through
 * DownloadListener. ensureDir resolves the target folder, openDownloadsStream creates the
 * MediaStore entry on Android 10 and later, and fileNameOf derives a name from the last URL
 * segment.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fenverex.dls.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import network.ApiClientFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static FileDownloader instance;

    /**
     * Taken from ApiClientFactory once, when this object is built.
     */
    public final OkHttpClient client = ApiClientFactory.getInstance().getOkHttpClient();

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * With a null context, or when openDownloadsStream returns null, only the private copy is
     * written. Each chunk goes to both streams before the next read.
     */
    public void downloadFile(Context context, String url, String dir, String fileName, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                // Connection-level failure: nothing is written and no directory is created.
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream dirOs = null;
                FileOutputStream publicOs = null;
                byte[] buf = new byte[2048];
                int len;

                try {
                    // The body stream is taken before the status check so the finally block closes
                    // it for error responses too.
                    inputStream = response.body().byteStream();
                    // Non-2xx status reports onError and returns without creating any file.
                    if (!response.isSuccessful()) {
                        listener.onError();
                        return;
                    }
                    // 应用外部存储目录
                    String filePath = ensureDir(dir);

                    // 公共下载目录
                    if (context != null) {
                        // Null on Android 9 and below or when the MediaStore insert fails.
                        publicOs = openDownloadsStream(context, fileName);
                    }
                    // contentLength is -1 when the server sends no length; onProgress is then
                    // never called.
                    long total = response.body().contentLength();
                    File file = new File(filePath, fileName);
                    dirOs = new FileOutputStream(file);

                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        if (publicOs != null) {
                            publicOs.write(buf, 0, len);
                        }
                        dirOs.write(buf, 0, len);
                        sum += len;
                        // Example: after 1024 of 4096 bytes, 1024 / 4096 * 100 gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);

                        // Called once per read of up to 2048 bytes when the length is known, so the
                        // same percentage can be reported more than once.
                        if (total > 0) {
                            listener.onProgress(progress);
                        }
                    }
                    // Both copies are flushed before onComplete is reported.
                    dirOs.flush();
                    if (publicOs != null) {
                        publicOs.flush();
                    }
                    listener.onComplete();
                } catch (Exception e) {
                    listener.onError();
                } finally {
                    // Each close has its own try so one failing close does not skip the others.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                    try {
                        if (dirOs != null) {
                            dirOs.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                    if (publicOs != null) {
                        try {
                            publicOs.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as downloadFile, but writes only the copy under the app's external files
     * directory.
     */
    public void downloadToDir(String url, String dir, String fileName, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream out = null;
                byte[] buf = new byte[2048];
                int len;

                try {
                    inputStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        listener.onError();
                        return;
                    }
                    // 应用外部存储目录
                    String filePath = ensureDir(dir);
                    // Unknown length (-1) suppresses progress reports, as in downloadFile.
                    long total = response.body().contentLength();
                    File file = new File(filePath, fileName);
                    out = new FileOutputStream(file);

                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);

                        if (total > 0) {
                            listener.onProgress(progress);
                        }
                    }
                    out.flush();
                    listener.onComplete();
                } catch (Exception e) {
                    listener.onError();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        });
    }

    /**
     * mkdirs creates missing parents and returns false when the folder already exists;
     * createNewFile on an existing directory then returns false and changes nothing. Returns the
     * absolute path that callers join with the file name.
     */
    public final String ensureDir(String dir) throws IOException {
        File dirFile = new File(MyApplication.instance.getExternalFilesDir(null), dir);
        if (!dirFile.mkdirs()) {
            dirFile.createNewFile();
        }

        return dirFile.getAbsolutePath();
    }

    /**
     * Inserts a Downloads entry with the given display name under a subfolder of the public
     * Downloads directory, then opens a stream to it. Any exception is logged and yields null.
     */
    public final FileOutputStream openDownloadsStream(Context context, String fileName) {
        FileOutputStream os = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                String path = Environment.DIRECTORY_DOWNLOADS + File.separator + "acme";
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.RELATIVE_PATH, path);

                Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                Uri uri = context.getContentResolver().insert(external, values);
                os = (FileOutputStream) context.getContentResolver().openOutputStream(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return os;
    }

    public static String fileNameOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return String.valueOf(System.currentTimeMillis());
        }

        int index = url.lastIndexOf("/");
        return url.substring(index + 1);
    }

    /**
     * Callbacks arrive on OkHttp's callback thread, not the main thread.
     */
    public interface DownloadListener {

        void onProgress(int progress);

        void onComplete();

        void onError();
    }
}
