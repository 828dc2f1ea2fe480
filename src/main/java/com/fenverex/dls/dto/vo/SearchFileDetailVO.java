/*
 * Envelope for a single detail record: SearchFileDetailVO extends BaseVO and holds one BodyData, a
 * flat record that also nests lists of SearchFileRecommendVO and SearchFileStructureVO. Unlike
 * SearchFileVO.BodyData, this BodyData extends nothing and has no data list, so it carries one
 * item rather than a list of items. Setters store references as given; nothing is copied,
 * defaulted or validated.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The only field beyond BaseVO is body, and getBody returns null until setBody runs.
 */
public class SearchFileDetailVO extends BaseVO{
    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {
        /**
         * A list of names, where each row in SearchFileVO carries a single causeName string; code
         * moving values between the two shapes has to convert explicitly.
         */
        private List<String> causeNames;
        private String docNo;
        private String forwardUrl;
        /**
         * Field isCollect, accessors isCollect()/setCollect: field-based mapping uses the key
         * isCollect, accessor-based mapping the property collect.
         */
        private boolean isCollect;
        private String pdId;
        private String proDate;
        private String proName;
        /**
         * Both nested lists stay null until set, so a caller iterating them must guard against
         * null as well as empty.
         */
        private List<SearchFileRecommendVO> recommendInfos;
        private boolean showPayPage;
        private List<SearchFileStructureVO> structuredContents;
        private String title;
        /**
         * Primitive int, so 0 when never set.
         */
        private int totalWords;

        public List<String> getCauseNames() {
            return causeNames;
        }

        public String getDocNo() {
            return docNo;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public String getPdId() {
            return pdId;
        }

        public String getProDate() {
            return proDate;
        }

        public String getProName() {
            return proName;
        }

        public List<SearchFileRecommendVO> getRecommendInfos() {
            return recommendInfos;
        }

        public List<SearchFileStructureVO> getStructuredContents() {
            return structuredContents;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalWords() {
            return totalWords;
        }

        public boolean isCollect() {
            return isCollect;
        }

        public boolean isShowPayPage() {
            return showPayPage;
        }

        public void setCauseNames(List<String> causeNames) {
            this.causeNames = causeNames;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public void setDocNo(String docNo) {
            this.docNo = docNo;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public void setPdId(String pdId) {
            this.pdId = pdId;
        }

        public void setProDate(String proDate) {
            this.proDate = proDate;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setRecommendInfos(List<SearchFileRecommendVO> recommendInfos) {
            this.recommendInfos = recommendInfos;
        }

        public void setShowPayPage(boolean showPayPage) {
            this.showPayPage = showPayPage;
        }

        public void setStructuredContents(List<SearchFileStructureVO> structuredContents) {
            this.structuredContents = structuredContents;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalWords(int totalWords) {
            this.totalWords = totalWords;
        }
    }
}
