/*
 * Returns a list of contract session rows under body; each ContractBean holds a session id and
 * name, a date string, an int type, and pin and modify markers, all set and read through plain
 * accessors.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class ContractListVO extends BaseVO {

    public static class ContractBean {
        private String sessionId;
        private String sessionName;
        private String dateStr;
        private int type;
        /**
         * Kept as a String here, whereas HistoryBookListVO's BodyBean stores topIs as a boolean,
         * so moving a value between the two needs an explicit conversion.
         */
        private String topIs;
        private boolean modifyIs;

        public String getDateStr() {
            return dateStr;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSessionName() {
            return sessionName;
        }

        public String getTopIs() {
            return topIs;
        }

        public int getType() {
            return type;
        }

        public boolean isModifyIs() {
            return modifyIs;
        }

        public void setDateStr( String dateStr ) {
            this.dateStr = dateStr;
        }

        public void setModifyIs( boolean modifyIs ) {
            this.modifyIs = modifyIs;
        }

        public void setSessionId( String sessionId ) {
            this.sessionId = sessionId;
        }

        public void setSessionName( String sessionName ) {
            this.sessionName = sessionName;
        }

        public void setTopIs( String topIs ) {
            this.topIs = topIs;
        }

        public void setType( int type ) {
            this.type = type;
        }
    }

    /**
     * Null until set; getBody returns this list itself, not a copy.
     */
    private List<ContractBean> body;

    public List<ContractBean> getBody() {
        return body;
    }

    public void setBody( List<ContractBean> body ) {
        this.body = body;
    }


}
