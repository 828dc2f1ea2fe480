/*
 * Wraps a single summary record under body, alongside whatever BaseVO supplies; the nested
 * BodyData carries an id, the summary text and the fromGpt flag.
 */
package com.fenverex.dls.dto.vo;

public class CaseSummaryVO extends BaseVO {


    public static class BodyData {
        private String id;
        private String summary;
        /**
         * Primitive boolean, so a summary whose flag was never set reads false rather than null.
         */
        private boolean fromGpt;

        public String getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isFromGpt() {
            return fromGpt;
        }

        public void setFromGpt( boolean fromGpt ) {
            this.fromGpt = fromGpt;
        }

        public void setId( String id ) {
            this.id = id;
        }

        public void setSummary( String summary ) {
            this.summary = summary;
        }
    }

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody( BodyData body ) {
        this.body = body;
    }
}
