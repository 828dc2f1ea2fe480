package com.fenverex.dls.dto.vo;

/**
 * A contract file sent back from the WeChat mini program, as the raw JSON text.
 */
public class UploadContractEvent {
    private final String originText;

    public UploadContractEvent(String originText) {
        this.originText = originText;
    }

    public String getOriginText() {
        return originText;
    }
}
