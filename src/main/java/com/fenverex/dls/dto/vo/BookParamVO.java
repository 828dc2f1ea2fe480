/*
 * Serializable pair of a session id string and an int count; maxCount reads 0 until set, and
 * neither setter checks its input.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;

/**
 * use: 律书用的实体
 */
public class BookParamVO implements Serializable {
    private String sessionId;   //会话id
    private int maxCount;   //最后一次读取的消息数

    public int getMaxCount() {
        return maxCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
