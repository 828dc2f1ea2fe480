package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Answer whose body is a list of strings.
 */
public class BaseStringListVo extends BaseVO {

    private List<String> body;

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }
}
