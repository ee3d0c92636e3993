/*
 * Resolves this string resource id through the application context rather than the given one.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.content.Context

fun Int.loadString( context: Context ) : String = context.applicationContext.getString(this)
