/*
 * Pairs a newsId with an int likeNumber; both fields are public and reassignable after
 * construction.
 */
package com.fenverex.dls.event;

public class PointLikeSuccessEvent {
    public String newsId;
    public int likeNumber;

    public PointLikeSuccessEvent(String newsId, int likeNumber) {
        this.newsId = newsId;
        this.likeNumber = likeNumber;
    }
}
