/*
 * Shares its shape with SearchAreaResultVO: body holds one list, named cause here, of
 * SearchFileRecommendVO entries, so code written for one reply's items can read the other's.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Causes of action matching a keyword.
 */
public class SearchCaseResultVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * cause is null until set, so an empty match and a missing list are distinct states.
         */
        private List<SearchFileRecommendVO> cause;

        public List<SearchFileRecommendVO> getCause() {
            return cause;
        }

        public void setCause(List<SearchFileRecommendVO> cause) {
            this.cause = cause;
        }
    }
}
