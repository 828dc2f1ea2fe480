/*
 * Envelope: SessionInfoVO extends BaseVO and holds one BodyBean of ids, a talk string, an int type
 * and a date kept twice, as a long and as dateStr, plus a data field holding a ListBean. Every
 * accessor only reads or assigns one field, so values pass through untouched.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class SessionInfoVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * dateStr : 2021-07-02 10:19:21
         * data : {"hotQuestion":["问：合同无效例外情形","问：农村土地承包期限多长","问：租赁合同何时即为无效"]}
         * talk : 那些合同将被认定为无效合同
         * date : 1625192361191
         * type : 0
         */

        private ListBean data;
        /**
         * date and dateStr are set separately; nothing here derives one from the other, so they
         * agree only when the source sends matching values.
         */
        private long date;

        private String dateStr;
        private String qaId;
        private String sessionId;
        private String talk;
        /**
         * An int code with no constants declared in this class; it also reads 0 when never set.
         */
        private int type;
        private String userId;

        public ListBean getData() {
            return data;
        }

        public void setData(ListBean data) {
            this.data = data;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getQaId() {
            return qaId;
        }

        public void setQaId(String qaId) {
            this.qaId = qaId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getTalk() {
            return talk;
        }

        public void setTalk(String talk) {
            this.talk = talk;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * ListBean is an object whose one field is the hotQuestion list; the data value in the
         * sample above is that object, not an array.
         */
        public static class ListBean{

            /**
             * hotQuestion : ["问：合同无效例外情形","问：农村土地承包期限多长","问：租赁合同何时即为无效"]
             */

            private List<String> hotQuestion;

            public List<String> getHotQuestion() {
                return hotQuestion;
            }

            public void setHotQuestion(List<String> hotQuestion) {
                this.hotQuestion = hotQuestion;
            }
        }
    }
}
