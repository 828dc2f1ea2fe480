/*
 * Plain data holder for one judgement item, with case number, cause, court, dates, source,
 * picture, title, type and comment count. Each method reads or writes exactly one field, so values
 * come back exactly as they were set.
 */
package com.fenverex.dls.dto.judge;

public class JudgeLatestDto {
    private String caseNumber;
    private String causeName;
    /**
     * Boxed, like publishDate and type, so it stays null when unset instead of reading as zero.
     */
    private Integer commentCount;
    private String courtName;
    private String id;
    /**
     * Primitive, so it defaults to false; its accessors are isEmpty and setEmpty, which under
     * JavaBeans naming describe a property called empty rather than isEmpty.
     */
    private boolean isEmpty;
    /**
     * The judgement date is kept as text while publishDate below is a Long, so the two cannot be
     * compared or swapped without conversion.
     */
    private String judgementDate;
    private String pictureUrl;
    private Long publishDate;
    private String sourceName;
    private String title;
    private Integer type;

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getCauseName() {
        return causeName;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getId() {
        return id;
    }

    public String getJudgementDate() {
        return judgementDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setCauseName(String causeName) {
        this.causeName = causeName;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJudgementDate(String judgementDate) {
        this.judgementDate = judgementDate;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
