package com.fenverex.dls.dto.vo;

/**
 * An earlier answer sent along with a new question.
 */
public class QuestionHistoryBean {

    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
