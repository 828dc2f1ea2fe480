/*
 * Carries one quoted law passage and its details in a body object on top of BaseVO: the law id and
 * title, the text, its level, publisher, timeliness, and publish and active dates. Every value,
 * dates included, is a plain string stored as given, so any parsing or formatting is left to the
 * code that reads it.
 */
package com.fenverex.dls.dto.vo;

public class LawQuoteWindowVO extends BaseVO {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so instances need no outer LawQuoteWindowVO; each field starts as null.
     */
    public static class BodyBean {
        /**
         * Held as a string rather than a date type, so no format is enforced when it is set.
         */
        private String activeDate;
        private String lawId;
        private String levelName;
        private String publishDate;
        private String publisherName;
        private String text;
        /**
         * Kept as a string separate from text; the two are never combined in this class.
         */
        private String tiao;
        private String timeLinessType;
        private String title;

        public String getActiveDate() {
            return activeDate;
        }

        public String getLawId() {
            return lawId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public String getText() {
            return text;
        }

        public String getTiao() {
            return tiao;
        }

        public String getTimeLinessType() {
            return timeLinessType;
        }

        public String getTitle() {
            return title;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTiao(String tiao) {
            this.tiao = tiao;
        }

        public void setTimeLinessType(String timeLinessType) {
            this.timeLinessType = timeLinessType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
