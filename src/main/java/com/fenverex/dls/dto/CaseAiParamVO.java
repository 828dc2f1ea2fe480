/*
 * Holds four independent strings, the qa id, the question text, the question file id and the
 * session id, behind plain getters and setters that do no validation, so any field left unset
 * reads back as null.
 */
package com.fenverex.dls.dto;

public class CaseAiParamVO {
    private String qaId;
    private String question;

    private String questionFileId;
    private String sessionId;

    public String getQaId() {
        return qaId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionFileId() {
        return questionFileId;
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

    public void setQuestionFileId(String questionFileId) {
        this.questionFileId = questionFileId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
