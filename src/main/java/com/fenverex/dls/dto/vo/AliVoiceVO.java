/*
 * Holds a token response: an error message, two request ids and a nested TokenBean with the token
 * id, the user id and a long expiry time.
 */
package com.fenverex.dls.dto.vo;

public class AliVoiceVO {
    /**
     * The fields start with capitals while the accessors use standard names, so under JavaBeans
     * naming the properties are errMsg, nlsRequestId, requestId and token, not the field names.
     */
    private String ErrMsg;
    private String NlsRequestId;
    private String RequestId;
    private TokenBean Token;

    public String getErrMsg() {
        return ErrMsg;
    }

    public String getNlsRequestId() {
        return NlsRequestId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public TokenBean getToken() {
        return Token;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public void setNlsRequestId(String nlsRequestId) {
        NlsRequestId = nlsRequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setToken(TokenBean token) {
        Token = token;
    }

    public static class TokenBean {
        /**
         * Stored as given; nothing here checks it against the current time or states its unit.
         */
        private long ExpireTime;
        private String Id;
        private String UserId;

        public long getExpireTime() {
            return ExpireTime;
        }

        public String getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setExpireTime(long expireTime) {
            ExpireTime = expireTime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
