package com.galrira.android.app.thehealth.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for view models scoped to this activity; a caller-supplied producer
 * takes precedence.
 */
class MainActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields none.
        override operator fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }
