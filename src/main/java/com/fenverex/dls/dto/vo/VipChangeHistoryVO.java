/*
 * Flat record of one entry with a long createTime, an int pointsNum, a title and an int type; it
 * has no BaseVO envelope.
 */
package com.fenverex.dls.dto.vo;

public class VipChangeHistoryVO{
    private long createTime;
    private int pointsNum;
    private String title;
    /**
     * An int code with no constants declared here; it reads 0 when unset.
     */
    private int type;

    public long getCreateTime() {
        return createTime;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
