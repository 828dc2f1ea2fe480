/*
 * Sealed success or error result; Error uses Nothing, so it fits any Result<T>.
 */
package com.fenverex.dls.common.bean

/**
 * 结果类，包含成功与失败两种情况
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
