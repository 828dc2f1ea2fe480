package com.fenverex.dls.event;

/**
 * Files sent back from the WeChat mini program for text analysis, as the raw JSON text.
 */
public class UploadFileEvent {
    private final String originText;

    public UploadFileEvent(String originText) {
        this.originText = originText;
    }

    public String getOriginText() {
        return originText;
    }
}
