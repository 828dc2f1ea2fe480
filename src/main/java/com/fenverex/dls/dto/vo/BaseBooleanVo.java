/*
 * Gives a BaseVO response a primitive boolean body, which reads false until set.
 */
package com.fenverex.dls.dto.vo;

public class BaseBooleanVo extends BaseVO {

    private boolean body;

    public boolean getBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
