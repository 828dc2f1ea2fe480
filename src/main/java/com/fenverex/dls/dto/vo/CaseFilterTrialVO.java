package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Options for the trial procedure filter of the case search, found by a keyword.
 */
public class CaseFilterTrialVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<WisdomSearchResultFilterLawBean.ChildBean> trialTypeName;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getTrialTypeName() {
            return trialTypeName;
        }

        public void setTrialTypeName(List<WisdomSearchResultFilterLawBean.ChildBean> trialTypeName) {
            this.trialTypeName = trialTypeName;
        }
    }
}
