/*
 * Holds one page of case search results inside a body, with the outer class extending BaseVO.
 * BodyBean pairs a query id and a total with the list of ResultListBean entries, and each entry
 * nests a list of WordBean keyword counts. Each entry also has two booleans, show and read, which
 * start false unless set.
 */
package com.fenverex.dls.dto.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of case search results.
 */
public class WisdomCaseListVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String queryId;
        /**
         * total is an int kept apart from resultList, so it need not equal resultList.size(), and
         * it reads 0 when unset.
         */
        private int total;
        /**
         * The list is null, not empty, when unset, so a page with no results needs a null check as
         * well as an empty check.
         */
        private List<ResultListBean> resultList;

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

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

        /**
         * One case. title and summary carry <font> tags; isCollect is "1" when collected; publicityType "200" marks a case not made public (publicityName gives the reason); caseIdList lists related cases.
         */
        public static class ResultListBean {

            private String id;
            /**
             * title and summary hold markup as text and are stored unchanged, so any tag handling
             * is up to the code that reads them.
             */
            private String title;
            private String summary;
            private String caseNumber;
            private String courtName;
            private String judgementDate;
            private String judgementTypeId;
            /**
             * referLevelId and referLevelName come as a pair of strings, and nothing here keeps
             * them in step.
             */
            private String referLevelId;
            private String referLevelName;
            private String publicityType;
            private String publicityName;
            /**
             * forwardUrl and isCollect mirror the same fields in WisdomCaseDetailVO's
             * CaseDetailBean and have the same string types.
             */
            private String forwardUrl;
            private String isCollect;
            /**
             * Unlike the other list fields, this one is typed as ArrayList rather than List.
             * setCaseIdList therefore accepts only an ArrayList, and a caller holding another List
             * must copy it first.
             */
            private ArrayList<String> caseIdList;
            /**
             * Per-case keyword counts: each WordBean pairs a keyword with a count, and the list
             * keeps the order it was given.
             */
            private List<WordBean> keywordFreqs;
            /**
             * show and read are primitive booleans, so they read false until set; unlike the
             * string isCollect, they need no string comparison.
             */
            private boolean show;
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

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCaseNumber() {
                return caseNumber;
            }

            public void setCaseNumber(String caseNumber) {
                this.caseNumber = caseNumber;
            }

            public String getCourtName() {
                return courtName;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            public String getJudgementDate() {
                return judgementDate;
            }

            public void setJudgementDate(String judgementDate) {
                this.judgementDate = judgementDate;
            }

            public String getJudgementTypeId() {
                return judgementTypeId;
            }

            public void setJudgementTypeId(String judgementTypeId) {
                this.judgementTypeId = judgementTypeId;
            }

            public String getReferLevelId() {
                return referLevelId;
            }

            public void setReferLevelId(String referLevelId) {
                this.referLevelId = referLevelId;
            }

            public String getReferLevelName() {
                return referLevelName;
            }

            public void setReferLevelName(String referLevelName) {
                this.referLevelName = referLevelName;
            }

            public String getPublicityType() {
                return publicityType;
            }

            public void setPublicityType(String publicityType) {
                this.publicityType = publicityType;
            }

            public String getPublicityName() {
                return publicityName;
            }

            public void setPublicityName(String publicityName) {
                this.publicityName = publicityName;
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

            public ArrayList<String> getCaseIdList() {
                return caseIdList;
            }

            public void setCaseIdList(ArrayList<String> caseIdList) {
                this.caseIdList = caseIdList;
            }

            public List<WordBean> getKeywordFreqs() {
                return keywordFreqs;
            }

            public void setKeywordFreqs(List<WordBean> keywordFreqs) {
                this.keywordFreqs = keywordFreqs;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public boolean isRead() {
                return read;
            }

            public void setRead(boolean read) {
                this.read = read;
            }

            /**
             * WordBean is nested in ResultListBean, so code outside names it
             * WisdomCaseListVO.BodyBean.ResultListBean.WordBean.
             */
            public static class WordBean {

                private String keyword;
                /**
                 * A primitive int, so a count missing from the source reads 0, the same as a real
                 * zero.
                 */
                private int count;

                public String getKeyword() {
                    return keyword;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
