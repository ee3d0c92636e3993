package com.galrira.android.app.thehealth.activity

/** 분석 가능 시간 (18분), 밀리초 */
val analysisAvailableTime: Long by lazy { 1080000L }
