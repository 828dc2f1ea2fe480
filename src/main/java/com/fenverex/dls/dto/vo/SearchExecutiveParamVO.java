/*
 * Holds the executive-document search's filter values as a plain Serializable bean. It has
 * keyword, region, organisation and object lists plus a start and end year, each with one getter
 * and one setter and no checks between them.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The executive-document search's filters; passed between the search pages, so it is Serializable.
 */
public class SearchExecutiveParamVO implements Serializable {

    /**
     * The fields are typed as List, so Java serialization of an instance succeeds only when every
     * list it holds is itself serializable.
     */
    private List<String> keywords;
    /**
     * Years are kept as strings; nothing here parses them or compares startYear with endYear.
     */
    private String startYear;
    private String endYear;
    private List<String> regionNames;
    private List<String> pOrganizations;
    /**
     * pOrganizationIds sits beside pOrganizations as a separate list, and the class does not keep
     * the two aligned in length or order.
     */
    private List<String> pOrganizationIds;
    private List<String> pObjects;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public List<String> getRegionNames() {
        return regionNames;
    }

    public void setRegionNames(List<String> regionNames) {
        this.regionNames = regionNames;
    }

    public List<String> getpOrganizations() {
        return pOrganizations;
    }

    public void setpOrganizations(List<String> pOrganizations) {
        this.pOrganizations = pOrganizations;
    }

    public List<String> getpOrganizationIds() {
        return pOrganizationIds;
    }

    public void setpOrganizationIds(List<String> pOrganizationIds) {
        this.pOrganizationIds = pOrganizationIds;
    }

    public List<String> getpObjects() {
        return pObjects;
    }

    public void setpObjects(List<String> pObjects) {
        this.pObjects = pObjects;
    }
}
