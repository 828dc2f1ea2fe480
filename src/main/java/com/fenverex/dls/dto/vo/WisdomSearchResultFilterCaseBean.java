/*
 * Groups the filter options for a case search result: eleven lists of the option type declared in
 * WisdomSearchResultFilterLawBean, plus a start and an end date kept as strings. Every list reuses
 * that ChildBean type, so each option carries an id, name, type, display text and a selected flag,
 * and any change to ChildBean reaches all eleven lists. No field is validated or defaulted; each
 * list and date is null until its setter runs.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class WisdomSearchResultFilterCaseBean {
    /**
     * The nested type is named through its outer class because it is declared inside
     * WisdomSearchResultFilterLawBean, not in this file.
     */
    private List<WisdomSearchResultFilterLawBean.ChildBean> areaList;
    private List<WisdomSearchResultFilterLawBean.ChildBean> trialLevelList;

    private List<WisdomSearchResultFilterLawBean.ChildBean> courtLevelList;
    private List<WisdomSearchResultFilterLawBean.ChildBean> caseTypeList;

    private List<WisdomSearchResultFilterLawBean.ChildBean> reasonList; //案由
    private List<WisdomSearchResultFilterLawBean.ChildBean> documentTypeList;  //文书类型
    private List<WisdomSearchResultFilterLawBean.ChildBean> referLevels;  //参考等级
    private List<WisdomSearchResultFilterLawBean.ChildBean> lawyerType;  //律师来源
    private List<WisdomSearchResultFilterLawBean.ChildBean> lawFirmYears;  //律所执业年限
    private List<WisdomSearchResultFilterLawBean.ChildBean> workYears;
    private List<WisdomSearchResultFilterLawBean.ChildBean> lawfirmList;
    /**
     * Both dates are plain strings with no format or order check, so an endDate earlier than
     * startDate is stored as given.
     */
    private String startDate;
    private String endDate;

    /**
     * Getters return the stored list itself, so a caller that edits the returned list also changes
     * what this bean holds.
     */
    public List<WisdomSearchResultFilterLawBean.ChildBean> getAreaList() {
        return areaList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getCaseTypeList() {
        return caseTypeList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getCourtLevelList() {
        return courtLevelList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getDocumentTypeList() {
        return documentTypeList;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getLawFirmYears() {
        return lawFirmYears;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getLawfirmList() {
        return lawfirmList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getLawyerType() {
        return lawyerType;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getReasonList() {
        return reasonList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getReferLevels() {
        return referLevels;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getTrialLevelList() {
        return trialLevelList;
    }

    public List<WisdomSearchResultFilterLawBean.ChildBean> getWorkYears() {
        return workYears;
    }

    /**
     * Setters keep the passed list reference without copying; later changes the caller makes
     * through that reference show up here.
     */
    public void setAreaList(List<WisdomSearchResultFilterLawBean.ChildBean> areaList) {
        this.areaList = areaList;
    }

    public void setCaseTypeList(List<WisdomSearchResultFilterLawBean.ChildBean> caseTypeList) {
        this.caseTypeList = caseTypeList;
    }

    public void setCourtLevelList(List<WisdomSearchResultFilterLawBean.ChildBean> courtLevelList) {
        this.courtLevelList = courtLevelList;
    }

    public void setDocumentTypeList(List<WisdomSearchResultFilterLawBean.ChildBean> documentTypeList) {
        this.documentTypeList = documentTypeList;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLawFirmYears(List<WisdomSearchResultFilterLawBean.ChildBean> lawFirmYears) {
        this.lawFirmYears = lawFirmYears;
    }

    public void setLawfirmList(List<WisdomSearchResultFilterLawBean.ChildBean> lawfirmList) {
        this.lawfirmList = lawfirmList;
    }

    public void setLawyerType(List<WisdomSearchResultFilterLawBean.ChildBean> lawyerType) {
        this.lawyerType = lawyerType;
    }

    public void setReasonList(List<WisdomSearchResultFilterLawBean.ChildBean> reasonList) {
        this.reasonList = reasonList;
    }

    public void setReferLevels(List<WisdomSearchResultFilterLawBean.ChildBean> referLevels) {
        this.referLevels = referLevels;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrialLevelList(List<WisdomSearchResultFilterLawBean.ChildBean> trialLevelList) {
        this.trialLevelList = trialLevelList;
    }

    public void setWorkYears(List<WisdomSearchResultFilterLawBean.ChildBean> workYears) {
        this.workYears = workYears;
    }
}
