/*
 * Adds to BaseVO a body that is just the list of matching names as Strings, null until set rather
 * than empty.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * School names matching a keyword.
 */
public class MySchoolSearchVO extends BaseVO {

    private List<String> body;

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }
}
