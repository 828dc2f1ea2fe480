/*
 * Wraps two lists of filter options, one for law level and one for timeliness, in a body object on
 * top of what BaseVO carries. Both lists reuse WisdomSearchResultFilterLawBean.ChildBean as their
 * element type.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class LawFiterConditionVO extends BaseVO {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built without an outer instance; both lists stay null until set.
     */
    public static class BodyBean {
        private List<WisdomSearchResultFilterLawBean.ChildBean> lawLevel;
        private List<WisdomSearchResultFilterLawBean.ChildBean> lawTimeliness;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getLawLevel() {
            return lawLevel;
        }

        public List<WisdomSearchResultFilterLawBean.ChildBean> getLawTimeliness() {
            return lawTimeliness;
        }

        public void setLawLevel(List<WisdomSearchResultFilterLawBean.ChildBean> lawLevel) {
            this.lawLevel = lawLevel;
        }

        public void setLawTimeliness(List<WisdomSearchResultFilterLawBean.ChildBean> lawTimeliness) {
            this.lawTimeliness = lawTimeliness;
        }
    }
}
