/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, and onChanged forwards each value
 * to it. Equality and hash code follow the wrapped function, so two adapters over the same
 * function match.
 */
package com.galrira.android.app.thehealth.activity

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Only an Observer that is also a FunctionAdapter can be equal; every other object gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        when (other) {
            is Observer<*> -> {
                if (other is FunctionAdapter) {
                    return functionDelegate == other.functionDelegate
                }
            }
        }
        return false
    }
}
