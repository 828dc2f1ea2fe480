/*
 * Envelope whose body is one VipCenterBean: a list of avatar strings, two flags and six int
 * counters, all read and written through plain accessors.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class VipCenterInfoVo extends BaseVO{
    private VipCenterBean body;

    public VipCenterBean getBody() {
        return body;
    }

    public void setBody(VipCenterBean body) {
        this.body = body;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing VipCenterInfoVo; outside code
     * creates one with outer.new VipCenterBean().
     */
    public  class VipCenterBean{
        /**
         * Stored by reference; setAvatarList keeps the caller's list and getAvatarList hands it
         * back unchanged, null included.
         */
        private List<String> avatarList;
        /**
         * isSignIn and isWechat pair with isSignIn()/setSignIn and isWechat()/setWechat, so the
         * bean properties are signIn and wechat while the fields keep the is prefix; field-based
         * and accessor-based mapping expect different keys.
         */
        private boolean isSignIn;
        private boolean isWechat;
        /**
         * The six counters are primitive ints, each 0 when never set.
         */
        private int payCount;
        private int pointsExchangeCount;
        private int pointsNum;
        private int registerCount;
        private int sharePointsNum;
        private int signInCount;

        public List<String> getAvatarList() {
            return avatarList;
        }

        public int getPayCount() {
            return payCount;
        }

        public int getPointsExchangeCount() {
            return pointsExchangeCount;
        }

        public int getPointsNum() {
            return pointsNum;
        }

        public int getRegisterCount() {
            return registerCount;
        }

        public int getSharePointsNum() {
            return sharePointsNum;
        }

        public int getSignInCount() {
            return signInCount;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public boolean isWechat() {
            return isWechat;
        }

        public void setAvatarList(List<String> avatarList) {
            this.avatarList = avatarList;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public void setPointsExchangeCount(int pointsExchangeCount) {
            this.pointsExchangeCount = pointsExchangeCount;
        }

        public void setPointsNum(int pointsNum) {
            this.pointsNum = pointsNum;
        }

        public void setRegisterCount(int registerCount) {
            this.registerCount = registerCount;
        }

        public void setSharePointsNum(int sharePointsNum) {
            this.sharePointsNum = sharePointsNum;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }

        public void setSignInCount(int signInCount) {
            this.signInCount = signInCount;
        }

        public void setWechat(boolean wechat) {
            isWechat = wechat;
        }
    }
}
