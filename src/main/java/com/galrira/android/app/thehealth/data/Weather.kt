package com.galrira.android.app.thehealth.data

/** The forecast service's reply (response.header / response.body.items.item). */
data class Weather(val response: Response) {
    data class Response(val header: Header, val body: Body)
    data class Header(val resultCode: Int, val resultMsg: String)
    data class Body(val items: Items, val pageNo: Int, val numOfRows: Int, val totalCount: Int)
    data class Items(val item: List<Item>)
    data class Item(
        val category: String,
        val fcstValue: String,
        val fcstDate: String,
        val fcstTime: String,
        val baseDate: String,
        val baseTime: String,
        val nx: Int,
        val ny: Int,
    )
}

/** Precipitation type codes of the forecast. */
enum class Pty(val code: Int, val state: String) {
    NONE(0, "없음"),
    RAIN(1, "비"),
    RAIN_SNOW(2, "비/눈"),
    SNOW(3, "눈"),
    SHOWER(4, "소나기"),
    RAINDROP(5, "빗방울"),
    RAINDROP_SNOW_FLYING(6, "빗방울눈날림"),
    SNOW_FLYING(7, "눈날림"),
}

/** Sky state codes of the forecast. */
enum class Sky(val code: Int, val state: String) {
    SUNNY(1, "맑음"),
    LOTS_OF_CLOUDS(3, "구름많음"),
    BLUR(4, "흐림"),
}
