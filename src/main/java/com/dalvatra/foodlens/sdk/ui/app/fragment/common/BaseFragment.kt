/*
 * Base fragment that holds an optional event listener and reads the SDKBundle stored in its
 * arguments under "CONTAINER_SUPPORT_BUNDLE". When the arguments or that entry are missing, it
 * returns a new empty SDKBundle.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.common

import androidx.fragment.app.Fragment

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.widget.OnFragmentEventListener

open class BaseFragment : Fragment() {

    var bundleEventListener: OnFragmentEventListener? = null
    val supportBundle: SDKBundle
        get() = arguments?.getParcelable<SDKBundle>("CONTAINER_SUPPORT_BUNDLE") ?: SDKBundle()

}
