package com.fenverex.dls.dto

import androidx.lifecycle.u_2

/**
 * Adds no members; each value it carries is wrapped in State.
 */
class StateLiveData<T>:u_2<State<T>>()
