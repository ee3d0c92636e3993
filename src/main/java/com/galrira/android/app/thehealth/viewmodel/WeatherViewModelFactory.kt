package com.galrira.android.app.thehealth.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.WeatherClient

/**
 * WeatherViewModel 인스턴스를 생성하는 ViewModelProvider.Factory 구현체입니다.
 *
 * WeatherViewModel이 WeatherClient와 같은 의존성을 가질 경우,
 * 이 Factory를 통해 ViewModel 생성 시 필요한 객체를 주입할 수 있습니다.
 *
 * @property context: Context 객체 (예: ApplicationContext 또는 Activity/Fragment의 Context)
 * @property repository: WeatherClient 구현체
 */
class WeatherViewModelFactory(
    private val context: Context,
    private val repository: WeatherClient
) : ViewModelProvider.Factory {

    /**
     * 지정된 ViewModel 클래스의 인스턴스를 생성하여 반환합니다.
     *
     * 이 함수는 ViewModelProvider에 의해 호출됩니다.
     *
     * @param modelClass WeatherViewModel 클래스입니다.
     * @return WeatherViewModel 인스턴스입니다.
     * @throws IllegalArgumentException modelClass가 WeatherViewModel과 일치하지 않을 경우 발생합니다.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WeatherViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WeatherViewModel(context, repository) as T
        }
        throw IllegalArgumentException()
    }
}
