/*
 * Collects case-search filter values: seven string lists for case types, causes, courts, court
 * levels, document types, publish types and trial types, plus start and end year strings. Each
 * setter stores the given reference and each getter returns it, so an unset filter reads as null.
 */
package com.fenverex.dls.dto;

import java.util.List;

public class CaseSearchParamVO {

    /**
     * Lists are kept by reference, so changing a list after setting it also changes what the
     * matching getter returns.
     */
    private List<String> caseTypeArr;
    /**
     * The year bounds are strings; nothing here checks that either is numeric or that the start
     * comes before the end.
     */
    private String caseYearEnd;
    private String caseYearStart;
    /**
     * A null list and an empty list stay distinct, because the class never turns one into the
     * other.
     */
    private List<String> causeIdArr;
    private List<String> courtIdArr;
    private List<String> courtLevelArr;
    private List<String> documentTypeArr;// 文书类型
    private List<String> publishTypeArr;// 公开类型（公开，非公开）
    private List<String> trialTypeArr; // 审判程序

    public List<String> getCaseTypeArr() {
        return caseTypeArr;
    }

    public String getCaseYearEnd() {
        return caseYearEnd;
    }

    public String getCaseYearStart() {
        return caseYearStart;
    }

    public List<String> getCauseIdArr() {
        return causeIdArr;
    }

    public List<String> getCourtIdArr() {
        return courtIdArr;
    }

    public List<String> getCourtLevelArr() {
        return courtLevelArr;
    }

    public List<String> getDocumentTypeArr() {
        return documentTypeArr;
    }

    public List<String> getPublishTypeArr() {
        return publishTypeArr;
    }

    public List<String> getTrialTypeArr() {
        return trialTypeArr;
    }

    public void setCaseTypeArr(List<String> caseTypeArr) {
        this.caseTypeArr = caseTypeArr;
    }

    public void setCaseYearEnd(String caseYearEnd) {
        this.caseYearEnd = caseYearEnd;
    }

    public void setCaseYearStart(String caseYearStart) {
        this.caseYearStart = caseYearStart;
    }

    public void setCauseIdArr(List<String> causeIdArr) {
        this.causeIdArr = causeIdArr;
    }

    public void setCourtIdArr(List<String> courtIdArr) {
        this.courtIdArr = courtIdArr;
    }

    public void setCourtLevelArr(List<String> courtLevelArr) {
        this.courtLevelArr = courtLevelArr;
    }

    public void setDocumentTypeArr(List<String> documentTypeArr) {
        this.documentTypeArr = documentTypeArr;
    }

    public void setPublishTypeArr(List<String> publishTypeArr) {
        this.publishTypeArr = publishTypeArr;
    }

    public void setTrialTypeArr(List<String> trialTypeArr) {
        this.trialTypeArr = trialTypeArr;
    }
}
