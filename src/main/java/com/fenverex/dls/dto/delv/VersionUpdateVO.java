package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;

/**
 * Answer of the app version check.
 */
public class VersionUpdateVO extends BaseVO {
}
