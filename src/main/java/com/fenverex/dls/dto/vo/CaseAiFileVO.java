package com.fenverex.dls.dto.vo;

/**
 * A case file handed to the AI case page: its id and name.
 */
public class CaseAiFileVO {

    private String id;
    private String name;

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
}
