/*
 * Response wrapper whose body is a mixed list. Each BodyBean row is either a news item or a
 * viewpoint, told apart by type. Rows are plain beans whose getters and setters pass values
 * through unchanged, and getBody returns the stored list itself rather than a copy.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Viewpoints and news of a focus topic.
 */
public class FocusDetailPointListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One entry: type "news" or a viewpoint, typeId the id the entry points at, publishDate in millis.
     */
    public static class BodyBean {

        private String id;
        /**
         * Held as free text; nothing here limits it to "news" or a viewpoint value, so any other
         * string passes through.
         */
        private String type;
        private String typeId;
        private String title;
        private String summary;
        private String sourceName;
        /**
         * A primitive long, so an absent date reads as 0, the epoch.
         */
        private long publishDate;
        /**
         * pictureUrl and coverImage are separate fields with no fallback between them; either may
         * be null while the other is set.
         */
        private String pictureUrl;
        private String coverImage;
        /**
         * Stored as text; its form is not validated here.
         */
        private String forwardUrl;
        /**
         * commentCount, likeCount and forwardCount are ints that default to 0, so an unset count
         * looks the same as a real zero.
         */
        private int commentCount;
        private int likeCount;
        private int forwardCount;
        /**
         * Starts false, and only setRead changes it.
         */
        private boolean read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public long getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(long publishDate) {
            this.publishDate = publishDate;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
