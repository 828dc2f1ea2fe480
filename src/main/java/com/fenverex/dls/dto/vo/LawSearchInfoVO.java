package com.fenverex.dls.dto.vo;

/**
 * A law search handed on to the AI page: keyword, the field searched, and whether it was the last one.
 */
public class LawSearchInfoVO {

    private String keyword;
    private String fieldName;
    private boolean last;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
