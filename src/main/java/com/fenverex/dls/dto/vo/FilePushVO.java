/*
 * Holds one pushed file event: sseType names the event kind, and data carries the file's size,
 * name, globalId, URL, file id, and an analysis code with its message. It does not extend BaseVO,
 * so the payload sits in a field named data rather than body.
 */
package com.fenverex.dls.dto.vo;

/**
 * 用于消息推送，
 */
public class FilePushVO {
    public static class BodyData {
        private long fileSize;
        private String fileName;
        private String globalId;
        private String url;
        private String fileId;
        /**
         * Primitive int, so an event built without setting it carries analysis code 0.
         */
        private int analysisCode;
        private String analysisMsg;

        public int getAnalysisCode() {
            return analysisCode;
        }

        public String getAnalysisMsg() {
            return analysisMsg;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getGlobalId() {
            return globalId;
        }


        public String getUrl() {
            return url;
        }

        public void setAnalysisCode( int analysisCode ) {
            this.analysisCode = analysisCode;
        }

        public void setAnalysisMsg( String analysisMsg ) {
            this.analysisMsg = analysisMsg;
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

        public void setGlobalId( String globalId ) {
            this.globalId = globalId;
        }


        public void setUrl( String url ) {
            this.url = url;
        }
    }

    private BodyData data;
    private String sseType;

    /**
     * A declared no-argument constructor; keep it if other constructors are added, since any
     * explicit constructor would otherwise remove the implicit default and break new FilePushVO().
     */
    public FilePushVO() {
    }

    public BodyData getData() {
        return data;
    }

    public String getSseType() {
        return sseType;
    }

    public void setData( BodyData data ) {
        this.data = data;
    }

    public void setSseType( String sseType ) {
        this.sseType = sseType;
    }
}
