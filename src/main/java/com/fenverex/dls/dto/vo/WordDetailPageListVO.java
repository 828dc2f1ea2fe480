/*
 * Carries one page of comments as a body holding only a list of ItemWordDetailPage entries, with
 * no page count or more-pages flag.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A page of comments under one reply.
 */
public class WordDetailPageListVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<ItemWordDetailPage> data;

        public List<ItemWordDetailPage> getData() {
            return data;
        }

        public void setData(List<ItemWordDetailPage> data) {
            this.data = data;
        }
    }
}
