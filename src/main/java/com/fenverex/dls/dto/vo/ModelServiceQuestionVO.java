/*
 * Carries one question for the model service with its qa id, a session id and an again flag, all
 * plain values with no checks.
 */
package com.fenverex.dls.dto.vo;

public class ModelServiceQuestionVO {

    private String qaId;
    private String question;
    private String sessionID;
    private boolean  isAgain;

    public String getQaId() {
        return qaId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSessionID() {
        return sessionID;
    }

    /**
     * Under bean naming, this getter and setAgain form a property called again, not isAgain.
     */
    public boolean isAgain() {
        return isAgain;
    }

    public void setAgain(boolean again) {
        isAgain = again;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
