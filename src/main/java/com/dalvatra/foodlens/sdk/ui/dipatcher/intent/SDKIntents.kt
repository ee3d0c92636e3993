/*
 * Opens any Activity with an SDKBundle wrapped by the base class, optionally for a result, and
 * optionally reusing an instance already in the task.
 */
package com.dalvatra.foodlens.sdk.ui.dipatcher.intent

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle

object SDKIntents : BaseActivityIntents() {

    fun goAny(context: Context, activity : Class<out Activity>, bundle: SDKBundle = SDKBundle()) {
        // Passing the sentinel makes goActivityInternal use a plain startActivity.
        goAnyForResult(context, activity, NOT_SET_RESURT, bundle)
    }

    fun goAnyForResult(context: Context, activity : Class<out Activity>, requestCode : Int, bundle: SDKBundle = SDKBundle()) {
        goActivityInternal(context, activity, null, fromBundle(bundle), null, requestCode)
    }

    fun goAnyClearTopForResult(context: Context, activity : Class<out Activity>, requestCode : Int, bundle: SDKBundle = SDKBundle()) {
        val intent = createIntent(context, activity, null, fromBundle(bundle))
        // Assigning replaces all flags. If the target is already in the task, the activities above
        // it are finished and that instance receives the Intent in onNewIntent instead of being
        // recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        goActivityInternal(context, intent, null, requestCode)
    }

}
