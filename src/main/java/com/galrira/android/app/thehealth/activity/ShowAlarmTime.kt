package com.galrira.android.app.thehealth.activity

import android.view.View

import com.galrira.android.app.thehealth.R

fun SleepAnalyzeActivity.showAlarmTime(hourMin: String) {
    // 공백으로 나누고 끝의 빈 문자열은 제거
    val hourMinArr = hourMin.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Hiding the smart alarm group leaves only the start fields shown.
    binding.smartAlarmGroup.visibility = View.GONE
    // The argument needs two space-separated tokens.
    binding.startTimeFirst.text = hourMinArr[0]
    binding.startTimeSecond.text = hourMinArr[1]
    // 알람 시간 - 고정 문자열
    binding.alarmLabel.text = this.getString(R.string.alarm_time)
}
