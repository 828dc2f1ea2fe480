/*
 * Holds a name and a hint text in private fields, with plain getters and setters; both read null
 * until set.
 */
package com.fenverex.dls.dto;

public class CardCommonListVO {
    private String name;
    private String hintText;

    public String getHintText() {
        return hintText;
    }

    public String getName() {
        return name;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setName(String name) {
        this.name = name;
    }
}
