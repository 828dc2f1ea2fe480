package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Options for the cause filter of the case search, found by a keyword.
 */
public class CaseFilterCauseVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<WisdomSearchResultFilterLawBean.ChildBean> cause;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getCause() {
            return cause;
        }

        public void setCause(List<WisdomSearchResultFilterLawBean.ChildBean> cause) {
            this.cause = cause;
        }
    }
}
