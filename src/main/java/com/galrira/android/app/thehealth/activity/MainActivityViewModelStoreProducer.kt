/*
 * Returns the activity's own ViewModelStore when invoked, wherever a store-producing function is
 * expected.
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // The store is read on every call, not cached when the producer is built.
        return activity.viewModelStore
    }
}
