/*
 * Tracks one file chosen for upload as a mutable holder. It keeps the local name, path, size and
 * type, a hash, the session the file belongs to, an upload state, and a file id and url. Setters
 * replace values without any checks, so callers keep updating the same instance.
 */
package com.fenverex.dls.dto.vo;

/**
 * A file picked for upload to a chat session, with its local path, hash and upload state.
 */
public class BookFileVO {

    private String name;
    private String path;
    /**
     * A primitive long, so a size that was never set reads 0, the same as an empty file.
     */
    private long fileSize;
    private String fileType;
    private String fileHash;
    private String sessionId;
    /**
     * A free-form String, so nothing here limits it to known states. It is null until first set.
     */
    private String state;
    /**
     * A primitive boolean that starts false. Only setMax changes it.
     */
    private boolean max;
    private String fileId;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
