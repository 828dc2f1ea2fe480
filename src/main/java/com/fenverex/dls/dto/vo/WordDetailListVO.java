/*
 * Holds one message with its author name and avatar, its content, a numeric publish time, a
 * comment total and a list of ItemWordDetailPage comments. Unlike several other beans here it
 * extends nothing, so it has no inherited members.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class WordDetailListVO {

    private String messageId;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public List<ItemWordDetailPage> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    /**
     * publishTime is a long, so an unset value reads 0, while totalComment is a String and may be
     * null or non-numeric.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public String getTotalComment() {
        return totalComment;
    }

    /**
     * A primitive flag that stays false unless setTempAdd(true) is called.
     */
    public boolean isTempAdd() {
        return tempAdd;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentList(List<ItemWordDetailPage> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setTempAdd(boolean tempAdd) {
        this.tempAdd = tempAdd;
    }

    public void setTotalComment(String totalComment) {
        this.totalComment = totalComment;
    }

    private String avatar;
    private String content;
    private long publishTime;
    private boolean tempAdd;
    private String totalComment;
    private List<ItemWordDetailPage> commentList;

}
