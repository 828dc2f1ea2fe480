/*
 * Holds one selectable item's data and view state in plain fields with getters and setters.
 * Nothing keeps check, del and more consistent with each other, so callers must set each flag
 * themselves.
 */
package com.fenverex.dls.dto.vo;

/**
 * A selectable item (tab, chip, filter tag or book entry): name, id and type, its checked state, and the icons for both states.
 */
public class CommonItemCheckVO {

    private String id;
    private String name;
    /**
     * type is a plain int with no named values here; an unset type reads 0.
     */
    private int type;
    private boolean check;
    private boolean del;
    private boolean more;
    /**
     * checkImg and unCheckImg hold int values for the two icons and both read 0 until set;
     * choosing which one to show by isCheck is left to the caller.
     */
    private int checkImg;
    private int unCheckImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public int getCheckImg() {
        return checkImg;
    }

    public void setCheckImg(int checkImg) {
        this.checkImg = checkImg;
    }

    public int getUnCheckImg() {
        return unCheckImg;
    }

    public void setUnCheckImg(int unCheckImg) {
        this.unCheckImg = unCheckImg;
    }
}
