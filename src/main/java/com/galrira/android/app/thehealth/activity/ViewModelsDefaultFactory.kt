/*
 * A function object that returns the activity's default ViewModel factory each time it is called.
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelsDefaultFactory(
    private val `$this_viewModels`: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = `$this_viewModels`.defaultViewModelProviderFactory
}
