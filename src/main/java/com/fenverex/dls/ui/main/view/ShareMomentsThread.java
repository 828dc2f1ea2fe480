/*
 * Calls ShareUtils.shareWebPage on a separate thread with the link, a fixed title, the text,
 * parameters from AiChatParamBuilder, and a final argument of 2.
 */
package com.fenverex.dls.ui.main.view;

import share.AiChatParamBuilder;
import share.ShareUtils;

public class ShareMomentsThread extends Thread {
    private final FullWebViewActivity activity;
    private final String link;
    private final String text;

    public ShareMomentsThread(FullWebViewActivity activity, String link, String text) {
        this.activity = activity;
        this.link = link;
        this.text = text;
    }

    @Override
    public void run() {
        // It differs from ShareSessionThread only in that last argument: 2 here, and 1 there.
        ShareUtils.shareWebPage(activity, link, "青律崛起・得理筑梦", text, AiChatParamBuilder.build(activity, ""), 2);
    }
}
