/*
 * Carries one page of patent search results: a body with the total hit count and the patent
 * entries of that page. Each entry is a flat set of text fields, two text lists and a text collect
 * flag. Setters store values and references as given and getters return them unchanged, so nothing
 * here strips markup, parses dates or copies lists.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * A page of patent search results.
 */
public class PatentTypeVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Counts hits across all pages, not the size of data; with 45 hits and, say, 10 per page,
         * data holds 10 items while totalCount stays 45. An unset value reads 0.
         */
        private int totalCount;
        private List<PatentTypeBean> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<PatentTypeBean> getData() {
            return data;
        }

        public void setData(List<PatentTypeBean> data) {
            this.data = data;
        }

        /**
         * One patent; isCollect is "1" when collected, text fields may carry <font> tags.
         */
        public static class PatentTypeBean {

            private String id;
            /**
             * Title and summary may hold <font> markup, so showing them as plain text also shows
             * the tags unless the caller strips them.
             */
            private String title;
            private String summary;
            /**
             * Application and publication numbers are text, so any leading zeros or letters are
             * kept as received.
             */
            private String applyNo;
            /**
             * The three dates are text and are not parsed here; sorting them as strings matches
             * date order only when all of them use one fixed-width format.
             */
            private String applyDate;
            private String publicNo;
            private String publicDate;
            private String authorizationDate;
            private String proposer;
            /**
             * Null until set, which differs from an empty list, so a loop over inventorArr or
             * ipcBigGroup needs a null check first.
             */
            private List<String> inventorArr;
            private List<String> ipcBigGroup;
            private String posterUrl;
            /**
             * Both URLs are stored as text, and their form is not checked here.
             */
            private String forwardUrl;
            /**
             * Compare with "1".equals(isCollect), which is false for null; == on strings compares
             * references, not text.
             */
            private String isCollect;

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

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getApplyNo() {
                return applyNo;
            }

            public void setApplyNo(String applyNo) {
                this.applyNo = applyNo;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public String getPublicNo() {
                return publicNo;
            }

            public void setPublicNo(String publicNo) {
                this.publicNo = publicNo;
            }

            public String getPublicDate() {
                return publicDate;
            }

            public void setPublicDate(String publicDate) {
                this.publicDate = publicDate;
            }

            public String getAuthorizationDate() {
                return authorizationDate;
            }

            public void setAuthorizationDate(String authorizationDate) {
                this.authorizationDate = authorizationDate;
            }

            public String getProposer() {
                return proposer;
            }

            public void setProposer(String proposer) {
                this.proposer = proposer;
            }

            public List<String> getInventorArr() {
                return inventorArr;
            }

            public void setInventorArr(List<String> inventorArr) {
                this.inventorArr = inventorArr;
            }

            public List<String> getIpcBigGroup() {
                return ipcBigGroup;
            }

            public void setIpcBigGroup(List<String> ipcBigGroup) {
                this.ipcBigGroup = ipcBigGroup;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(String posterUrl) {
                this.posterUrl = posterUrl;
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
        }
    }
}
