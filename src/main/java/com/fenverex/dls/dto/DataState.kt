/*
 * Lists the stages of loading data, from creation to an outcome.
 */
package com.fenverex.dls.dto

enum class DataState {
    STATE_CREATE,       // 创建
    STATE_LOADING,      // 加载中
    STATE_SUCCESS,
    STATE_COMPLETED,
    STATE_EMPTY,        // 空状态
    STATE_FAILED,
    STATE_ERROR,
    STATE_UNKNOWN
}
