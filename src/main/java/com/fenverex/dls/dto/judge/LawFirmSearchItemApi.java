/*
 * Wraps a page of LawFirmSearchItemDto results as the body of a BaseVO response; the page stays
 * null until setBody runs.
 */
package com.fenverex.dls.dto.judge;

import com.fenverex.dls.dto.PageDto;
import com.fenverex.dls.dto.vo.BaseVO;

public class LawFirmSearchItemApi extends BaseVO {

    private PageDto<LawFirmSearchItemDto> body;

    public PageDto<LawFirmSearchItemDto> getBody() {
        return body;
    }

    public void setBody(PageDto<LawFirmSearchItemDto> body) {
        this.body = body;
    }
}
