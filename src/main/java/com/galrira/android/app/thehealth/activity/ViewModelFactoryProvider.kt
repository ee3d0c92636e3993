/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, for code
 * that expects a factory producer lambda.
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * The factory is read from the activity on each call and is not stored.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
