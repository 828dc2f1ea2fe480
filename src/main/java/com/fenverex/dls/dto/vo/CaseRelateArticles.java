/*
 * Pairs one label string with a list of text strings, each read and written through plain
 * accessors.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class CaseRelateArticles {
    private String label;
    private List<String> text;

    public String getLabel() {
        return label;
    }

    public List<String> getText() {
        return text;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up here.
     */
    public void setText( List<String> text ) {
        this.text = text;
    }
}
