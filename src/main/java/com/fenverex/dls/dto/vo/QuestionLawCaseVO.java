/*
 * Holds one case entry for display: ids, title, viewpoint text, cause, court and date as Strings,
 * plus an open flag. It does not extend BaseVO, and its accessors read and write fields directly.
 */
package com.fenverex.dls.dto.vo;

public class QuestionLawCaseVO {

    private String caseId;
    /**
     * caseId and caseNo are separate strings; nothing here ties one to the other.
     */
    private String caseNo;
    private String title;
    private String viewPoint;
    private String causeName;
    /**
     * Kept as a String with no parsing.
     */
    private String judgeDate;
    private String courtName;
    /**
     * Explicitly initialised to false, the same as the default, so each new entry starts closed
     * and changes only through setOpen.
     */
    private boolean open = false;

    public String getCaseId() {
        return caseId;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCauseName() {
        return causeName;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public String getTitle() {
        return title;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setCauseName(String causeName) {
        this.causeName = causeName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setJudgeDate(String judgeDate) {
        this.judgeDate = judgeDate;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }
}
