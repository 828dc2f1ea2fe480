package com.fenverex.dls.dto.vo;

/**
 * A file to preview, as sent to the preview page: name, size and hash.
 */
public class PreviewFileVO {

    private String fileName;
    private long fileSize;
    private String fileHash;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }
}
