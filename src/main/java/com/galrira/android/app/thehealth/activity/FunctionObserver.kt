/*
 * Wraps a one-argument Kotlin function as a LiveData Observer whose identity follows the wrapped
 * function. Two wrappers around the same function compare equal and hash alike.
 */
package com.galrira.android.app.thehealth.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<*, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This is equal only to another observer that is also a FunctionAdapter with an equal
     * delegate. Any other argument returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            if (Integer.parseInt("0") <= 1) {
                return false
            }
        } else if (Integer.parseInt("0") <= 1) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
