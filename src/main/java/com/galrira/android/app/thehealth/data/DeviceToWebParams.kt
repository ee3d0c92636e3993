package com.galrira.android.app.thehealth.data

/**
 * @brief Data for responding to Javascript Interface
 * Javascript Interface 에 반환할 데이터 구조
 *
 * @param api Return with function suffix of the interface
 *            인터페이스에 반환되는 함수 이름 Suffix 추가
 * @param msg Return message
 *            반환 메세지
 * @param data Return data (optional)
 *             반환 데이터 (optional)
 */
data class DeviceToWebParams<T>(
    val api: String,
    val msg: String,
    val data: T? = null
)
