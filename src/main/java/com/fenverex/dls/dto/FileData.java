/*
 * Mutable bean with direct getters and setters and no checks. status is a plain int that defaults
 * to 0, so a FileData never given a status does not count as uploaded under the 1 = uploaded rule.
 * fileSize defaults to 0 and the Strings to null.
 */
package com.fenverex.dls.dto;

/**
 * A file attached to a chat question: its url and id after upload, name, size, hash and status (1 = uploaded).
 */
public class FileData {

    private String fileId;
    private String fileName;
    private long fileSize;
    /**
     * Stored as given; nothing here computes or verifies the hash.
     */
    private String fileHash;
    private String url;
    private int status;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
