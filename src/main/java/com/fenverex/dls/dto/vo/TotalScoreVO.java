/*
 * Flat holder for three point figures with no envelope of its own; TotalScoreDataVO wraps it.
 */
package com.fenverex.dls.dto.vo;

public class TotalScoreVO {

    /**
     * accumulatePoints : 25787
     * pointsCount : 4415
     * usedPoints : 25090
     */

    private String accumulatePoints;
    /**
     * Mixed types: pointsCount is an int while accumulatePoints and usedPoints are strings, so
     * arithmetic across them needs parsing first.
     */
    private int pointsCount;
    private String usedPoints;

    public String getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(String accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public String getUsedPoints() {
        return usedPoints;
    }

    public void setUsedPoints(String usedPoints) {
        this.usedPoints = usedPoints;
    }
}
