/*
 * Response wrapper with a list of recommended news as BodyBean rows, plain beans with direct
 * accessors. Unlike the focus lists, each row has newsId instead of id and a text publishTime
 * instead of millis, so its date handling differs from theirs.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * News recommended under an article.
 */
public class LawNewsDetailRecommendVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One recommended news item; publishTime is a date-time text, picture the image urls.
     */
    public static class BodyBean {

        private String newsId;
        private String title;
        /**
         * Holds the source as text; nothing here parses it.
         */
        private String sourceBlock;
        private String publishTime;
        /**
         * Defaults to 0 when unset, the same as a real count of zero.
         */
        private int commentCount;
        /**
         * May hold several urls or none. It is null until set, which differs from an empty list.
         */
        private List<String> picture;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceBlock() {
            return sourceBlock;
        }

        public void setSourceBlock(String sourceBlock) {
            this.sourceBlock = sourceBlock;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }
    }
}
