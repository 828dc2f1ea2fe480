/*
 * Generic holder whose nested Success and Error classes subclass Result.
 */
package com.fenverex.dls.common.bean

open class ResState<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
