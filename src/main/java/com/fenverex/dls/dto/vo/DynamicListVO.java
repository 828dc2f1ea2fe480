/*
 * Carries one page of the news feed as a page count plus a list of DynamicData items, and unlike
 * most replies here it does not extend BaseVO. DynamicData is a flat holder of Strings only, so
 * ids, dates and category codes arrive as text, and any parsing or lookup happens in the caller.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A page of the news feed.
 */
public class DynamicListVO {

    /**
     * totalPage reads 0 until set; data stays null, not empty, until a list is set, so readers
     * should check for null before iterating.
     */
    private int totalPage;
    private List<DynamicData> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DynamicData> getData() {
        return data;
    }

    public void setData(List<DynamicData> data) {
        this.data = data;
    }

    /**
     * One news item; categoryList is the category code (the list shows its name), publishTime a date text.
     */
    public static class DynamicData {

        /**
         * All five fields are Strings that stay null until set; publishTime is never parsed here,
         * and turning the categoryList code into a shown name is left to the caller.
         */
        private String newsId;
        private String title;
        private String pictureUrl;
        private String publishTime;
        private String categoryList;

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

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(String categoryList) {
            this.categoryList = categoryList;
        }
    }
}
