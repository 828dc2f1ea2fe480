package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Questions suggested for what the user typed.
 */
public class QuestionSuggestListVO extends BaseVO {

    private List<String> body;

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }
}
