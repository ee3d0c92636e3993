package com.galrira.android.app.thehealth.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.WeatherServer
import unnamed.WeatherClient

/** The sleep screen's weather: the forecast grid of a place and the forecast request, against the forecast stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeatherViewModelTest {
    private val server = WeatherServer(setOf("service-key-1"))

    @After
    fun stop() = server.stop()

    @Test
    fun forecastOfThePlacesGridIsAskedAndARefusalClearsTheTemperature() {
        WeatherClient.BASE_URL = server.baseUrl() + "/"
        val model = WeatherViewModelFactory(ApplicationProvider.getApplicationContext(), WeatherClient.getInstance())
            .create(WeatherViewModel::class.java)
        // Seoul City Hall lies in the forecast grid's cell 60, 127
        val grid = model.dfsXyConv(37.5665, 126.9780)
        assertEquals(60 to 127, grid.x to grid.y)

        model.getWeather(grid.x, grid.y)
        val end = System.currentTimeMillis() + 10_000
        while (model.isTemperature.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = server.requests.single()
        assertEquals("60" to "127", request["nx"] to request["ny"])
        // The app sends no service key (none is in the code), so the service refuses and the temperature is off
        assertEquals(false, model.isTemperature.value)
    }
}
