// Stand-in for WbShareCallback of the Weibo SDK (com.sina.weibo.sdk; works only through the
// installed Weibo app and Sina's servers): the outcome of a share.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
