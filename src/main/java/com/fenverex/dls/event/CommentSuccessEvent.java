/*
 * Holds a newsId and an optional discussId; the one-argument constructor leaves discussId null, so
 * readers must check it.
 */
package com.fenverex.dls.event;

public class CommentSuccessEvent {
    public String newsId;
    public String discussId;

    public CommentSuccessEvent(String newsId) {
        this.newsId = newsId;
    }

    public CommentSuccessEvent(String newsId, String discussId) {
        this.newsId = newsId;
        this.discussId = discussId;
    }
}
