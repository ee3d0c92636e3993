/*
 * Supplies creation extras for a viewModels delegate: the producer's result when there is one,
 * otherwise the activity's default creation extras.
 */
package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsDefaultExtras(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$this_viewModels`: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = `$extrasProducer`
        var result: CreationExtras? = null
        if (producer != null) {
            result = producer.invoke()
        }
        // A missing producer and a producer that returns null both fall back to the default.
        return if (result != null) {
            result
        } else {
            `$this_viewModels`.defaultViewModelCreationExtras
        }
    }
}
