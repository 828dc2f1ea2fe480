package com.fenverex.dls.ui.push.service

import cn.jpush.android.service.JCommonService

/**
 * @description: 通用通道
 */
class JPushService : JCommonService()
