/*
 * Returns, under body, whether a file exists, its file id and a temporary URL for it.
 */
package com.fenverex.dls.dto.vo;

public class FileTempPathVO extends BaseVO {
    public static class BodyData {
        private boolean fileExists;
        private String fileId;
        private String tempUrl;

        /**
         * A get-prefixed boolean accessor, which JavaBeans naming still maps to the property
         * fileExists; the value reads false when never set.
         */
        public boolean getFileExists() {
            return fileExists;
        }

        public String getFileId() {
            return fileId;
        }

        public String getTempUrl() {
            return tempUrl;
        }

        public void setFileExists( boolean fileExists ) {
            this.fileExists = fileExists;
        }

        public void setFileId( String fileId ) {
            this.fileId = fileId;
        }

        public void setTempUrl( String tempUrl ) {
            this.tempUrl = tempUrl;
        }
    }

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody( BodyData body ) {
        this.body = body;
    }
}
