/*
 * Shows a smart wake-up window by splitting the start and end times on spaces, filling both time
 * view pairs, making the smart alarm group visible and setting the smart label.
 */
package com.galrira.android.app.thehealth.activity

import android.view.View

import com.galrira.android.app.thehealth.R

fun SleepAnalyzeActivity.showSmartAlarmTime(startHourMin: String, endHourMin: String) {
    // 공백으로 나누고 끝의 빈 문자열은 제거
    val startHourMinArr = startHourMin.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val endHourMinArr = endHourMin.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    binding.smartAlarmGroup.visibility = View.VISIBLE
    // Each input must split into at least two parts, e.g. "07 30", or reading index 1 throws.
    binding.startTimeFirst.text = startHourMinArr[0]
    binding.startTimeSecond.text = startHourMinArr[1]
    binding.endTimeFirst.text = endHourMinArr[0]
    binding.endTimeSecond.text = endHourMinArr[1]
    // 스마트 기상 시간 - 고정 문자열
    binding.alarmLabel.text = this.getString(R.string.alarm_time_smart)
}
