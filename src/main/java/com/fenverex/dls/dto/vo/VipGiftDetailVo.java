/*
 * Envelope whose body is one GiftDetailBean: gift ids, names, two image addresses, a description,
 * an int points value, and start and end values as longs. Those long fields and the int are
 * primitive, so they read 0 when never set.
 */
package com.fenverex.dls.dto.vo;

public class VipGiftDetailVo extends BaseVO {
    /**
     * errorMessage : string
     * status : 0
     * body : {"giftId":"string","giftName":"string","giftIconUrl":"string","pointsNum":0,"giftDesc":"string","giftPictureUrl":"string","startDate":0,"endDate":0}
     */
    private GiftDetailBean body;

    public GiftDetailBean getBody() {
        return body;
    }

    public void setBody(GiftDetailBean body) {
        this.body = body;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing VipGiftDetailVo, so outside
     * code builds one with outer.new GiftDetailBean(), and reflective construction needs the outer
     * instance too.
     */
    public class GiftDetailBean {
        /**
         * giftId : string
         * giftName : string
         * giftIconUrl : string
         * pointsNum : 0
         * giftDesc : string
         * giftPictureUrl : string
         * startDate : 0
         * endDate : 0
         */

        private long endDate;
        private String giftDesc;
        /**
         * giftIconUrl and giftPictureUrl are two separate image strings; neither is validated.
         */
        private String giftIconUrl;
        private String giftId;
        private String giftName;
        private String giftPictureUrl;
        /**
         * Primitive int, so 0 when unset, the same as the sample value.
         */
        private int pointsNum;
        /**
         * startDate and endDate are set independently; nothing here checks their order or converts
         * them to dates.
         */
        private long startDate;

        public long getEndDate() {
            return endDate;
        }

        public String getGiftDesc() {
            return giftDesc;
        }

        public String getGiftIconUrl() {
            return giftIconUrl;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPictureUrl() {
            return giftPictureUrl;
        }

        public int getPointsNum() {
            return pointsNum;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setGiftDesc(String giftDesc) {
            this.giftDesc = giftDesc;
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

        public void setGiftPictureUrl(String giftPictureUrl) {
            this.giftPictureUrl = giftPictureUrl;
        }

        public void setPointsNum(int pointsNum) {
            this.pointsNum = pointsNum;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }
    }
}
