package com.galrira.android.app.thehealth.weather

import com.galrira.android.app.thehealth.data.Weather
import retrofit2.http.GET
import retrofit2.http.Query

/** The short-term forecast service (VilageFcstInfoService): village and ultra-short forecasts. */
interface WeatherApi {
    @GET("getVilageFcst")
    suspend fun getShortForecast(
        @Query("pageNo") pageNo: Int = 1,
        @Query("numOfRows") numOfRows: Int = 1000,
        @Query("dataType") dataType: String = "JSON",
        @Query("base_date") baseDate: String,
        @Query("base_time") baseTime: String,
        @Query("nx") nx: Int,
        @Query("ny") ny: Int,
    ): Weather

    @GET("getUltraSrtFcst")
    suspend fun getUltraShortForecast(
        @Query("pageNo") pageNo: Int = 1,
        @Query("numOfRows") numOfRows: Int = 1000,
        @Query("dataType") dataType: String = "JSON",
        @Query("base_date") baseDate: String,
        @Query("base_time") baseTime: String,
        @Query("nx") nx: Int,
        @Query("ny") ny: Int,
    ): Weather
}
