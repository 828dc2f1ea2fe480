/*
 * Carries one page of recommended laws as a body holding a text next-page flag and a list of id
 * and name pairs; setters store, and getters return, the given references unchanged.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A page of recommended laws.
 */
public class WisdomRecommendListVTwoVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * isHasNextPage is "1" while more pages follow.
     */
    public static class BodyBean {

        /**
         * Text, not boolean: "1".equals(isHasNextPage) is true only for "1" and false for null or
         * any other value, e.g. "0" or "true".
         */
        private String isHasNextPage;
        private List<ResultListBean> resultList;

        public String getIsHasNextPage() {
            return isHasNextPage;
        }

        public void setIsHasNextPage(String isHasNextPage) {
            this.isHasNextPage = isHasNextPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {

            /**
             * Id and name are plain text and stay null until set.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
