/*
 * Acts as a relay screen: on a "complete" status it posts a retry page event on the event bus and
 * closes itself, and otherwise it stays open with no content.
 */
package com.galrira.android.app.thehealth.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.EventBus
import unnamed.PageEvent2

class EmptyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // A missing extra yields null, which is not equal to "complete", so the activity stays
        // open.
        if (intent.getStringExtra("status") == "complete")
        {
            lifecycleScope.launch {
                EventBus.post(PageEvent2.Retry)
            }
            // finish() runs right after the launch and does not wait for the post to complete.
            finish()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
    }
}
