/*
 * Flat, Serializable bag of filter values: nine string lists plus startYear and endYear as text.
 * It has no BaseVO envelope, and every accessor is a plain get or set of one field with no
 * copying, so lists handed in stay shared with the caller.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing a field changes it and older serialized forms no longer read back. Serializing also
 * needs each list object placed here to be serializable itself.
 */
public class SearchFileParamVO implements Serializable {
    private List<String> causeIds;
    private List<String> causeNames;
    private List<String> docNos;
    private List<String> docTypeIds;
    /**
     * Years are text, not numbers; nothing here parses them or checks that startYear comes no
     * later than endYear, so that falls to the code that fills them.
     */
    private String endYear;
    private List<String> keywords;
    private List<String> proIds;
    private List<String> proLevelIds;
    private List<String> proNames;
    private List<String> regionNames;
    private String startYear;

    public List<String> getCauseIds() {
        return causeIds;
    }

    public List<String> getCauseNames() {
        return causeNames;
    }

    public List<String> getDocNos() {
        return docNos;
    }

    public List<String> getDocTypeIds() {
        return docTypeIds;
    }

    public String getEndYear() {
        return endYear;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getProIds() {
        return proIds;
    }

    public List<String> getProLevelIds() {
        return proLevelIds;
    }

    public List<String> getProNames() {
        return proNames;
    }

    public List<String> getRegionNames() {
        return regionNames;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setCauseIds(List<String> causeIds) {
        this.causeIds = causeIds;
    }

    public void setCauseNames(List<String> causeNames) {
        this.causeNames = causeNames;
    }

    public void setDocNos(List<String> docNos) {
        this.docNos = docNos;
    }

    public void setDocTypeIds(List<String> docTypeIds) {
        this.docTypeIds = docTypeIds;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setProIds(List<String> proIds) {
        this.proIds = proIds;
    }

    public void setProLevelIds(List<String> proLevelIds) {
        this.proLevelIds = proLevelIds;
    }

    public void setProNames(List<String> proNames) {
        this.proNames = proNames;
    }

    public void setRegionNames(List<String> regionNames) {
        this.regionNames = regionNames;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }
}
