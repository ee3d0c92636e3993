/*
 * When an image pick is cancelled, this runs script in the WebView to hide the page's loading bar
 * and then logs the cancel.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.Logger

internal class PickImageCanceledCoroutine(
    private val activity: MainActivity
) {
    fun run() {
        activity.binding.webView.evaluateJavascript("CommonJS.loadingBar(false)", null)
        Logger.debug("MainActivity", "resultPickImageLauncher: RESULT_CANCELED 3")
    }
}
