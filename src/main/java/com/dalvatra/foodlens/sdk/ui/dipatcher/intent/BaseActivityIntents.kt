/*
 * Builds explicit Intents that target an Activity class, and starts them from a Context either
 * plainly or for a result. Subclasses wrap a Parcelable with fromBundle, pass it through
 * createIntent, and hand the Intent to goActivityInternal. That method picks one of four Android
 * start calls, based on whether ActivityOptions are given and whether a request code is set.
 */
package com.dalvatra.foodlens.sdk.ui.dipatcher.intent

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

open class BaseActivityIntents {
    /**
     * Sentinel meaning "no request code". Int.MIN_VALUE is used so that any real code, including
     * 0, still counts as set.
     */
    protected  val NOT_SET_RESURT = Int.MIN_VALUE

    /**
     * The Parcelable goes under "CONTAINER_SUPPORT_BUNDLE", and createIntent puts this whole
     * Bundle under the same key again, so a receiver reads it two levels deep.
     */
    protected fun <T : Parcelable> fromBundle(bundle : T): Bundle {
        return Bundle().apply {
            this.putParcelable("CONTAINER_SUPPORT_BUNDLE", bundle)
        }
    }

    protected fun createIntent(context : Context?, activity : Class<out Activity>, fragment: Class<out Fragment>?, bundle: Bundle?): Intent {
        // A null context gives an empty Intent with no target or extras; goActivityInternal then
        // returns without starting anything.
        return context?.let {
            Intent(context, activity).apply {
                fragment?.let { this.putExtra("CONTAINER_FRAGMENT_CLASS_NAME", fragment.name) }
                this.putExtra("CONTAINER_SUPPORT_BUNDLE", bundle)
            }
        } ?: Intent()
    }

    protected fun goActivityInternal(context: Context?, activity: Class<out Activity>, fragment : Class<out Fragment>?, bundle: Bundle?, options: ActivityOptions?, resultCode : Int = NOT_SET_RESURT) {
        return goActivityInternal(context, createIntent(context, activity, fragment, bundle), options, resultCode)
    }

    protected fun goActivityInternal(context : Context?, intent : Intent, options: ActivityOptions?, resultCode : Int = NOT_SET_RESURT) {
        context ?: return

        if(options != null) {
            // Only an Activity can start for a result, so a request code from any other Context
            // falls back to startActivity. For example, code 7 from an Activity calls
            // startActivityForResult(intent, 7), while from an application Context it calls
            // startActivity(intent).
            if(resultCode != NOT_SET_RESURT && context is Activity) {
                context.startActivityForResult(intent, resultCode, options.toBundle())
            } else {
                context.startActivity(intent, options.toBundle())
            }
        } else {
            if(resultCode != NOT_SET_RESURT && context is Activity) {
                context.startActivityForResult(intent, resultCode)
            } else {
                context.startActivity(intent)
            }
        }

    }
}
