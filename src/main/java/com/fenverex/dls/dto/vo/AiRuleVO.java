/*
 * Holds a question together with its qaId and sessionId, each a String with a getter and setter;
 * nothing links or checks the three, so any of them may be null.
 */
package com.fenverex.dls.dto.vo;

public class AiRuleVO {

    private String qaId;
    private String question;
    private String sessionId;

    public String getQaId() {
        return qaId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
