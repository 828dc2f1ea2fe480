/*
 * Envelope whose body is a list of CenterGiftBean entries, each a flat record of ids, names, an
 * icon address and two int values.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class VipCenterGiftVo extends BaseVO {
    private List<CenterGiftBean> body;

    public List<CenterGiftBean> getBody() {
        return body;
    }

    public void setBody(List<CenterGiftBean> body) {
        this.body = body;
    }

    /**
     * An inner class, not static: each instance belongs to an enclosing VipCenterGiftVo, so
     * outside code must write outer.new CenterGiftBean(), and reflective construction needs that
     * enclosing instance too.
     */
    public class CenterGiftBean{
        private String giftIconUrl;
        private String giftId;
        private String giftName;
        /**
         * pointsNum and type are primitive, so each reads 0 when unset.
         */
        private int pointsNum;
        private int type;

        public String getGiftIconUrl() {
            return giftIconUrl;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getPointsNum() {
            return pointsNum;
        }

        public int getType() {
            return type;
        }

        public void setGiftIconUrl(String giftIconUrl) {
            this.giftIconUrl = giftIconUrl;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setPointsNum(int pointsNum) {
            this.pointsNum = pointsNum;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
