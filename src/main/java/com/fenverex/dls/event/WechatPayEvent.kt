package com.fenverex.dls.event

/**
 * Posted with the result code of a WeChat payment (0 = paid).
 */
class WechatPayEvent(var type: Int)
