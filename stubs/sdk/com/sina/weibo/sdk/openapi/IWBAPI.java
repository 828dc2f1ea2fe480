// Stand-in for IWBAPI of the Weibo SDK (com.sina.weibo.sdk; works only through the installed Weibo
// app and Sina's servers): the app's handle on the Weibo app.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo, SdkListener listener);

    void doResultIntent(Intent intent, WbShareCallback callback);

    boolean isWBAppInstalled();

    void shareMessage(WeiboMultiMessage message, boolean clientOnly);
}
