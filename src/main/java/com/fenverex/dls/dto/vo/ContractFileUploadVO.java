/*
 * Pairs an upload type string with the list of BookFileVO files it covers.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;
import java.util.List;

public class ContractFileUploadVO implements Serializable {
    private String uploadType;
    /**
     * Java serialization of this object also needs the list and every BookFileVO in it to be
     * serializable; otherwise writing it throws NotSerializableException.
     */
    private List<BookFileVO> files;

    public List<BookFileVO> getFiles() {
        return files;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setFiles( List<BookFileVO> files ) {
        this.files = files;
    }

    public void setUploadType( String uploadType ) {
        this.uploadType = uploadType;
    }
}
