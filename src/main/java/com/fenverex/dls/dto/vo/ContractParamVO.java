/*
 * Serializable parameter set naming a session id, an upload type and how many files go with it.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;

public class ContractParamVO implements Serializable {
    private String sessionId;
    private String uploadType;
    /**
     * Primitive int, so an unset count reads 0.
     */
    private int fileCount;

    public int getFileCount() {
        return fileCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setFileCount( int fileCount ) {
        this.fileCount = fileCount;
    }

    public void setSessionId( String sessionId ) {
        this.sessionId = sessionId;
    }

    public void setUploadType( String uploadType ) {
        this.uploadType = uploadType;
    }


}
