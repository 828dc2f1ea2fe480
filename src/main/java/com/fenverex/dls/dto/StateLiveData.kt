package com.fenverex.dls.dto

import androidx.lifecycle.MutableLiveData

/**
 * Adds no members; each value it carries is a BaseDto.
 */
class StateLiveData<T>:MutableLiveData<BaseDto<T>>()
