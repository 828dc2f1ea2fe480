/*
 * Plain record of one highlight entry, with a position index, a level, a name, a separate numName,
 * its text, a list of item strings and a list of related model names. It is the element type of
 * both highlight lists in AiRuleListVO's GroupBean. The getters return the stored lists
 * themselves, so changes made through them reach this object.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class AiRuleLightVO {
    private int index;
    private List<String> items;
    private int level;
    private String name;
    private String numName;
    private List<String> relatedModels;
    private String text;

    public int getIndex() {
        return index;
    }

    public List<String> getItems() {
        return items;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNumName() {
        return numName;
    }

    public List<String> getRelatedModels() { return relatedModels; }

    public String getText() {
        return text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumName(String numName) {
        this.numName = numName;
    }

    public void setRelatedModels(List<String> relatedModels) { this.relatedModels = relatedModels; }

    public void setText(String text) {
        this.text = text;
    }
}
