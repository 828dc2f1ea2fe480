package com.fenverex.dls.dto.vo;

/**
 * Description: 是否添加收藏事件的类
 */
public class UpdateCollectEvent {
}
