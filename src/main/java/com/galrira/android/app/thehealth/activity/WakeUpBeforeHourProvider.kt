package com.galrira.android.app.thehealth.activity

/** 기상 전 (기상 - 1시간), 밀리초 */
val WAKE_UP_BEFORE_HOUR: Long by lazy { 3600000L }
