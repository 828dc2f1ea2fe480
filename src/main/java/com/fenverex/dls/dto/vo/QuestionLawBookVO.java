/*
 * Describes one reference of an AI answer as five plain Strings, all null until set, with no
 * BaseVO parent.
 */
package com.fenverex.dls.dto.vo;

/**
 * An article or web page referenced by an AI answer.
 */
public class QuestionLawBookVO {

    private String title;
    private String url;
    private String siteName;
    /**
     * dateTime is the text as received and is never parsed here, so its format is whatever the
     * sender used.
     */
    private String dateTime;
    /**
     * A field cannot be named abstract, because that is a Java keyword, so the summary lives in
     * abstractText.
     */
    private String abstractText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }
}
