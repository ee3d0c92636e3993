/*
 * Forwards the Asleep SDK's debug, error, info and warning log calls to Timber at the matching
 * level, keeping the tag the SDK passes.
 */
package com.galrira.android.app.thehealth.viewmodel

import ai.asleep.asleepsdk.Asleep

import timber.log.Timber

internal class ReInitAsleepLogger : Asleep.AsleepLogger {
    /**
     * Timber.tag applies only to the next log call, so each method sets the tag again.
     */
    override fun d(tag: String, msg: String, throwable: Throwable?) {
        Timber.tag(tag).d(msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        Timber.tag(tag).e(msg)
    }

    override fun i(tag: String, msg: String, throwable: Throwable?) {
        Timber.tag(tag).i(msg)
    }

    override fun w(tag: String, msg: String, throwable: Throwable?) {
        Timber.tag(tag).w(msg)
    }
}
