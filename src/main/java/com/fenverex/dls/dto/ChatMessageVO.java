/*
 * Holds the fields of one chat message: text, sender name, photo, time, thumbnail path and
 * original path, plus two int codes, itemType and fileType, each behind a plain getter and setter.
 */
package com.fenverex.dls.dto;

public class ChatMessageVO {
    private String msg;
    private String name;
    /**
     * itemType and fileType are plain ints with no named constants here, so both read 0 when never
     * set and accept any int.
     */
    private int itemType;
    private String photo;
    /**
     * time is a string, so no date parsing or ordering happens in this class.
     */
    private String time;
    /**
     * thumbPath and originPath are independent; setting one does not fill in the other.
     */
    private String thumbPath;
    private String originPath;
    private int fileType;

    public int getFileType() {
        return fileType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getOriginPath() {
        return originPath;
    }

    public String getPhoto() {
        return photo;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getTime() {
        return time;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
