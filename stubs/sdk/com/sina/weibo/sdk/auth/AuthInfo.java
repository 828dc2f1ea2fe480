// Stand-in for AuthInfo of the Weibo SDK (com.sina.weibo.sdk; works only through the installed
// Weibo app and Sina's servers): the app key, redirect URL and scope the app registers with.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
