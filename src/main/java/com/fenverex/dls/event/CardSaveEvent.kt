package com.fenverex.dls.event

/**
 * 首页卡片保存事件
 */
class CardSaveEvent(var toPosition: Int, var cardPosition: Int = 0)
