/*
 * body is a list of BodyBean messages kept in the order received; nothing here sorts them, so
 * which one counts as last depends on that order. Each message carries both date and dateStr,
 * which are set separately and never kept in step.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Messages of a tool chat session; the last one names the session.
 */
public class QuestionModelListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One message: type is the row kind, date in millis.
     */
    public static class BodyBean {

        private String qaId;
        private String sessionId;
        /**
         * type starts at 0 until set; the kinds it chooses between are not named here.
         */
        private int type;
        /**
         * date and dateStr are independent: setting the long millis value does not update the text
         * form, and the reverse is also true.
         */
        private long date;
        private String dateStr;
        private String message;
        /**
         * hotQuestion stays null until set, so null and an empty list are distinct states.
         */
        private List<String> hotQuestion;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<String> getHotQuestion() {
            return hotQuestion;
        }

        public void setHotQuestion(List<String> hotQuestion) {
            this.hotQuestion = hotQuestion;
        }
    }
}
