package com.galrira.android.app.thehealth.viewmodel

/**
 * `_currentTemperature` LiveData를 특정 온도 값으로 업데이트하는 내부 함수입니다.
 *
 * 주어진 `temperatureValue`를 문자열로 하여 `_currentTemperature` LiveData의 값을 변경합니다.
 * `postValue`를 사용하므로, 이벤트가 백그라운드 스레드에서 발생했을 경우에도 안전하게
 * 메인 스레드의 UI를 업데이트할 수 있습니다.
 *
 * @param temperatureValue 표시할 온도 문자열입니다.
 */
internal fun WeatherViewModel.updateCurrentTemperature(temperatureValue: String) {
    _currentTemperature.postValue("${temperatureValue}")
}
