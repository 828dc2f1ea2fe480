/*
 * Wraps the publisher options of the case search filter in three layers: the BaseVO envelope, then
 * body, then the option list.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Options for the publisher filter of the case search, found by a keyword.
 */
public class CaseFilterPublisherVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Reuses WisdomSearchResultFilterLawBean.ChildBean as its option type, the same type the
         * area and cause filters use. Both body and this list are null until set, so check each
         * one before iterating.
         */
        private List<WisdomSearchResultFilterLawBean.ChildBean> publisherName;

        public List<WisdomSearchResultFilterLawBean.ChildBean> getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(List<WisdomSearchResultFilterLawBean.ChildBean> publisherName) {
            this.publisherName = publisherName;
        }
    }
}
