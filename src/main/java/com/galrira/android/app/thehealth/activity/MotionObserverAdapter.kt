/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each new value to the lambda. Equality
 * and hash code both come from the wrapped lambda, so two adapters around the same lambda count as
 * the same observer.
 */
package com.galrira.android.app.thehealth.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class MotionObserverAdapter (val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // A plain Observer that is not a FunctionAdapter is never equal, even if it behaves
            // the same.
            if (other !is FunctionAdapter)
                return false

            return function == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
