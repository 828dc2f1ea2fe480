/*
 * Carries a list of AnswerHistoryVO.BodyBean entries under BaseVO, so it shares that entry type
 * and every change made to it.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class AnswerLawHistoryVO extends BaseVO {
    private List<AnswerHistoryVO.BodyBean> body;

    public List<AnswerHistoryVO.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<AnswerHistoryVO.BodyBean> body) {
        this.body = body;
    }
}
