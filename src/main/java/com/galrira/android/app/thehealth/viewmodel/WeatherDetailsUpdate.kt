package com.galrira.android.app.thehealth.viewmodel

import kotlin.jvm.internal.Ref

import unnamed.STLnq

/**
 * 날씨 상세 정보(아이콘, 온도, 상태)를 업데이트하는 내부 함수입니다.
 *
 * 주어진 아이콘 리소스 ID와 상태를 기반으로
 * `_weatherIcon`, `_temperature`, `_state` LiveData의 값을 변경합니다.
 * `_temperature`에는 상태와 `_high`, `_low` 값을 이어 붙인 문자열이 설정되며,
 * `_high` 또는 `_low` 값이 없으면 미리 정해진 문자열이 대신 사용됩니다.
 *
 * @param iconResId 날씨 아이콘 리소스 ID입니다.
 * @param currentState 날씨 상태 문자열을 담고 있는 참조입니다.
 */
internal fun WeatherViewModel.updateWeatherDetails(iconResId: Int, currentState: Ref.ObjectRef<String>) {
    _weatherIcon.postValue(iconResId)
    _temperature.postValue(
        "${currentState.element}${
            _high.value ?: STLnq.STLoi(-744283791, -558048770, byteArrayOf(5), -1823783741, false)
        }${
            _low.value ?: STLnq.STLoi(-744283791, -558048770, byteArrayOf(5), -1823783741, false)
        }"
    )
    _state.value = currentState.element
}
