/*
 * Mutable bean whose getters and setters pass each field through unchanged, with no validation.
 * Numeric fields default to 0 until set, so a width or height left unset cannot be told apart from
 * a real 0. The String fields default to null.
 */
package com.fenverex.dls.dto;

/**
 * An image or file message in the lawyer chat: its urls, size and the text shown for it in the conversation list.
 */
public class ChatFileTypeVO {

    private String uuid;
    private String fileType;
    private String fileName;
    /**
     * A long, so file sizes beyond int range still fit.
     */
    private long fileSize;
    private String fileUrl;
    /**
     * Separate from fileUrl; nothing here derives one from the other, so each must be set on its
     * own.
     */
    private String thumbFileUrl;
    /**
     * width and height are plain ints with no unit or range check.
     */
    private int width;
    private int height;
    private String messageForShow;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getThumbFileUrl() {
        return thumbFileUrl;
    }

    public void setThumbFileUrl(String thumbFileUrl) {
        this.thumbFileUrl = thumbFileUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMessageForShow() {
        return messageForShow;
    }

    public void setMessageForShow(String messageForShow) {
        this.messageForShow = messageForShow;
    }
}
