package com.fenverex.dls.event

/**
 * 首页卡片保存事件,显示模式
 */
class CardTypeSaveEvent(var layout: Int = 1, var color: Int = 1)
