/*
 * Carries the brand search request: four string lists for keywords, classifications, co-owner
 * names and trademark names. Each list is null unless set, and the class does not trim,
 * deduplicate or replace them, so null and empty lists reach the consumer as distinct values.
 */
package com.fenverex.dls.dto.vo.search;

import java.util.List;

public class BrandRequestVO {

    private List<String> keywords;
    private List<String> interClassifications;
    private List<String> coOwnerChineseNameList;
    private List<String> trademarkNameList;

    public List<String> getCoOwnerChineseNameList() {
        return coOwnerChineseNameList;
    }

    public List<String> getInterClassifications() {
        return interClassifications;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getTrademarkNameList() {
        return trademarkNameList;
    }

    public void setCoOwnerChineseNameList(List<String> coOwnerChineseNameList) {
        this.coOwnerChineseNameList = coOwnerChineseNameList;
    }

    public void setInterClassifications(List<String> interClassifications) {
        this.interClassifications = interClassifications;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setTrademarkNameList(List<String> trademarkNameList) {
        this.trademarkNameList = trademarkNameList;
    }
}
