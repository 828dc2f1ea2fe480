/*
 * Adapts a lambda into a LiveData Observer that forwards each changed value to it.
 */
package com.fenverex.dls.ui.my.view.card

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DelegatingObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Equality and hash follow the wrapped function, so two wrappers around the same lambda
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }
