/*
 * Envelope pairing BaseVO with a CurrentTeamDto body; getBody returns null until setBody runs.
 */
package com.fenverex.dls.dto.vo;

import com.fenverex.dls.dto.CurrentTeamDto;

public class UserTeamVo extends BaseVO {

    private CurrentTeamDto body;

    public CurrentTeamDto getBody() {
        return body;
    }

    public void setBody(CurrentTeamDto body) {
        this.body = body;
    }
}
