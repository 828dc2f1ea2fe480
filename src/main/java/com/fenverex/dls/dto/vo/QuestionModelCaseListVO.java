/*
 * Reply whose body is a bare list of RelatedCasesBean, one per case, with no page count or total,
 * so nothing here supports paging. Each case is a flat row of seven Strings that stay null until
 * set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Cases related to an AI answer.
 */
public class QuestionModelCaseListVO extends BaseVO {

    private List<RelatedCasesBean> body;

    public List<RelatedCasesBean> getBody() {
        return body;
    }

    public void setBody(List<RelatedCasesBean> body) {
        this.body = body;
    }

    /**
     * One related case.
     */
    public static class RelatedCasesBean {

        /**
         * caseId and caseNo are separate text fields; nothing here requires either to be set or
         * unique across the list.
         */
        private String caseId;
        private String caseNo;
        private String title;
        private String causeName;
        private String courtName;
        /**
         * judgeDate stays text, so ordering cases by it compares strings; that matches date order
         * only if every value uses the same zero-padded format.
         */
        private String judgeDate;
        /**
         * viewPoint holds free text; nothing trims or limits it.
         */
        private String viewPoint;

        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCauseName() {
            return causeName;
        }

        public void setCauseName(String causeName) {
            this.causeName = causeName;
        }

        public String getCourtName() {
            return courtName;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getJudgeDate() {
            return judgeDate;
        }

        public void setJudgeDate(String judgeDate) {
            this.judgeDate = judgeDate;
        }

        public String getViewPoint() {
            return viewPoint;
        }

        public void setViewPoint(String viewPoint) {
            this.viewPoint = viewPoint;
        }
    }
}
