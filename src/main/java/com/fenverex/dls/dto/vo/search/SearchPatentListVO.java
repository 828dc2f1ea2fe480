/*
 * Wraps three string lists in a nested BodyBean reached through body; every accessor stores or
 * returns references as given, without copying or checks.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;

import java.util.List;

public class SearchPatentListVO extends BaseVO {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built and filled without an outer SearchPatentListVO; each list
     * stays null until its setter runs.
     */
    public static class BodyBean {
        private List<String> belongerArr;
        private List<String> inventorArr;
        private List<String> titleArr;

        public List<String> getBelongerArr() {
            return belongerArr;
        }

        public List<String> getInventorArr() {
            return inventorArr;
        }

        public List<String> getTitleArr() {
            return titleArr;
        }

        public void setBelongerArr(List<String> belongerArr) {
            this.belongerArr = belongerArr;
        }

        public void setInventorArr(List<String> inventorArr) {
            this.inventorArr = inventorArr;
        }

        public void setTitleArr(List<String> titleArr) {
            this.titleArr = titleArr;
        }
    }
}
