/*
 * Returns, under body, the record of one uploaded file: size, name, a message for display, type,
 * store id, URL, file id, version, uuid, and creation and modification stamps, each paired with an
 * id. Every field except fileSize is a String, and each accessor reads or writes one field without
 * parsing or checking it.
 */
package com.fenverex.dls.dto.vo;

public class FileUploadInfoVO extends BaseVO {
    public static class BodyData {
        /**
         * A long, so sizes past the int limit still fit; a value such as 5368709120 is fine here,
         * while an int tops out at 2147483647.
         */
        private long fileSize;
        private String fileName;
        private String messageForShow;
        private String fileType;
        private String storeId;
        private String fileUrl;
        private String fileId;
        private String fileVersion;
        /**
         * gmtCreate and gmtModified are plain strings, so no time parsing or time-zone handling
         * happens in this class.
         */
        private String gmtCreate;
        /**
         * Each *Id field sits beside its matching time field, and the two are set separately;
         * nothing keeps them in step.
         */
        private String gmtCreateId;
        private String gmtModified;
        private String gmtModifiedId;
        /**
         * uuid is held apart from fileId and storeId; setting one does not fill the others.
         */
        private String uuid;

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileVersion() {
            return fileVersion;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtCreateId() {
            return gmtCreateId;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getGmtModifiedId() {
            return gmtModifiedId;
        }

        public String getMessageForShow() {
            return messageForShow;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setFileId( String fileId ) {
            this.fileId = fileId;
        }

        public void setFileName( String fileName ) {
            this.fileName = fileName;
        }

        public void setFileSize( long fileSize ) {
            this.fileSize = fileSize;
        }

        public void setFileType( String fileType ) {
            this.fileType = fileType;
        }

        public void setFileUrl( String fileUrl ) {
            this.fileUrl = fileUrl;
        }

        public void setFileVersion( String fileVersion ) {
            this.fileVersion = fileVersion;
        }

        public void setGmtCreate( String gmtCreate ) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtCreateId( String gmtCreateId ) {
            this.gmtCreateId = gmtCreateId;
        }

        public void setGmtModified( String gmtModified ) {
            this.gmtModified = gmtModified;
        }

        public void setGmtModifiedId( String gmtModifiedId ) {
            this.gmtModifiedId = gmtModifiedId;
        }

        public void setMessageForShow( String messageForShow ) {
            this.messageForShow = messageForShow;
        }

        public void setStoreId( String storeId ) {
            this.storeId = storeId;
        }

        public void setUuid( String uuid ) {
            this.uuid = uuid;
        }
    }

    /**
     * Null until setBody is called.
     */
    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody( BodyData body ) {
        this.body = body;
    }
}
