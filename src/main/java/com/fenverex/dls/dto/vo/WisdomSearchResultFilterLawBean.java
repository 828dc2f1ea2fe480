/*
 * Groups the filter options for a law search result: four lists of ChildBean options and four date
 * bounds kept as strings, two for release and two for implementation. ChildBean, nested here, is
 * also the option type WisdomSearchResultFilterCaseBean uses for all its lists. Nothing is
 * computed; each value is null, or false for the flag, until set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class WisdomSearchResultFilterLawBean {

    private List<ChildBean> levelList;
    private List<ChildBean> issuerList;
    private List<ChildBean> areaList;
    private List<ChildBean> prescriptionList;
    private String releaseStartDate;
    private String releaseEndDate;

    public List<ChildBean> getAreaList() {
        return areaList;
    }

    /**
     * implementationEndDate is read here although it is declared further down; a field's scope
     * covers the whole class body, so declaration order does not matter.
     */
    public String getImplementationEndDate() {
        return implementationEndDate;
    }

    public String getImplementationStartDate() {
        return implementationStartDate;
    }

    public List<ChildBean> getIssuerList() {
        return issuerList;
    }

    public List<ChildBean> getLevelList() {
        return levelList;
    }

    public List<ChildBean> getPrescriptionList() {
        return prescriptionList;
    }

    public String getReleaseEndDate() {
        return releaseEndDate;
    }

    public String getReleaseStartDate() {
        return releaseStartDate;
    }

    public void setAreaList(List<ChildBean> areaList) {
        this.areaList = areaList;
    }

    public void setImplementationEndDate(String implementationEndDate) {
        this.implementationEndDate = implementationEndDate;
    }

    public void setImplementationStartDate(String implementationStartDate) {
        this.implementationStartDate = implementationStartDate;
    }

    public void setIssuerList(List<ChildBean> issuerList) {
        this.issuerList = issuerList;
    }

    public void setLevelList(List<ChildBean> levelList) {
        this.levelList = levelList;
    }

    public void setPrescriptionList(List<ChildBean> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public void setReleaseEndDate(String releaseEndDate) {
        this.releaseEndDate = releaseEndDate;
    }

    public void setReleaseStartDate(String releaseStartDate) {
        this.releaseStartDate = releaseStartDate;
    }

    /**
     * Like the release dates, these are unchecked strings, so a start after the end is stored as
     * given.
     */
    private String implementationStartDate;
    private String implementationEndDate;

    /**
     * One selectable filter option; being static, it can be created without an instance of the
     * outer class.
     */
    public static class ChildBean {

        /**
         * The setter names its parameter select, so it can assign isSelect without this; as a
         * primitive, it is false until set.
         */
        private boolean isSelect;
        private String id;
        private String name;
        private String type;
        private String textStr;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTextStr() {
            return textStr;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTextStr(String textStr) {
            this.textStr = textStr;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
