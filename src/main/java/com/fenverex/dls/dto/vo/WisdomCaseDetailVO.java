/*
 * Holds one case's full view inside a body, with the outer class extending BaseVO. BodyBean groups
 * three parts that arrive together but are filled separately: the case itself as a CaseDetailBean,
 * the reader's licence state as a LicenseInfoBean, and a list of RelatedCaseListBean entries.
 * CaseDetailBean in turn nests DocResultBean entries for the labelled sections of the decision.
 * Every class here only stores values through getters and setters, so each part and each list can
 * be null when the source left it out.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A case in detail, with related cases and the reader's licence state.
 */
public class WisdomCaseDetailVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Each of these three parts may be null on its own. Check caseDetail before reading the
         * case, because licenseInfo and relatedCaseList are separate fields that do not depend on
         * it.
         */
        private CaseDetailBean caseDetail;
        /**
         * WisdomLawDetailVO uses the same LicenseInfoBean type for its reader licence state, so a
         * change to that type affects both views.
         */
        private LicenseInfoBean licenseInfo;
        /**
         * Entries carry an id and summary fields, not a nested CaseDetailBean, so the full related
         * case is not part of this object.
         */
        private List<RelatedCaseListBean> relatedCaseList;

        public CaseDetailBean getCaseDetail() {
            return caseDetail;
        }

        public void setCaseDetail(CaseDetailBean caseDetail) {
            this.caseDetail = caseDetail;
        }

        public LicenseInfoBean getLicenseInfo() {
            return licenseInfo;
        }

        public void setLicenseInfo(LicenseInfoBean licenseInfo) {
            this.licenseInfo = licenseInfo;
        }

        public List<RelatedCaseListBean> getRelatedCaseList() {
            return relatedCaseList;
        }

        public void setRelatedCaseList(List<RelatedCaseListBean> relatedCaseList) {
            this.relatedCaseList = relatedCaseList;
        }

        /**
         * The case: text fields, judges, cited articles and the decision's sections (docResult); publicityType "200" marks a case not made public; isCollect is "1" when collected.
         */
        public static class CaseDetailBean {

            private String title;
            /**
             * caseNumber and courtName are free strings; no format is checked here.
             */
            private String caseNumber;
            private String courtName;
            private String causeName;
            private String trialTypeName;
            /**
             * Dates are kept as the strings given; nothing here parses or orders them.
             */
            private String judgementDate;
            /**
             * judgementTypeId is held as a string id beside the name fields, and no mapping from
             * id to name lives in this class.
             */
            private String judgementTypeId;
            private String publicityType;
            private String publicityName;
            /**
             * judges and relatedArticles are plain string lists that are null until set. The
             * setters keep the list passed in rather than a copy.
             */
            private List<String> judges;
            private List<String> relatedArticles;
            /**
             * docResult keeps its sections in list order, each one a label and a text; the class
             * does not sort or merge them.
             */
            private List<DocResultBean> docResult;
            private String forwardUrl;
            /**
             * Held as a string, not a boolean, so tests must compare it with a string value rather
             * than read it as true or false.
             */
            private String isCollect;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getCauseName() {
                return causeName;
            }

            public void setCauseName(String causeName) {
                this.causeName = causeName;
            }

            public String getTrialTypeName() {
                return trialTypeName;
            }

            public void setTrialTypeName(String trialTypeName) {
                this.trialTypeName = trialTypeName;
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

            public List<String> getJudges() {
                return judges;
            }

            public void setJudges(List<String> judges) {
                this.judges = judges;
            }

            public List<String> getRelatedArticles() {
                return relatedArticles;
            }

            public void setRelatedArticles(List<String> relatedArticles) {
                this.relatedArticles = relatedArticles;
            }

            public List<DocResultBean> getDocResult() {
                return docResult;
            }

            public void setDocResult(List<DocResultBean> docResult) {
                this.docResult = docResult;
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

            /**
             * One section of the decision: a label and a body text, both strings that may be null.
             */
            public static class DocResultBean {

                private String label;
                private String text;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        public static class RelatedCaseListBean {

            /**
             * id is the handle for a related case. The other fields repeat a subset of
             * CaseDetailBean's fields, with the same string types.
             */
            private String id;
            private String title;
            private String caseNumber;
            private String courtName;
            private String judgementDate;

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
        }
    }
}
