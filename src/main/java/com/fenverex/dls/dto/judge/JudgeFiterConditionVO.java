/*
 * Holds a filter-condition response: a BaseVO subclass whose body carries four lists of
 * WisdomSearchResultFilterLawBean.ChildBean entries, grouped as area, cause, court level and law
 * firms. The class only stores and returns references and does no copying, validation or
 * defaulting, so every list is null until its setter runs.
 */
package com.fenverex.dls.dto.judge;

import com.fenverex.dls.dto.vo.BaseVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;

import java.util.List;

public class JudgeFiterConditionVO extends BaseVO {

    /**
     * Null until setBody is called, so callers reading the lists must check it first.
     */
    private BodyBean body;

    /**
     * Nested and static, so it can be created without an outer instance; all four lists share the
     * same element type.
     */
    public static class BodyBean {
        private List<WisdomSearchResultFilterLawBean.ChildBean>  area;
        private List<WisdomSearchResultFilterLawBean.ChildBean>  cause;
        private List<WisdomSearchResultFilterLawBean.ChildBean>  courtlevel;
        private List<WisdomSearchResultFilterLawBean.ChildBean>  lawFirms;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getArea() {
            return area;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getCause() {
            return cause;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getCourtlevel() {
            return courtlevel;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getLawFirms() {
            return lawFirms;
        }

        public void setArea(List<WisdomSearchResultFilterLawBean.ChildBean> area) {
            this.area = area;
        }

        public void setCause(List<WisdomSearchResultFilterLawBean.ChildBean> cause) {
            this.cause = cause;
        }

        public void setCourtlevel(List<WisdomSearchResultFilterLawBean.ChildBean> courtlevel) {
            this.courtlevel = courtlevel;
        }

        public void setLawFirms(List<WisdomSearchResultFilterLawBean.ChildBean> lawFirms) {
            this.lawFirms = lawFirms;
        }
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }
}
