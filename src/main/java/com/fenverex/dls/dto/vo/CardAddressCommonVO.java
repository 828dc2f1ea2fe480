/*
 * Node in a tree of keyed, titled entries: each node has a key, a title, a fullTitle and a
 * children list of the same type, so the tree can nest to any depth.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class CardAddressCommonVO {
    /**
     * Null until set, so code walking the tree must treat a null list as having no children; a
     * node placed among its own descendants would make a recursive walk never end.
     */
    private List<CardAddressCommonVO> children;
    private String fullTitle;
    private String key;
    private String title;

    public List<CardAddressCommonVO> getChildren() {
        return children;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setChildren(List<CardAddressCommonVO> children) {
        this.children = children;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
