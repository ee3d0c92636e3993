/*
 * Provides one shared client whose two suspend methods request forecasts through a Retrofit
 * WeatherApi built lazily with lenient Gson parsing.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galrira.android.app.thehealth.data.Weather
import com.galrira.android.app.thehealth.weather.WeatherApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeatherClient private constructor() {
    companion object {
        /** The forecast service's address; set before the first request to use another. */
        var BASE_URL = "https://apis.data.go.kr/1360000/VilageFcstInfoService_2.0/"
        /**
         * Lenient mode lets Gson accept malformed JSON that strict parsing would reject.
         */
        private val gson: Gson = GsonBuilder()
            .setLenient()
            .create()

        /**
         * Built once on first access, reading BASE_URL at that moment; Retrofit needs that URL to
         * end in a slash.
         */
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        private var instance: WeatherClient? = null

        // A new API proxy is created on every access
        private val api: WeatherApi
            get() = retrofit.create(WeatherApi::class.java)

        fun getInstance(): WeatherClient {
            // The lock stops two threads that both saw null from each creating a client; later
            // calls skip it.
            return instance ?: synchronized(this) {
                instance ?: WeatherClient().also { instance = it }
            }
        }
    }

    suspend fun getShortForecast(
        baseDate: String,
        baseTime: String,
        nx: Int,
        ny: Int
    ): Weather {
        // Arguments pass by name straight to WeatherApi; the ultra-short call below follows the
        // same path.
        return api.getShortForecast(
            baseDate = baseDate,
            baseTime = baseTime,
            nx = nx,
            ny = ny
        )
    }

    suspend fun getUltraShortForecast(
        baseDate: String,
        baseTime: String,
        nx: Int,
        ny: Int
    ): Weather {
        return api.getUltraShortForecast(
            baseDate = baseDate,
            baseTime = baseTime,
            nx = nx,
            ny = ny
        )
    }
}
