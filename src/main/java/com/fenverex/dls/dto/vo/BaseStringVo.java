package com.fenverex.dls.dto.vo;

/**
 * Answer whose body is one string.
 */
public class BaseStringVo extends BaseVO {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
