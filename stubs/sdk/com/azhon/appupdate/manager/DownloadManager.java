// Stand-in for DownloadManager of appupdate (io.github.azhon:appupdate, not served): downloads the
// APK at the given URL into the app's cache, telling the listener the progress, then the file. The
// request goes through BackendSetting like every client the app builds. No notification is shown and
// no installer is started.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.fenverex.dls.net.BackendSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private final Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void download() {
        OnDownloadListener listener = builder.listener;
        File apk = new File(builder.activity.getCacheDir(), builder.apkName != null ? builder.apkName : "update.apk");
        OkHttpClient client = BackendSetting.client(new OkHttpClient.Builder()).build();
        // The listener's cancel is never called here, since a download that has begun cannot be
        // stopped.
        new Thread(() -> {
            if (listener != null) main.post(listener::start);
            try (Response response = client.newCall(new Request.Builder().url(builder.apkUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                int max = (int) body.contentLength();
                int done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = done;
                        if (listener != null) main.post(() -> listener.downloading(max > 0 ? max : progress, progress));
                    }
                }
                if (listener != null) main.post(() -> listener.done(apk));
            } catch (IOException | RuntimeException e) {
                if (listener != null) main.post(() -> listener.error(e));
            }
        }, "appupdate").start();
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private OnDownloadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** The notification icon; no notification is shown here. */
        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public Builder onDownloadListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
