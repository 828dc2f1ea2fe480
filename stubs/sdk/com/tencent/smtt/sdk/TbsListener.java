// Stand-in for Tencent X5's TbsListener (the X5 core is downloaded native code): progress of the
// core's download and install. Never called here, since no core is fetched.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
