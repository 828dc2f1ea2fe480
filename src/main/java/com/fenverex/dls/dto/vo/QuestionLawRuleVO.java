/*
 * Holds one legal-article entry for display, with law id, title, timeliness, publisher and date,
 * the article's tag, number and content, and an open flag. It does not extend BaseVO, and each
 * accessor reads or writes one field with no checks.
 */
package com.fenverex.dls.dto.vo;

public class QuestionLawRuleVO {
    /**
     * lawId：知识ID
     * title：标题
     * publisherName：颁布机关
     * publishDate：颁布日期
     * articleContent：法条内容
     * timelinessType：时效性类型
     * timelinessName：时效性名称
     */
    private String lawId;
    private String title;
    private String timelinessType;
    /**
     * timelinessType and timelinessName are both Strings set separately; nothing keeps the name in
     * line with the type.
     */
    private String timelinessName;
    private String publisherName;
    private String publishDate;
    /**
     * articleTag and articleNum are not covered by the note above; the tag is free text with no
     * format check.
     */
    private String articleTag;
    /**
     * An int, so an unset article number reads as 0 rather than null.
     */
    private int articleNum;
    private String articleContent;
    /**
     * Starts false on every new object and changes only through setOpen, as in QuestionLawCaseVO.
     */
    private boolean open = false;

    public String getArticleContent() {
        return articleContent;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public String getArticleTag() {
        return articleTag;
    }

    public String getLawId() {
        return lawId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getTimelinessName() {
        return timelinessName;
    }

    public String getTimelinessType() {
        return timelinessType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return open;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public void setArticleTag(String articleTag) {
        this.articleTag = articleTag;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setTimelinessName(String timelinessName) {
        this.timelinessName = timelinessName;
    }

    public void setTimelinessType(String timelinessType) {
        this.timelinessType = timelinessType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
