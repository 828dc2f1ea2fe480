/*
 * Carries a list of id strings and a question; setId keeps the caller's list itself, so later
 * changes to that list show through getId.
 */
package com.fenverex.dls.dto;

import java.util.List;

public class CaseAiParamEvent {
    private List<String> id;
    private String question;

    public List<String> getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
