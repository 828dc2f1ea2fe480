/*
 * Describes one group of documents that cite a law, as a plain holder. It does not extend BaseVO,
 * so it has no success flag or message of its own. It keeps a display name, a number name, a
 * publisher name and type, and the citation count, and its accessors only store and return them.
 */
package com.fenverex.dls.dto.delv;

/**
 * A group of documents that cite a law (shown as "publishName relatedTimes篇").
 */
public class RelatedModelsVO {

    private String name;
    private String numName;
    private String publishName;
    private String publishType;
    /**
     * A primitive int, so a group whose count was never set shows 0.
     */
    private int relatedTimes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumName() {
        return numName;
    }

    public void setNumName(String numName) {
        this.numName = numName;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public int getRelatedTimes() {
        return relatedTimes;
    }

    public void setRelatedTimes(int relatedTimes) {
        this.relatedTimes = relatedTimes;
    }
}
