package com.fenverex.dls.dto.vo;

/**
 * A tab configured by the backend: id, name, type, and whether it is new.
 */
public class CommonTabsVO {

    private int id;
    private String name;
    private String type;
    private boolean isNew;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
