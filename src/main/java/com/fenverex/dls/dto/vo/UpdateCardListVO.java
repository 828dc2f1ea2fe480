package com.fenverex.dls.dto.vo;

/**
 * Description: 名片数据刷新事件
 */
public class UpdateCardListVO {
}
