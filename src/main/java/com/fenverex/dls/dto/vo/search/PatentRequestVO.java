/*
 * Carries the patent search request: beginYear and endYear as strings and seven string lists,
 * namely inventorArr, keywords, regionIdArr, titleArr, belongerArr, ipcArr and patentTypeArr.
 * Values are stored as given, with no parsing, range check or copying, and each field is null
 * until its setter runs.
 */
package com.fenverex.dls.dto.vo.search;

import java.util.List;

public class PatentRequestVO {

    /**
     * The years are strings, so no numeric check applies: a beginYear later than endYear, or a
     * value that is not a number, is stored unchanged.
     */
    private String beginYear;
    private String endYear;
    private List<String> inventorArr;
    private List<String> keywords;
    /**
     * Region ids are plain strings, like the other lists, and nothing checks that they exist.
     */
    private List<String> regionIdArr;
    private List<String> titleArr;
    private List<String> belongerArr;
    private List<String> ipcArr;
    private List<String> patentTypeArr;

    public String getBeginYear() {
        return beginYear;
    }

    public List<String> getBelongerArr() {
        return belongerArr;
    }

    public String getEndYear() {
        return endYear;
    }

    public List<String> getInventorArr() {
        return inventorArr;
    }

    public List<String> getIpcArr() {
        return ipcArr;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getPatentTypeArr() {
        return patentTypeArr;
    }

    public List<String> getRegionIdArr() {
        return regionIdArr;
    }

    public List<String> getTitleArr() {
        return titleArr;
    }

    public void setBeginYear(String beginYear) {
        this.beginYear = beginYear;
    }

    public void setBelongerArr(List<String> belongerArr) {
        this.belongerArr = belongerArr;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setInventorArr(List<String> inventorArr) {
        this.inventorArr = inventorArr;
    }

    public void setIpcArr(List<String> ipcArr) {
        this.ipcArr = ipcArr;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setPatentTypeArr(List<String> patentTypeArr) {
        this.patentTypeArr = patentTypeArr;
    }

    public void setRegionIdArr(List<String> regionIdArr) {
        this.regionIdArr = regionIdArr;
    }

    public void setTitleArr(List<String> titleArr) {
        this.titleArr = titleArr;
    }
}
