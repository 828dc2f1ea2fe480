/*
 * Reply whose body is a list of folder groups, each BodyBean holding a folder name, a count and
 * its entries as MyCollectDetailListVO.BodyBean items, so search hits use the same item type as
 * that detail list.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The user's collections matching a keyword, grouped by folder.
 */
public class SearchCollectListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One folder: its name, the number of hits and the hits themselves.
     */
    public static class BodyBean {

        private String dirName;
        /**
         * reportCount is stored apart from the list, so nothing keeps it equal to the list's size;
         * a count of 5 can sit next to a list of 3 entries.
         */
        private int reportCount;
        private List<MyCollectDetailListVO.BodyBean> compositeListVOList;

        public String getDirName() {
            return dirName;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public int getReportCount() {
            return reportCount;
        }

        public void setReportCount(int reportCount) {
            this.reportCount = reportCount;
        }

        public List<MyCollectDetailListVO.BodyBean> getCompositeListVOList() {
            return compositeListVOList;
        }

        public void setCompositeListVOList(List<MyCollectDetailListVO.BodyBean> compositeListVOList) {
            this.compositeListVOList = compositeListVOList;
        }
    }
}
