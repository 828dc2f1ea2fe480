/*
 * Holds one message as displayed: its id, a name and avatar, the content, a publish time, a cover
 * name and a tempAdd flag. Each accessor reads or writes one field with no conversion.
 */
package com.fenverex.dls.dto.vo;

public class ItemWordDetailPage {
    private String messageId;
    private String name;
    private String avatar;
    private String content;
    /**
     * A long, read and written as-is; the class does no conversion, and an unset time reads 0.
     */
    private long publishTime;
    private String coverName;
    /**
     * Primitive boolean, so it reads false until setTempAdd(true) is called.
     */
    private boolean tempAdd;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCoverName() {
        return coverName;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public boolean isTempAdd() {
        return tempAdd;
    }

    public void setAvatar( String avatar ) {
        this.avatar = avatar;
    }

    public void setContent( String content ) {
        this.content = content;
    }

    public void setCoverName( String coverName ) {
        this.coverName = coverName;
    }

    public void setMessageId( String messageId ) {
        this.messageId = messageId;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPublishTime( long publishTime ) {
        this.publishTime = publishTime;
    }

    public void setTempAdd( boolean tempAdd ) {
        this.tempAdd = tempAdd;
    }
}
