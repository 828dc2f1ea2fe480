/*
 * Wraps a list of related-text entries in a body, with the outer class extending BaseVO; each
 * entry holds a single string.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Texts related to what the user typed (relatedText carries <font> tags).
 */
public class SearchTextListVO extends BaseVO {

    /**
     * The body is a list, not a single object, and it is null until set, so check it before
     * iterating.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        private String relatedText;

        public String getRelatedText() {
            return relatedText;
        }

        public void setRelatedText(String relatedText) {
            this.relatedText = relatedText;
        }
    }
}
