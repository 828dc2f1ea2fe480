package com.fenverex.dls.dto.vo;

/**
 * Answer whose body is one number; it reads 0 when the backend sends none.
 */
public class BaseNumberVo extends BaseVO {

    private int body;

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
