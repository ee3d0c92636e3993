package com.galrira.android.app.thehealth.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import unnamed.Logger
import unnamed.NotificationHelper

/**
 * WebViewClient 클래스
 * 주로 shouldOverrideUrlLoading 메소드에서 처리됩니다.
 */
class OverrideUrlWebViewClient(private val activity: MainActivity) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String?,
    ): Boolean {
        Logger.debug("CONSOLE", "shouldOverrideUrlLoading 1 = $url")

        // A null link is swallowed, since true tells the web view to load nothing.
        if (url == null) {
            return true
        }
        val context = activity

        when {
            url.startsWith("sslife://") || url.startsWith("mysslife://") -> {
                val arr = url.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arr.size > 1) {
                    val targetUrl = arr[0]
                    val storeUrl = arr[1]

                    var appName = "com.cs.android.SlifeCustomer"

                    val pm = context.packageManager
                    val flag = NotificationHelper.isPackageInstalled(appName, pm)

                    if (flag) {
                        val intent =
                            Intent().apply {
                                action = Intent.ACTION_VIEW
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                addCategory(Intent.CATEGORY_DEFAULT)
                                // CLEAR_TASK together with NEW_TASK starts the app in a fresh
                                // task, clearing any task already kept for it.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        try {
                            intent.data = Uri.parse(targetUrl)
                            context.startActivity(intent)
                        } catch (ex: Exception) {
                            Logger.error("MainActivity", "exception = ${ex.localizedMessage}")
                            return false
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        try {
                            // Takes the second "="-separated piece, so "store?id=pkg" gives "pkg";
                            // a store part without "=" throws and returns false.
                            appName = storeUrl.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                            intent.data = Uri.parse(appName)
                            context.startActivity(intent)
                        } catch (ex: Exception) {
                            Logger.error("MainActivity", "exception = ${ex.localizedMessage}")
                            return false
                        }
                    }
                }
                return true
            }

            !url.startsWith("mysslife://") && !url.startsWith("sslife://") -> {
                var intent = Intent(Intent.ACTION_VIEW)
                try {
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    Logger.error("MainActivity", "exception = ${ex.localizedMessage}")
                    return false
                }
                return true
            }
        }
        return true
    }
}
