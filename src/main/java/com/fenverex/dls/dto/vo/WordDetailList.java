/*
 * Carries one page of replies as a body holding the total page count and the list of
 * WordDetailListVO entries for this page.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A page of replies to a consultation message.
 */
public class WordDetailList extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Counts pages, not items; an unset value reads 0, so a test such as page < totalPage is
         * then false for every page.
         */
        private int totalPage;
        private List<WordDetailListVO> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<WordDetailListVO> getData() {
            return data;
        }

        public void setData(List<WordDetailListVO> data) {
            this.data = data;
        }
    }
}
