/*
 * Extends BaseVO with a body holding two strings, simpleUrl and url; getBody returns null until
 * setBody is called.
 */
package com.fenverex.dls.dto;

import com.fenverex.dls.dto.vo.BaseVO;

public class UploadChatFileVO extends BaseVO {

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }



    /**
     * Static nested, so a BodyData can be built without an UploadChatFileVO, and its url and
     * simpleUrl are set separately without one being derived from the other.
     */
    public static class BodyData {

        private String simpleUrl;
        private String url;

        public String getSimpleUrl() {
            return simpleUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setSimpleUrl(String simpleUrl) {
            this.simpleUrl = simpleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
