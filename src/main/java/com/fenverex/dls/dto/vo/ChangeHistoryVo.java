/*
 * Wraps one page of points records in a single body field added to BaseVO; getters return the
 * stored objects and setters replace them with no checks.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * A page of the user's points records.
 */
public class ChangeHistoryVo extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * totalPage reads 0 until set, so an unset count and a count of 0 look the same; data
         * stays null, not empty, until a list is set.
         */
        private int totalPage;
        private List<VipChangeHistoryVO> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<VipChangeHistoryVO> getData() {
            return data;
        }

        public void setData(List<VipChangeHistoryVO> data) {
            this.data = data;
        }
    }
}
