/*
 * body lists the sessions as BodyBean rows with an id, a name, a date text and a type. The setters
 * change a row in place, so a list can rename a row or switch its state without building a new
 * object.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The user's chat sessions.
 */
public class QuestionModelMenuVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One chat session; type is the row state the lists draw (0 plain, 1 editing, 2 ...).
     */
    public static class BodyBean {

        private String sessionId;
        private String sessionName;
        /**
         * dateStr is text only; no numeric date is kept, so ordering sessions by time needs the
         * caller to parse it.
         */
        private String dateStr;
        /**
         * type starts at 0, so a fresh row reads as plain until set; nothing limits it to the
         * values the lists draw.
         */
        private int type;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionName() {
            return sessionName;
        }

        public void setSessionName(String sessionName) {
            this.sessionName = sessionName;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
