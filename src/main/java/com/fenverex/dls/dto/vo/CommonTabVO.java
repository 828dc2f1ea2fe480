package com.fenverex.dls.dto.vo;

/**
 * A tab with a name, its checked state and whether its badge is shown. Kotlin callers read check/show as well as isCheck.
 */
public class CommonTabVO {

    private String name;
    private boolean check;
    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isShow() {
        return show;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
