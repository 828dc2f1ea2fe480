/*
 * Holds one page of list results as a plain bean: a body with a total count and a list of entries,
 * each entry carrying text fields, two links, a publish time string and three flags. Values move
 * in and out only through the getters and setters; nothing is computed or checked, so lists and
 * strings are the same references the caller set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Adds only body to the members inherited from BaseVO; body stays null until setBody runs, so
 * callers must check it before reading total or resultList.
 */
public class WisdomPointListVO extends BaseVO {

    private BodyBean body;
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * A primitive int, so it reads 0 when never set, which looks the same as a real count of
         * zero.
         */
        private int total;

        /**
         * Null until set, so an absent list and an empty list are different states here.
         */
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {
            private String viewpintId;
            private String title;
            private String forwardUrl;
            private String forwardPictureUrl;
            private String summary;
            private String author;
            private String publishTime;
            /**
             * Under JavaBeans naming the accessors isRead/setRead expose this as a property called
             * read, and isShow/setShow as show, so mapping by accessors uses those names, not the
             * field names.
             */
            private boolean isRead;
            private boolean isShow;
            /**
             * Unlike the two boolean flags this one is a String, so no true or false meaning is
             * enforced and null is possible.
             */
            private String isCollect;

            public String getViewpintId() {
                return viewpintId;
            }

            public void setViewpintId(String viewpintId) {
                this.viewpintId = viewpintId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public String getForwardPictureUrl() {
                return forwardPictureUrl;
            }

            public void setForwardPictureUrl(String forwardPictureUrl) {
                this.forwardPictureUrl = forwardPictureUrl;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public boolean isRead() {
                return isRead;
            }

            public void setRead(boolean isRead) {
                this.isRead = isRead;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
