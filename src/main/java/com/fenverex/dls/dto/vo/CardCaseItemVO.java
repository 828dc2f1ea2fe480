/*
 * Holds one case row with a numeric type, an id, a url and a name, each stored and returned as
 * given.
 */
package com.fenverex.dls.dto.vo;

/**
 * One case row on the business card pages.
 */
public class CardCaseItemVO {

    /**
     * A primitive int, so a row with no type set reads 0, while the string fields read null.
     */
    private int type;
    private String id;
    private String url;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
