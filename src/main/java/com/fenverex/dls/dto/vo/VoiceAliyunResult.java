/*
 * Unlike the response classes that extend BaseVO, this one extends nothing. Reading the text takes
 * getPayload and then getResult, and either step can return null.
 */
package com.fenverex.dls.dto.vo;

/**
 * A speech recognition result: payload.result is the recognised text.
 */
public class VoiceAliyunResult {

    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Payload holds only the result string, which is null until set.
     */
    public static class Payload {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
