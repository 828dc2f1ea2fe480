/*
 * Carries a grouped law search response as nested plain holders: the top object owns one BodyDTO,
 * which owns a list of ResultDTO groups, and each group owns its own list of law items of the
 * ResultListBean type declared in WisdomLawListVO. Each setter stores the given reference as is
 * and each getter hands back that same reference, so lists are shared, not copied. Every field
 * stays null, 0 or false until it is set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Law search results, grouped by law level.
 */
public class WisdomLawListThreeVO extends BaseVO {

    /**
     * Null until setBody is called, so a caller reading body and then result has to check both
     * levels for null.
     */
    private BodyDTO body;

    public BodyDTO getBody() {
        return body;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    public static class BodyDTO {

        private List<ResultDTO> result;

        public List<ResultDTO> getResult() {
            return result;
        }

        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }

        /**
         * One level group: its name and type, hit total, the loaded laws, the page loaded so far and whether more follow.
         */
        public static class ResultDTO {

            private String type;
            private String name;
            /**
             * The group's hit count is set on its own and is not derived from resultList's size;
             * e.g. total 35 with 10 loaded items leaves 25 not yet loaded.
             */
            private int total;
            private String queryId;
            private int pageNumber;
            /**
             * Primitive, so a group never given this flag reads as having no more pages; nothing
             * here ties it to pageNumber or total.
             */
            private boolean isHaveMore;
            /**
             * Same item type as WisdomLawMoreListVO's resultList, so the items of a next page fit
             * into this same list.
             */
            private List<WisdomLawListVO.BodyBean.ResultBean.ResultListBean> resultList;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getQueryId() {
                return queryId;
            }

            public void setQueryId(String queryId) {
                this.queryId = queryId;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public boolean getIsHaveMore() {
                return isHaveMore;
            }

            public void setIsHaveMore(boolean isHaveMore) {
                this.isHaveMore = isHaveMore;
            }

            public List<WisdomLawListVO.BodyBean.ResultBean.ResultListBean> getResultList() {
                return resultList;
            }

            public void setResultList(List<WisdomLawListVO.BodyBean.ResultBean.ResultListBean> resultList) {
                this.resultList = resultList;
            }
        }
    }
}
