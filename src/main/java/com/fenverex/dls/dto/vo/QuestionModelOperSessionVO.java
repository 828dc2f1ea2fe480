package com.fenverex.dls.dto.vo;

/**
 * Answer of a session rename or delete: body tells whether it went through.
 */
public class QuestionModelOperSessionVO extends BaseVO {

    private boolean body;

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
