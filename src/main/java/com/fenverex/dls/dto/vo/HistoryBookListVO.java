/*
 * Returns a list of history sessions under body; each BodyBean carries a session id and name, a
 * file type, a date string, contract-example marking, review party text, pin and modify flags, and
 * a contract review state.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class HistoryBookListVO extends BaseVO {
    public static class BodyBean {
        private String sessionId;
        private String fileType;
        /**
         * Held as an int rather than a boolean, so more than two values can be stored;
         * CommonHistoryVO keeps its isContractExample as an int too.
         */
        private int isContractExample;
        private String exampleReviewParty;
        private String dateStr;
        private String sessionName;
        private boolean modifyIs;
        /**
         * A boolean here, while ContractListVO's ContractBean keeps topIs as a String.
         */
        private boolean topIs;
        /**
         * Defaults to 0 when never set, whereas a new CommonHistoryVO starts its
         * contractReviewState at -1.
         */
        private int contractReviewState;

        public int getContractReviewState() {
            return contractReviewState;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getExampleReviewParty() {
            return exampleReviewParty;
        }

        public String getFileType() {
            return fileType;
        }

        public int getIsContractExample() {
            return isContractExample;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSessionName() {
            return sessionName;
        }

        public boolean isModifyIs() {
            return modifyIs;
        }

        public boolean isTopIs() {
            return topIs;
        }

        public void setContractReviewState( int contractReviewState ) {
            this.contractReviewState = contractReviewState;
        }

        public void setDateStr( String dateStr ) {
            this.dateStr = dateStr;
        }

        public void setExampleReviewParty( String exampleReviewParty ) {
            this.exampleReviewParty = exampleReviewParty;
        }

        public void setFileType( String fileType ) {
            this.fileType = fileType;
        }

        public void setIsContractExample( int isContractExample ) {
            this.isContractExample = isContractExample;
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

        public void setTopIs( boolean topIs ) {
            this.topIs = topIs;
        }
    }

    /**
     * Null until set; the getter returns the same list, so callers that add rows change this
     * response.
     */
    private List< BodyBean > body;

    public List< BodyBean > getBody() {
        return body;
    }

    public void setBody( List< BodyBean > body ) {
        this.body = body;
    }
}
