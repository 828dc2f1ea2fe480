/*
 * Holds the filter choices for a law search as plain state: four lists of string ids and two pairs
 * of year bounds. Each value is set and read through its own accessor with no checks or defaults.
 * Unset fields stay null, and nothing links the start and end of a range.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class LawAiParamVO {
    //按时效
    private List<String> timeLinessTypeArr;
    //按法律层级
    private List<String> levelTypeArr;
    //按发布机关 大区id
    private List<String> areaPublisherIdArr;
    //按发布机关 具体发布机关
    private List<String> publisherIdArr;
    //按发布时间
    private String publishYearStartV2;
    /**
     * End bound for the publish range; it is stored as given, so an end before the start is not
     * rejected here.
     */
    private String  publishYearEndV2;
    //按生效时间
    private String activeYearStartV2;
    /**
     * Like publishYearEndV2, this end bound is kept apart from its start, with no ordering check.
     */
    private String activeYearEndV2;

    public String getActiveYearEndV2() {
        return activeYearEndV2;
    }

    public String getActiveYearStartV2() {
        return activeYearStartV2;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this object.
     */
    public List<String> getAreaPublisherIdArr() {
        return areaPublisherIdArr;
    }

    public List<String> getLevelTypeArr() {
        return levelTypeArr;
    }

    public String getPublishYearEndV2() {
        return publishYearEndV2;
    }

    public String getPublishYearStartV2() {
        return publishYearStartV2;
    }

    public List<String> getPublisherIdArr() {
        return publisherIdArr;
    }

    public List<String> getTimeLinessTypeArr() {
        return timeLinessTypeArr;
    }

    public void setActiveYearEndV2(String activeYearEndV2) {
        this.activeYearEndV2 = activeYearEndV2;
    }

    public void setActiveYearStartV2(String activeYearStartV2) {
        this.activeYearStartV2 = activeYearStartV2;
    }

    public void setAreaPublisherIdArr(List<String> areaPublisherIdArr) {
        this.areaPublisherIdArr = areaPublisherIdArr;
    }

    public void setLevelTypeArr(List<String> levelTypeArr) {
        this.levelTypeArr = levelTypeArr;
    }

    public void setPublishYearEndV2(String publishYearEndV2) {
        this.publishYearEndV2 = publishYearEndV2;
    }

    public void setPublishYearStartV2(String publishYearStartV2) {
        this.publishYearStartV2 = publishYearStartV2;
    }

    public void setPublisherIdArr(List<String> publisherIdArr) {
        this.publisherIdArr = publisherIdArr;
    }

    public void setTimeLinessTypeArr(List<String> timeLinessTypeArr) {
        this.timeLinessTypeArr = timeLinessTypeArr;
    }

}
