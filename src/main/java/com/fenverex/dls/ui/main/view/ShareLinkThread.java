/*
 * Shares a fixed title, the text and the link through ShareHelper.share on a separate thread,
 * passing the activity twice plus parameters from AiChatParamBuilder.build(activity, "").
 */
package com.fenverex.dls.ui.main.view;

import share.AiChatParamBuilder;
import share.ShareHelper;

public class ShareLinkThread extends Thread {
    private final FullWebViewActivity activity;
    private final String text;
    private final String link;

    /**
     * Like ShareFileThread, it takes (text, link), unlike the session and moments threads.
     */
    public ShareLinkThread(FullWebViewActivity activity, String text, String link) {
        this.activity = activity;
        this.text = text;
        this.link = link;
    }

    @Override
    public void run() {
        ShareHelper.share(activity, activity, "青律崛起・得理筑梦", text, link, AiChatParamBuilder.build(activity, ""));
    }
}
