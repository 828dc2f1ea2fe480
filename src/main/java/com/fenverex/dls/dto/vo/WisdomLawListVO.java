/*
 * Declares the law item type used by the grouped search list and the next-page list. The outer
 * WisdomLawListVO, BodyBean and ResultBean hold no fields or methods of their own. They serve only
 * as the nesting path WisdomLawListVO.BodyBean.ResultBean.ResultListBean that other files import.
 * Each item is a flat set of text fields plus a read flag; setters store values as given and
 * getters return them unchanged.
 */
package com.fenverex.dls.dto.vo;

/**
 * Holder of the law search result item type.
 */
public class WisdomLawListVO extends BaseVO {

    /**
     * Has no members; it exists only so that ResultBean, and through it ResultListBean, can be
     * named.
     */
    public static class BodyBean {

        public static class ResultBean {

            /**
             * One law: isCollect is "1" when collected, read marks it as opened in this list.
             */
            public static class ResultListBean {

                /**
                 * Text id of the law; it is not parsed or checked here and stays null until set.
                 */
                private String lawsId;
                private String title;
                private String summary;
                private String publisherName;
                /**
                 * Both dates are kept as text with no parsing, so ordering or comparing them needs
                 * the caller to parse them first.
                 */
                private String publishDate;
                private String activeDate;
                private String timelinessName;
                private String forwardUrl;
                /**
                 * A String, not a boolean, so test it with "1".equals(isCollect); that form gives
                 * false for null, where isCollect.equals("1") would throw a NullPointerException.
                 */
                private String isCollect;
                /**
                 * Defaults to false for every newly built item, so no item counts as read until
                 * setRead(true) is called on it.
                 */
                private boolean read;

                public String getLawsId() {
                    return lawsId;
                }

                public void setLawsId(String lawsId) {
                    this.lawsId = lawsId;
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

                public String getPublisherName() {
                    return publisherName;
                }

                public void setPublisherName(String publisherName) {
                    this.publisherName = publisherName;
                }

                public String getPublishDate() {
                    return publishDate;
                }

                public void setPublishDate(String publishDate) {
                    this.publishDate = publishDate;
                }

                public String getActiveDate() {
                    return activeDate;
                }

                public void setActiveDate(String activeDate) {
                    this.activeDate = activeDate;
                }

                public String getTimelinessName() {
                    return timelinessName;
                }

                public void setTimelinessName(String timelinessName) {
                    this.timelinessName = timelinessName;
                }

                public String getForwardUrl() {
                    return forwardUrl;
                }

                public void setForwardUrl(String forwardUrl) {
                    this.forwardUrl = forwardUrl;
                }

                public String getIsCollect() {
                    return isCollect;
                }

                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
                }

                public boolean isRead() {
                    return read;
                }

                public void setRead(boolean read) {
                    this.read = read;
                }
            }
        }
    }
}
