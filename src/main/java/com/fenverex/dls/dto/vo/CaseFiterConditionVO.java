/*
 * Carries five lists of filter options in a BaseVO response. body holds a BodyBean whose
 * documentType, courtlevel, caseType, trialType and referLevels fields all use
 * WisdomSearchResultFilterLawBean.ChildBean as their element type. Because every list shares that
 * type, code that builds filters can handle them the same way; each list starts null and is stored
 * by reference.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class CaseFiterConditionVO extends BaseVO {

    /**
     * Null until set, so getBody() needs a check before any list is read.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built and filled without an outer CaseFiterConditionVO.
     */
    public static class BodyBean {
        private List<WisdomSearchResultFilterLawBean.ChildBean> documentType;
        /**
         * The field and its accessors spell courtlevel with a lower-case l, so mappers match the
         * key courtlevel and not courtLevel.
         */
        private List<WisdomSearchResultFilterLawBean.ChildBean> courtlevel;
        private List<WisdomSearchResultFilterLawBean.ChildBean> caseType;
        private List<WisdomSearchResultFilterLawBean.ChildBean> trialType;
        private List<WisdomSearchResultFilterLawBean.ChildBean> referLevels;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getCaseType() {
            return caseType;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getCourtlevel() {
            return courtlevel;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getDocumentType() {
            return documentType;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getReferLevels() {
            return referLevels;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getTrialType() {
            return trialType;
        }

        /**
         * Each setter keeps the caller's list reference, so later edits to that list change these
         * options.
         */
        public void setCaseType(List<WisdomSearchResultFilterLawBean.ChildBean> caseType) {
            this.caseType = caseType;
        }

        public void setCourtlevel(List<WisdomSearchResultFilterLawBean.ChildBean> courtlevel) {
            this.courtlevel = courtlevel;
        }

        public void setDocumentType(List<WisdomSearchResultFilterLawBean.ChildBean> documentType) {
            this.documentType = documentType;
        }

        public void setReferLevels(List<WisdomSearchResultFilterLawBean.ChildBean> referLevels) {
            this.referLevels = referLevels;
        }

        public void setTrialType(List<WisdomSearchResultFilterLawBean.ChildBean> trialType) {
            this.trialType = trialType;
        }


    }
}
