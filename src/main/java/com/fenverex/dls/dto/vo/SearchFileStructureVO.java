package com.fenverex.dls.dto.vo;

/**
 * One structured section of a document: its text.
 */
public class SearchFileStructureVO {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
