/*
 * Generic response wrapper with success, code, msg and a body of type T. The body field is public
 * and its accessors are named getObj and setObj, so bean-based mappers see the property as obj
 * while field-based ones see body.
 */
package com.fenverex.dls.dto.vo;

public class BaseResultVo<T> {

    private boolean success;
    private int code;
    private String msg;
    public T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return body;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(T body) {
        this.body = body;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
