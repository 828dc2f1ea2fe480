/*
 * Downloads a file from a URL into app-specific storage, in a "deli" folder under the Downloads
 * directory, and reports the saved path or an error message. download() derives the file name with
 * getFileName, prepares the folder, rejects names that resolve outside it, and deletes any older
 * copy. It then calls downloadFile, which streams the response body asynchronously through the
 * shared OkHttp client and reports through ProgressCallback. An adapter inside download() turns
 * those events into DownloadCallback calls, but only while its callback is still the current
 * listener.
 */
package app.util2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import network.ApiClientFactory;

/**
 * One shared instance holds the activity and listener of the latest download() call. Each call
 * overwrites both, so callbacks from an earlier download that is still running are dropped once
 * a newer call has replaced the listener.
 */
public class FileDownloader {
    public static FileDownloader instance;
    public DownloadCallback listener;
    public Activity activity;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards, with no
     * synchronization.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param url      文件url
     * @param savePath 文件保存路径
     * @param fileName 文件名
     * @param callback 回调
     */
    public final void downloadFile(String url, String savePath, String fileName, ProgressCallback callback) {
        // This catch covers building the request. For example, a malformed URL makes
        // Request.Builder.url throw, and onFailure then runs at once on the caller's thread
        // instead of on an OkHttp thread.
        try {
            Request request = new Request
                    .Builder()
                    .url(url)
                    .build();
            //创建Call对象，调用enqueue执行异步请求
            Call call = ApiClientFactory.getInstance().getOkHttpClient().newCall(request);
            // Both callbacks below run on an OkHttp background thread, so the ProgressCallback
            // methods are never called on the main thread for network results.
            call.enqueue(new Callback() {
                //请求失败会回调onFailure
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.onFailure();
                }

                //请求成功后会回调onResponse
                @Override
                public void onResponse(Call call, final Response response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // A non-2xx status becomes an IOException, so it takes the same catch path
                        // and ends in onFailure. The stream opened just above is still closed in
                        // finally.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected response code: " + response.code());
                        }
                        // contentLength() is -1 when the server sends no length, which is why
                        // progress is only reported when total is positive.
                        long total = response.body().contentLength();
                        File file = new File(savePath, fileName);
                        // The same containment check as in download() is repeated here, because
                        // downloadFile is public and may get a fileName such as "../x" directly.
                        if (!isInsideDir(new File(savePath, "."), file)) {
                            throw new IOException("Invalid file name: " + fileName);
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Gives a percentage of bytes written so far. For example, sum 1024 of
                            // total 4096 gives 0.25 × 100 = 25. When total is 0 or -1 the value is
                            // meaningless and is not reported.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            if (total > 0) {
                                callback.onProgress(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        callback.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure();
                    } finally {
                        // Each close has its own try, so a failure closing the input stream does
                        // not skip closing the output stream.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
     * separator keeps a sibling such as "/x/deli2/a" from passing as inside "/x/deli". The base
     * directory itself also fails, because its path lacks that separator.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Decodes the URL and lowercases the whole of it, so returned names are always lowercase. If
     * the URL contains "filename=", the text after it up to any second "filename=" is used, for
     * example "a?filename=report.pdf" gives "report.pdf". Otherwise the text after the last "/" is
     * used, query string included.
     */
    public String getFileName(String url) {
        try {
            // 解码 URL
            String decodedUrl = URLDecoder.decode(url, "UTF-8").toLowerCase();


            // 检查是否包含"filename="
            if (decodedUrl.contains("filename=")) {
                String[] secondSplit = decodedUrl.split("filename=");
                // 检查是否成功分割
                if (!TextUtils.isEmpty(secondSplit[1])) {
                    // When "filename=" ends the URL, split drops the trailing empty piece and
                    // index 1 throws. The catch below then returns the timestamp name.
                    return secondSplit[1];
                } else {
                    // The fallback name is the current time in milliseconds plus ".docx".
                    return System.currentTimeMillis() + ".docx";
                }
            } else if (decodedUrl.contains("/")) {
                return decodedUrl.substring(decodedUrl.lastIndexOf("/") + 1);
            } else {
                return System.currentTimeMillis() + ".docx";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".docx";
        }

    }

    /**
     * Clears both references. A download that is still running then finds listener null and
     * reports nothing.
     */
    public void release() {
        activity = null;
        listener = null;
    }

    /**
     * 下载文件
     */
    public void download(Activity activity, String fileUrl, DownloadCallback callback) {
        // Both fields are set before any check, so even setup failures below are reported to this
        // call's callback.
        this.activity = activity;
        this.listener = callback;
        try {
            if (!TextUtils.isEmpty(fileUrl)) {
                String fileName = getFileName(fileUrl);
                // getExternalFilesDir returns null when external storage is unavailable, which is
                // why the internal files directory is the fallback.
                File downloadsPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (downloadsPath == null) {
                    // 如果外部存储不可用，使用内部存储
                    downloadsPath = new File(activity.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
                }
                File bookappDir = new File(downloadsPath, "deli");
                if (!bookappDir.exists()) {
                    // If the folder cannot be created, an error is reported and no request is
                    // started.
                    if (!bookappDir.mkdirs()) {
                        if (listener != null) {
                            listener.onError("下载失败，请稍后再试！");
                        }
                        return;
                    }
                }

                File targetFile = new File(bookappDir.getAbsolutePath(), fileName);
                // The name comes from the URL, so a decoded "../" in it would escape the folder.
                // Such names are rejected before any network call.
                if (!isInsideDir(bookappDir, targetFile)) {
                    if (listener != null) {
                        listener.onError("下载失败，请稍后再试！");
                    }
                    return;
                }
                // An older file with the same name is removed first. The result of delete() is not
                // checked, and FileOutputStream overwrites the file anyway.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                downloadFile(fileUrl, bookappDir.getAbsolutePath(), fileName, new ProgressCallback() {
                    @Override
                    public void onFailure() {
                        // The identity check drops events from a download whose callback has since
                        // been replaced by a newer download() call.
                        if (listener != null && listener == callback) {
                            listener.onError("下载失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        // 下载中
                    }

                    @Override
                    public void onComplete() {
                        // Rebuilds the same path downloadFile wrote to: savePath, a separator,
                        // then fileName.
                        String downloadFilePath = bookappDir.getAbsolutePath() + File.separator + fileName;
                        if (listener != null && listener == callback) {
                            listener.onSuccess(downloadFilePath);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onError("文件路径不存在");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("下载失败，请稍后再试！");
            }
        }
    }


    /**
     * Receives raw download events. onProgress gets 0–100 and is called only when the content
     * length is known. Exactly one of onFailure or onComplete ends a download that got a response.
     */
    public interface ProgressCallback {
        void onFailure();

        void onProgress(int progress);

        void onComplete();
    }

    /**
     * onSuccess gets the absolute path of the saved file. onError gets a message meant for display
     * to the user.
     */
    public interface DownloadCallback {
        void onSuccess(String outputFile);

        void onError(String msg);
    }
}
