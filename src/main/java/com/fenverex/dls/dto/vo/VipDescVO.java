/*
 * Flat holder for an icon value, a lock flag and a name.
 */
package com.fenverex.dls.dto.vo;

public class VipDescVO {
    /**
     * Boxed Integer, so it can be null; unboxing a null icon into an int throws
     * NullPointerException.
     */
    private Integer icon;
    private boolean isLock;
    private String name;

    public Integer getIcon() {
        return icon;
    }

    public boolean getIsLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setIsLock(boolean lock) {
        isLock = lock;
    }

    public void setName(String name) {
        this.name = name;
    }
}
