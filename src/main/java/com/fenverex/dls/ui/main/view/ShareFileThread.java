/*
 * Shares the given text and link through DingShareHelper.share on a separate thread, with a fixed
 * title, an empty fourth argument and a leading true flag.
 */
package com.fenverex.dls.ui.main.view;

import share.DingShareHelper;

public class ShareFileThread extends Thread {
    private final FullWebViewActivity activity;
    private final String text;
    private final String link;

    /**
     * The argument order is (text, link), the reverse of the session and moments threads.
     */
    public ShareFileThread(FullWebViewActivity activity, String text, String link) {
        this.activity = activity;
        this.text = text;
        this.link = link;
    }

    @Override
    public void run() {
        DingShareHelper.share(true, activity, "青律崛起・得理筑梦", text, "", link);
    }
}
