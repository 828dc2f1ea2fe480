/*
 * Carries a list of point-record rows as the body of a BaseVO response; each BodyDataBean holds a
 * creation time, a point count, a title and an int type code, with no logic beyond get and set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class NewScoreDetailListVo extends BaseVO{
    private List<BodyDataBean> body;

    public List<BodyDataBean> getBody() {
        return body;
    }

    public void setBody(List<BodyDataBean> body) {
        this.body = body;
    }

    /**
     * Inner, not static, so instances need an enclosing NewScoreDetailListVo, as in outer.new
     * BodyDataBean().
     */
    public class BodyDataBean {
        private long createTime;
        private int pointsNum;
        private String title;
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
}
