/*
 * Envelope pairing BaseVO with a single TotalScoreVO body, null until setBody runs.
 */
package com.fenverex.dls.dto.vo;

public class TotalScoreDataVO extends BaseVO {
    private TotalScoreVO body;

    public TotalScoreVO getBody() {
        return body;
    }

    public void setBody(TotalScoreVO body) {
        this.body = body;
    }
}
