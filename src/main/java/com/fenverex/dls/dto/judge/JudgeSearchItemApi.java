/*
 * Wraps a page of JudgeSearchItemDto results as the body of a BaseVO response; the page stays null
 * until setBody runs.
 */
package com.fenverex.dls.dto.judge;

import com.fenverex.dls.dto.PageDto;
import com.fenverex.dls.dto.vo.BaseVO;

public class JudgeSearchItemApi extends BaseVO {

    private PageDto<JudgeSearchItemDto> body;

    public PageDto<JudgeSearchItemDto> getBody() {
        return body;
    }

    public void setBody(PageDto<JudgeSearchItemDto> body) {
        this.body = body;
    }
}
