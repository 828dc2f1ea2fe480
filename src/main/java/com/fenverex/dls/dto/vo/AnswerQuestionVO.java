/*
 * Pairs a question string with a userPhoto string as a Serializable object; with no
 * serialVersionUID declared, the JVM computes one from the class shape.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;

public class AnswerQuestionVO implements Serializable {
    private String question;
    private String userPhoto;

    public String getQuestion() {
        return question;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

}
