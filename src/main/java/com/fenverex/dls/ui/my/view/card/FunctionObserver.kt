/*
 * Passes each LiveData value straight to the wrapped function. equals accepts any Observer that is
 * also a FunctionAdapter with an equal delegate, not only a FunctionObserver.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer，相等性和哈希值取决于所包装的函数
 */
class FunctionObserver<T>(val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: T) = function.invoke(t)

}
