/*
 * Waits half a second, then sets the header title and shows the header.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

import kotlinx.coroutines.delay

/**
 * 카드 본인확인 타이틀
 */
suspend fun MainActivity.showCardIdentityTitle() {
    delay(500L)
    binding.title.text = "카드 본인확인 서비스"
    binding.layoutHeader.visibility = View.VISIBLE
}
