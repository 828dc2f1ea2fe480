package com.fenverex.dls.dto;

/**
 * A workbench entry: name, icon resource and the number shown on its badge.
 */
public class PageTabVO {

    private String name;
    private int icon;
    private int number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
