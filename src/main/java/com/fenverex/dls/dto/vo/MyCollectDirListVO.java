/*
 * Holds a list of collection folders, each with an id, name, description and count, plus an
 * isSelect flag that is set and read through setSelect and isSelect.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class MyCollectDirListVO extends BaseVO{

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * The count is a string, so callers must parse it before doing math, and a non-numeric
         * value makes Integer.parseInt throw NumberFormatException.
         */
        private String collectCount;
        private String dirDesc;
        private String dirId;
        private String dirName;
        /**
         * Starts as false; together with isSelect and setSelect it forms a bean property named
         * select.
         */
        private boolean isSelect;

        public String getCollectCount() {
            return collectCount;
        }

        public String getDirDesc() {
            return dirDesc;
        }

        public String getDirId() {
            return dirId;
        }

        public String getDirName() {
            return dirName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public void setDirDesc(String dirDesc) {
            this.dirDesc = dirDesc;
        }

        public void setDirId(String dirId) {
            this.dirId = dirId;
        }

        public void setDirName(String dirName) {
            this.dirName = dirName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
