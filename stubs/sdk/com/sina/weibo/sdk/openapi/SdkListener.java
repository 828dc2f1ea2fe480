// Stand-in for SdkListener of the Weibo SDK (com.sina.weibo.sdk; works only through the installed
// Weibo app and Sina's servers): the outcome of registering the app.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
