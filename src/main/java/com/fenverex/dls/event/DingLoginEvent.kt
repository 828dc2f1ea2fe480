package com.fenverex.dls.event

/**
 * 钉钉登录事件
 */
data class DingLoginEvent(val code: String)
