package com.fenverex.dls.dto.vo;

/**
 * A file reviewed in the WeChat mini program; data is the message it sent back.
 */
public class WxMiniUploadEvent {
    private final String data;

    public WxMiniUploadEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
