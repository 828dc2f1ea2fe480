/*
 * Holds one executive document as it arrives in a response. The outer class extends BaseVO and
 * adds a single body. BodyBean carries the document's fields through plain getters and setters.
 * Nothing is computed here: each accessor reads or writes one field, so values come only from the
 * setters or from whatever fills the fields directly.
 */
package com.fenverex.dls.dto.vo;

/**
 * An executive document in detail.
 */
public class SearchExecutiveDetailVO extends BaseVO {

    /**
     * Null until set, so readers of getBody must handle a missing body before they reach any
     * document field.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The document: number (pNo), organisation, date, text and share link; showPayPage when the text is cut for non-members.
     */
    public static class BodyBean {

        private String apId;
        private String title;
        /**
         * The accessors keep this field's lower-case p (getpNo, not getPNo). Under JavaBean
         * naming, getPNo would give the property PNo, so these names are the ones that map to pNo.
         */
        private String pNo;
        private String pOrganization;
        private String pDate;
        private String content;
        private String forwardUrl;
        /**
         * A primitive int, so it reads 0, not null, when never set.
         */
        private int totalWords;
        /**
         * collect and showPayPage are primitive booleans, so both read false unless a setter
         * changes them.
         */
        private boolean collect;
        private boolean showPayPage;

        public String getApId() {
            return apId;
        }

        public void setApId(String apId) {
            this.apId = apId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getpNo() {
            return pNo;
        }

        public void setpNo(String pNo) {
            this.pNo = pNo;
        }

        public String getpOrganization() {
            return pOrganization;
        }

        public void setpOrganization(String pOrganization) {
            this.pOrganization = pOrganization;
        }

        public String getpDate() {
            return pDate;
        }

        public void setpDate(String pDate) {
            this.pDate = pDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public int getTotalWords() {
            return totalWords;
        }

        public void setTotalWords(int totalWords) {
            this.totalWords = totalWords;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public boolean isShowPayPage() {
            return showPayPage;
        }

        public void setShowPayPage(boolean showPayPage) {
            this.showPayPage = showPayPage;
        }
    }
}
