// Stand-in for OnDownloadListener of appupdate (io.github.azhon:appupdate, not served): the course
// of an APK download.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
