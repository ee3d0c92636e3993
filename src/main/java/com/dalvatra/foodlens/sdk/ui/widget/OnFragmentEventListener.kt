package com.dalvatra.foodlens.sdk.ui.widget

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle

/** What a screen's fragment sends back to its activity (a food's changed amount). */
interface OnFragmentEventListener {
    fun onBundleEvent(bundle: SDKBundle?)
}
