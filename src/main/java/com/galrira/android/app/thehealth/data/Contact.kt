package com.galrira.android.app.thehealth.data

/**
 * @brief Contact card
 * 전화번호부 연락처카드
 *
 * @param mobile  mobile number 전화번호
 * @param name    name 이름
 */
data class Contact(
    val mobile: String,
    val name: String
)
