package com.galrira.android.app.thehealth.viewmodel

import unnamed.STLnq

/**
 * `_currentTemperature` LiveData에 미리 정해진 문자열 값을 설정합니다.
 *
 * `postValue`를 사용하므로, 이벤트가 백그라운드 스레드에서 발생했을 경우에도
 * 안전하게 메인 스레드의 UI를 업데이트할 수 있습니다.
 */
internal fun WeatherViewModel.resetCurrentTemperature() {
    _currentTemperature.postValue(STLnq.STLoh(-1190618377, byteArrayOf(11), 785522086, -2024508013, false))
}
