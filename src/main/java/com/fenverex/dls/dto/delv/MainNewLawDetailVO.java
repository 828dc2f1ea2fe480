/*
 * Carries the head of a new-law special in the same nested shape as the focus-topic answer. BaseVO
 * supplies the success flag and message, body holds the special's fields, and body.tabList holds
 * one entry per tab. Each setter stores its argument as given and each getter returns it
 * untouched, with no validation or conversion. References that are never set stay null and numbers
 * stay 0, so callers must null-check body and tabList before reading the tabs.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * A new-law special's head page and its tabs.
 */
public class MainNewLawDetailVO extends BaseVO {

    /**
     * Stays null until setBody runs, whatever the inherited success flag says. The getter returns
     * this same instance, so edits made through it are visible to every holder.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The special; publishDate is in millis, tabList names the tab pages (mouldId picks the page kind).
     */
    public static class BodyBean {

        private String title;
        private String desc;
        private String sourceName;
        /**
         * A primitive long, so a special sent without a publish time reads 0. Here that value
         * cannot be told apart from a real timestamp of 0.
         */
        private long publishDate;
        private String coverImage;
        private String forwardUrl;
        private String forwardPictureUrl;
        /**
         * getTabList returns the stored list itself, not a copy, so changing that list changes
         * this special's tabs.
         */
        private List<TabListBean> tabList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public String getForwardPictureUrl() {
            return forwardPictureUrl;
        }

        public void setForwardPictureUrl(String forwardPictureUrl) {
            this.forwardPictureUrl = forwardPictureUrl;
        }

        public List<TabListBean> getTabList() {
            return tabList;
        }

        public void setTabList(List<TabListBean> tabList) {
            this.tabList = tabList;
        }

        public static class TabListBean {

            /**
             * Both ids are primitive ints and read 0 when they are not set.
             */
            private int tabId;
            private String tabName;
            private int mouldId;

            public int getTabId() {
                return tabId;
            }

            public void setTabId(int tabId) {
                this.tabId = tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public int getMouldId() {
                return mouldId;
            }

            public void setMouldId(int mouldId) {
                this.mouldId = mouldId;
            }
        }
    }
}
