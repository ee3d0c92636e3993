package com.galrira.android.app.thehealth.viewmodel

import unnamed.STLnq

/**
 * 주어진 시각을 기준으로 야간 모드 여부를 판단하여 `_isNight` LiveData에 상태를 업데이트합니다.
 *
 * 밤/낮 기준:
 * - 오전 6시 이전 또는 오후 6시 이후 -> 야간 (isNight = true)
 * - 오전 6시 ~ 오후 6시 정각 -> 주간 (isNight = false)
 *
 * @param currentTimeMillis 야간 여부 계산 기준이 되는 시간 (밀리초 단위).
 */
internal fun WeatherViewModel.checkNightMode(currentTimeMillis: Long) {
    // 기준 시간을 포맷한 문자열에서 시, 분 문자열 추출
    val formatter = WeatherViewModel.hourMinFormat
    val formatted = formatter.format(currentTimeMillis)
    val separator = Regex(STLnq.STLog(byteArrayOf(-29), -1178109999, 1802116743, 259840735, false))
    val dragBox = formatted.split(separator).dropLastWhile { it.isEmpty() }

    val timeStringParts = dragBox.toTypedArray()

    val hour = timeStringParts[0].toInt()
    val minute = timeStringParts[1].toInt()

    // --- 계산된 시간을 기준으로 밤/낮 결정 로직 ---
    // 오전 6시 ~ 오후 6시 정각까지는 주간
    // 그 외 모든 시간은 야간
    _isNight.postValue(hour < 6 || hour > 18 || (hour == 18 && minute != 0))
}
