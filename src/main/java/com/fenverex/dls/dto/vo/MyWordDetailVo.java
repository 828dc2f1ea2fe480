/*
 * Wraps a single detail record as the body of a BaseVO response. WordDetail holds one posted
 * item's text and author fields, with its comments as a list of WordDetailListVO, which is used
 * here only as an element type.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class MyWordDetailVo extends BaseVO {
    /**
     * Null until setBody is called.
     */
    private WordDetail body;

    public WordDetail getBody() {
        return body;
    }

    public void setBody(WordDetail body) {
        this.body = body;
    }

    /**
     * Non-static inner class, so each WordDetail is tied to a MyWordDetailVo instance and must be
     * created as outer.new WordDetail(); it cannot be built from a static context alone.
     */
    public class WordDetail {
        private String avatar;
        /**
         * totalComment is a separate int, so it need not match commentList.size(); nothing here
         * keeps the two in step.
         */
        private List<WordDetailListVO> commentList;
        private String content;
        private String messageId;
        private String name;
        private long publishTime;
        private int totalComment;
        private String userId;
        /**
         * The field isSession gives the JavaBeans property session, read by isSession() and
         * written by setSession(boolean).
         */
        private boolean isSession;

        public String getAvatar() {
            return avatar;
        }

        public List<WordDetailListVO> getCommentList() {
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

        public long getPublishTime() {
            return publishTime;
        }

        public int getTotalComment() {
            return totalComment;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSession() {
            return isSession;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCommentList(List<WordDetailListVO> commentList) {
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

        /**
         * The parameter is named session, not isSession, so the plain assignment reaches the field
         * without this.
         */
        public void setSession(boolean session) {
            isSession = session;
        }

        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
