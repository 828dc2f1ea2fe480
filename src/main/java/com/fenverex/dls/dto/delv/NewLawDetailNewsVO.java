/*
 * Wraps the news list of a new-law special: BaseVO's success flag and message, plus a body list
 * with one entry per news item. Each entry pairs display fields with a comment count, a list of
 * industry names and a read flag. The accessors only store and return references. So body,
 * industryList and any string that is never set read null, and the lists handed out are the stored
 * ones.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * News of a new-law special.
 */
public class NewLawDetailNewsVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One news item; publishDate is in millis, industryList holds the industry names.
     */
    public static class BodyBean {

        private String id;
        private String title;
        private String sourceName;
        /**
         * A boxed Long, unlike the primitive publish dates in the sibling VOs. A value that is
         * never set is null, so unboxing it into a long without a check throws a
         * NullPointerException.
         */
        private Long publishDate;
        private String coverImage;
        /**
         * A primitive int, so an item sent without a comment count reads 0.
         */
        private int commentCount;
        private List<String> industryList;
        /**
         * Starts false for every new entry, and setRead(true) marks the entry as opened.
         */
        private boolean read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public Long getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(Long publishDate) {
            this.publishDate = publishDate;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<String> getIndustryList() {
            return industryList;
        }

        public void setIndustryList(List<String> industryList) {
            this.industryList = industryList;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
