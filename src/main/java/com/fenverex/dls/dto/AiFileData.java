/*
 * Plain mutable bean whose getters and setters read and write each field directly, with no checks
 * or conversion. Any value set comes back unchanged. The primitive fields start at 0 or false and
 * the Strings at null until a setter runs.
 */
package com.fenverex.dls.dto;

/**
 * A file or image shown in a chat answer. visible, moreFlag and total drive the image grid (the fourth image shows "+total").
 */
public class AiFileData {

    private String fileId;
    private String name;
    /**
     * A long, so sizes above Integer.MAX_VALUE still fit; no unit or range is enforced here.
     */
    private long size;
    private String url;
    private boolean visible;
    private boolean moreFlag;
    private int total;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isMoreFlag() {
        return moreFlag;
    }

    public void setMoreFlag(boolean moreFlag) {
        this.moreFlag = moreFlag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
