package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Options for the area filter of the case search, found by a keyword.
 */
public class CaseFilterAreaVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<WisdomSearchResultFilterLawBean.ChildBean> area;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getArea() {
            return area;
        }

        public void setArea(List<WisdomSearchResultFilterLawBean.ChildBean> area) {
            this.area = area;
        }
    }
}
