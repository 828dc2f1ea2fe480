// Stand-in for WBAPIFactory of the Weibo SDK (com.sina.weibo.sdk; works only through the installed
// Weibo app and Sina's servers). The handle it gives sees no Weibo app: registering fails, and no
// result intent is ever taken as a Weibo share result; it sees no Weibo app and shares nothing.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context c, AuthInfo authInfo, SdkListener listener) {
                if (listener != null) {
                    listener.onInitFailure(new IllegalStateException("Weibo is not installed"));
                }
            }

            @Override
            public void doResultIntent(Intent intent, WbShareCallback callback) {
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            }
        };
    }
}
