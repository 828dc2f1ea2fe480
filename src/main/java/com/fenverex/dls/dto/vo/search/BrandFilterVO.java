/*
 * Returns the international classification items used for a brand filter: the body holds one list,
 * and each item has an id, name, remark, classification string, sort number and two long
 * timestamps. The class only stores values and does not sort by interClassificationSort, so any
 * order comes from whoever fills the list.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;

import java.util.List;

public class BrandFilterVO extends BaseVO {

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {

        /**
         * Null until set; a caller building filter choices from it has to handle both null and
         * empty.
         */
        private List<ItemBean> interClassifications;

        public List<ItemBean> getInterClassifications() {
            return interClassifications;
        }

        public void setInterClassifications(List<ItemBean> interClassifications) {
            this.interClassifications = interClassifications;
        }

        public static class ItemBean {
            /**
             * gmtCreate and gmtModified are longs that read 0 when unset; this class fixes no unit
             * for them.
             */
            private long gmtCreate;
            private long gmtModified;
            private String interClassification;
            /**
             * Only stored here; the list keeps the order it was given whatever this value is.
             */
            private int interClassificationSort;
            private String name;
            private String remark;
            /**
             * An int, so it reads 0 when the value is absent.
             */
            private int id;

            public long getGmtCreate() {
                return gmtCreate;
            }

            public long getGmtModified() {
                return gmtModified;
            }

            public String getInterClassification() {
                return interClassification;
            }

            public int getInterClassificationSort() {
                return interClassificationSort;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public int getId() {
                return id;
            }

            public void setGmtCreate(long gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(long gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setInterClassification(String interClassification) {
                this.interClassification = interClassification;
            }

            public void setInterClassificationSort(int interClassificationSort) {
                this.interClassificationSort = interClassificationSort;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
