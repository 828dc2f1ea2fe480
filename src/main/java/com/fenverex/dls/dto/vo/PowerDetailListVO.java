/*
 * One list row with two mirrored groups of fields, obtain and use, each holding a count, a time
 * and a title; nothing here enforces that only one group is filled.
 */
package com.fenverex.dls.dto.vo;

/**
 * 每一条列表
 */
public class PowerDetailListVO {
    private int obtainNumber;
    /**
     * Times are longs with no unit or conversion applied here; an unset time reads as 0.
     */
    private long obtainTime;
    private String obtainTitle;
    /**
     * Stored as given; the sign is not checked.
     */
    private int useNumber;
    private long useTime;
    private String useTitle;

    public int getObtainNumber() {
        return obtainNumber;
    }

    public long getObtainTime() {
        return obtainTime;
    }

    public String getObtainTitle() {
        return obtainTitle;
    }

    public int getUseNumber() {
        return useNumber;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getUseTitle() {
        return useTitle;
    }

    public void setObtainNumber(int obtainNumber) {
        this.obtainNumber = obtainNumber;
    }

    public void setObtainTime(long obtainTime) {
        this.obtainTime = obtainTime;
    }

    public void setObtainTitle(String obtainTitle) {
        this.obtainTitle = obtainTitle;
    }

    public void setUseNumber(int useNumber) {
        this.useNumber = useNumber;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setUseTitle(String useTitle) {
        this.useTitle = useTitle;
    }
}
