/*
 * Pairs the BaseVO success flag and message with an UpdateAppBean body, which stays null until
 * setBody is called.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.bean.UpdateAppBean;
import com.fenverex.dls.dto.vo.BaseVO;

/**
 * Answer of the app version check.
 */
public class VersionUpdateVO extends BaseVO {
    private UpdateAppBean body;

    public UpdateAppBean getBody() {
        return body;
    }

    public void setBody(UpdateAppBean body) {
        this.body = body;
    }
}
