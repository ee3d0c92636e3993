/*
 * A function object that returns the activity's ViewModelStore each time it is called.
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelsDefaultStore(
    private val `$this_viewModels`: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = `$this_viewModels`.viewModelStore
}
