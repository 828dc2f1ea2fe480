/*
 * Reply for an area search: body holds one list named area of SearchFileRecommendVO entries, the
 * same element type SearchCaseResultVO uses for causes.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Areas matching a keyword.
 */
public class SearchAreaResultVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * area stays null, not empty, until set.
         */
        private List<SearchFileRecommendVO> area;

        public List<SearchFileRecommendVO> getArea() {
            return area;
        }

        public void setArea(List<SearchFileRecommendVO> area) {
            this.area = area;
        }
    }
}
