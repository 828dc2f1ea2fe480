/*
 * Wraps a page of LawyerSearchItemDto results as the body of a BaseVO response; the page stays
 * null until setBody runs.
 */
package com.fenverex.dls.dto.judge;

import com.fenverex.dls.dto.PageDto;
import com.fenverex.dls.dto.vo.BaseVO;

public class LawyerSearchItemApi extends BaseVO {

    private PageDto<LawyerSearchItemDto> body;

    public PageDto<LawyerSearchItemDto> getBody() {
        return body;
    }

    public void setBody(PageDto<LawyerSearchItemDto> body) {
        this.body = body;
    }
}
