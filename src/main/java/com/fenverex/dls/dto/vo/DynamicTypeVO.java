/*
 * Holds a news category tab's code, display name and selected flag; isCheck and getCheck read the
 * same field, so either accessor reflects the last setCheck call.
 */
package com.fenverex.dls.dto.vo;

/**
 * A news category tab; Kotlin callers read check as well as isCheck.
 */
public class DynamicTypeVO {

    private String category;
    private String categoryName;
    /**
     * check starts false, so a new tab is unselected until setCheck(true) is called.
     */
    private boolean check;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
