package com.galrira.android.app.thehealth.activity

import android.view.View

import kotlinx.coroutines.delay

/**
 * 제목 및 헤더 업데이트
 * 전용 건강검진 예약
 */
suspend fun MainActivity.showReservationTitle(url: String) {
    // 전용 건강검진 예약 페이지
    if (!url.startsWith("https://health-reservation.example/")) {
        // Other URLs hide the header at once, with no delay.
        binding.layoutHeader.visibility = View.GONE
        return
    }

    delay(500L)
    binding.title.text = "전용 건강검진 예약 서비스"
    binding.layoutHeader.visibility = View.VISIBLE
}
