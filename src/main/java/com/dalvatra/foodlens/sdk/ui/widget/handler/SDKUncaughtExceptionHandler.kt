/*
 * Passes every uncaught exception on to a wrapped handler, while also counting the activities
 * reported through addActivity and removeActivity. When removeActivity brings that count to zero
 * or below, it installs the wrapped handler again as the thread default. The most recently added
 * activity is tracked so that a stack trace is only built while one is present.
 */
package com.dalvatra.foodlens.sdk.ui.widget.handler

import android.app.Activity
import android.util.Log

import java.io.PrintWriter
import java.io.StringWriter

class SDKUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var lastActivity: Activity? = null
    private var activityCount = 0

    constructor(
        defaultHandler: Thread.UncaughtExceptionHandler? = null,
        lastActivity: Activity? = null,
        activityCount: Int = 0
    ) {
        this.defaultHandler = defaultHandler
        this.lastActivity = lastActivity
        this.activityCount = activityCount
    }


    /**
     * If no wrapped handler is set, the exception is not passed on from here.
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        if (lastActivity != null) {
            val writer = StringWriter()
            if (e != null) {
                e.printStackTrace(PrintWriter(writer))
            }
        }
        if (defaultHandler != null) {
            defaultHandler!!.uncaughtException(t, e)
        }
    }

    fun getDefaultHandler(): Thread.UncaughtExceptionHandler? {
        return defaultHandler
    }

    fun setDefaultHandler(defaultHandler: Thread.UncaughtExceptionHandler?) {
        this.defaultHandler = defaultHandler
    }

    fun addActivity(activity: Activity?) {
        if (activity != null) {
            // Adding the same activity twice in a row counts once, so adding A then A gives 1,
            // while adding A, B, then A gives 3.
            if (lastActivity != activity) {
                lastActivity = activity
                activityCount++
            }
        }
    }

    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            // Any non-null activity lowers the count, even one that was never added.
            activityCount--
            if (lastActivity == activity) {
                lastActivity = null
            }
            if (activityCount <= 0) {
                Log.d(
                    "FOODLENS",
                    "setDefaultUncaughtExceptionHandler($defaultHandler)"
                )
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
            }
        }
    }
}
