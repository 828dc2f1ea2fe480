/*
 * Pairs a newsId with an int likeNumber; both fields are public and reassignable after
 * construction.
 */
package com.fenverex.dls.event;

public class PointForwordSuccessEvent {
    public String newsId;
    public int likeNumber;

    public PointForwordSuccessEvent(String newsId, int likeNumber) {
        this.newsId = newsId;
        this.likeNumber = likeNumber;
    }
}
