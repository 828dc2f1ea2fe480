package com.fenverex.dls.dto.vo;

/**
 * How many AI questions the user has left.
 */
public class LimitTimesVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * userLimitCount is the number left, shareCount the number a share adds.
     */
    public static class BodyBean {

        private int userLimitCount;
        private int shareCount;

        public int getUserLimitCount() {
            return userLimitCount;
        }

        public void setUserLimitCount(int userLimitCount) {
            this.userLimitCount = userLimitCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }
    }
}
