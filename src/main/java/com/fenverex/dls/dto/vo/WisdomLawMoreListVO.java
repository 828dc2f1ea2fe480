/*
 * Carries one further page for a single law level group: a body with a more-pages flag and the
 * items of that page. The items share the ResultListBean type of WisdomLawListThreeVO's groups, so
 * they can be added to a group's existing list.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The next page of one law level group.
 */
public class WisdomLawMoreListVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Reads false when never set, the same as an explicit last page.
         */
        private boolean isHaveMore;
        private List<WisdomLawListVO.BodyBean.ResultBean.ResultListBean> resultList;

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
