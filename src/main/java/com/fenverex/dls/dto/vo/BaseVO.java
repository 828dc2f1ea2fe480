package com.fenverex.dls.dto.vo;

/**
 * Common envelope of the backend's answers: the VO classes extend it and add their own body.
 */
public class BaseVO {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
