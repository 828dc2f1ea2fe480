/*
 * Holds one page of brand search results: the body carries paging numbers, a query id, sort
 * settings and a list of trademark items. Each item stores application and registration data as
 * strings, a design description, a picture URL and forward URL, co-owner names as two lists and an
 * isCollect string. The class computes nothing, so totalPage, pageNo, pageSize and totalCount are
 * only as consistent as the values put into them, and body and data stay null until set.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;

import java.util.List;

public class BrandTypeVO extends BaseVO {

    /**
     * The only payload field added to BaseVO's inherited members.
     */
    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {
        /**
         * The four paging ints are not checked against each other: totalCount 45 with pageSize 20
         * needs totalPage 3 (45 / 20 rounded up), yet a stored 2 would be kept just the same. All
         * read 0 when unset, so pageSize must be checked before anyone divides by it.
         */
        private int totalPage;
        private int pageNo;
        private int pageSize;
        /**
         * Kept as an opaque string; nothing here builds or checks it.
         */
        private String queryId;
        private int totalCount;
        /**
         * sortOrder and sortField are free strings, not enums, so any value, null included, is
         * accepted.
         */
        private String sortOrder;
        private String sortField;
        /**
         * Null until set; an empty list alongside a totalCount above zero is not rejected here.
         */
        private List<ItemBean> data;

        public List<ItemBean> getData() {
            return data;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getSortField() {
            return sortField;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setData(List<ItemBean> data) {
            this.data = data;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class ItemBean {

            /**
             * Number and date are both strings, so dates are never parsed, and sorting on
             * applicationDate would compare text.
             */
            private String applicationNo;
            private String applicationDate;
            /**
             * The code and its display name are stored separately, so nothing keeps them in step
             * if only one is changed.
             */
            private String interClassification;
            private String interClassificationName;
            /**
             * Same split as the classification: the type code and the type name are set
             * independently.
             */
            private String trademarkType;
            private String trademarkTypeName;
            /**
             * trademarkId, applicationNo and registerNo are separate fields; the class sets no
             * rule linking them.
             */
            private String trademarkId;
            private String trademarkName;
            private String registerNo;
            private String registrantChineseName;
            private String trademarkStatus;
            private String trademarkDesignDesc;
            private String trademarkPictureUrl;
            private String forwardUrl;
            /**
             * The Chinese and English co-owner lists are independent; their lengths and positions
             * are not tied together.
             */
            private List<String> coOwnerChineseName;
            private List<String> coOwnerEnglishName;

            /**
             * A String rather than a boolean, so readers decide how to interpret its values and
             * must allow for null.
             */
            private String isCollect;

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getApplicationNo() {
                return applicationNo;
            }

            /**
             * Returns the stored list itself, so edits made through the result change this item.
             */
            public List<String> getCoOwnerChineseName() {
                return coOwnerChineseName;
            }

            public List<String> getCoOwnerEnglishName() {
                return coOwnerEnglishName;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public String getInterClassification() {
                return interClassification;
            }

            public String getInterClassificationName() {
                return interClassificationName;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getRegisterNo() {
                return registerNo;
            }

            public String getRegistrantChineseName() {
                return registrantChineseName;
            }

            public String getTrademarkDesignDesc() {
                return trademarkDesignDesc;
            }

            public String getTrademarkId() {
                return trademarkId;
            }

            public String getTrademarkName() {
                return trademarkName;
            }

            public String getTrademarkPictureUrl() {
                return trademarkPictureUrl;
            }

            public String getTrademarkStatus() {
                return trademarkStatus;
            }

            public String getTrademarkType() {
                return trademarkType;
            }

            public String getTrademarkTypeName() {
                return trademarkTypeName;
            }

            public void setApplicationDate(String applicationDate) {
                this.applicationDate = applicationDate;
            }

            public void setApplicationNo(String applicationNo) {
                this.applicationNo = applicationNo;
            }

            public void setCoOwnerChineseName(List<String> coOwnerChineseName) {
                this.coOwnerChineseName = coOwnerChineseName;
            }

            public void setCoOwnerEnglishName(List<String> coOwnerEnglishName) {
                this.coOwnerEnglishName = coOwnerEnglishName;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public void setInterClassification(String interClassification) {
                this.interClassification = interClassification;
            }

            public void setInterClassificationName(String interClassificationName) {
                this.interClassificationName = interClassificationName;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setRegisterNo(String registerNo) {
                this.registerNo = registerNo;
            }

            public void setRegistrantChineseName(String registrantChineseName) {
                this.registrantChineseName = registrantChineseName;
            }

            public void setTrademarkDesignDesc(String trademarkDesignDesc) {
                this.trademarkDesignDesc = trademarkDesignDesc;
            }

            public void setTrademarkId(String trademarkId) {
                this.trademarkId = trademarkId;
            }

            public void setTrademarkName(String trademarkName) {
                this.trademarkName = trademarkName;
            }

            public void setTrademarkPictureUrl(String trademarkPictureUrl) {
                this.trademarkPictureUrl = trademarkPictureUrl;
            }

            public void setTrademarkStatus(String trademarkStatus) {
                this.trademarkStatus = trademarkStatus;
            }

            public void setTrademarkType(String trademarkType) {
                this.trademarkType = trademarkType;
            }

            public void setTrademarkTypeName(String trademarkTypeName) {
                this.trademarkTypeName = trademarkTypeName;
            }
        }
    }
}
