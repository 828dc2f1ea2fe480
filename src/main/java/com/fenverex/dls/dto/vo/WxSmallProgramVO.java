/*
 * Carries a response body describing a share target: a path, a user name, a type string, a web
 * page URL, an image data string and a share-ticket value. The outer class adds only body to what
 * BaseVO provides; body is null until set.
 */
package com.fenverex.dls.dto.vo;

public class WxSmallProgramVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Held as one String; this class applies no length limit and does no decoding.
         */
        private String hdImageData;
        private String miniprogramType;
        private String userName;
        private String path;
        /**
         * Typed as Object, so whatever value a mapper or caller supplies is kept without
         * conversion, and readers must check its runtime type before casting.
         */
        private Object withShareTicket;
        private String webpageUrl;

        public String getHdImageData() {
            return hdImageData;
        }

        public String getMiniprogramType() {
            return miniprogramType;
        }

        public String getPath() {
            return path;
        }

        public String getUserName() {
            return userName;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public Object getWithShareTicket() {
            return withShareTicket;
        }

        public void setHdImageData(String hdImageData) {
            this.hdImageData = hdImageData;
        }

        public void setMiniprogramType(String miniprogramType) {
            this.miniprogramType = miniprogramType;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public void setWithShareTicket(Object withShareTicket) {
            this.withShareTicket = withShareTicket;
        }
    }
}
