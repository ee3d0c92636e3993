/*
 * Turns the clock and a forecast grid position into weather values that a UI observes through
 * LiveData. dfsXyConv maps a latitude and longitude onto an integer grid Point, and getWeather and
 * getCurrentWeather take integer grid coordinates. Those two lookups pick a base date and base
 * time from the current clock, query WeatherClient on the IO dispatcher, filter the returned items
 * by category and publish the results. In the shown code, direct .value writes happen inside
 * coroutines launched on Dispatchers.Main, while _isNight is also posted from IO with postValue. A
 * non-zero result code or any exception during a lookup sets isTemperature to false.
 */
package com.galrira.android.app.thehealth.viewmodel

import android.content.Context
import android.graphics.Point
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galrira.android.app.thehealth.R
import com.galrira.android.app.thehealth.data.Pty
import com.galrira.android.app.thehealth.data.Sky
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.STLnq
import unnamed.WeatherClient

/**
 * Keeps a Context for string resources and a WeatherClient for the forecast requests.
 */
class WeatherViewModel(private val context: Context, private val repository: WeatherClient) : ViewModel() {

    private val _location = MutableLiveData<Location>()
    /**
     * _high and _low have no read-only counterpart here; internal visibility lets other code in
     * the module write them directly.
     */
    internal val _high = MutableLiveData<String>()
    internal val _low = MutableLiveData<String>()
    internal val _temperature = MutableLiveData<String>()
    internal val _currentTemperature = MutableLiveData<String>()
    /**
     * Both lookups set this to false on a non-zero result code or any exception.
     */
    internal val _isTemperature = MutableLiveData<Boolean>()
    private val _current_AmPm = MutableLiveData<String>()
    private val _address = MutableLiveData<String>()
    internal val _weatherIcon = MutableLiveData<Int>()
    internal val _state = MutableLiveData<String>()
    internal val _isNight = MutableLiveData<Boolean>()

    val location: LiveData<Location>
        get() = _location
    val temperature: LiveData<String>
        get() = _temperature
    val currentTemperature: LiveData<String>
        get() = _currentTemperature
    val isTemperature: LiveData<Boolean>
        get() = _isTemperature
    val current_AmPm: LiveData<String>
        get() = _current_AmPm
    val address: LiveData<String>
        get() = _address
    val weatherIcon: LiveData<Int>
        get() = _weatherIcon
    val isNight: LiveData<Boolean>
        get() = _isNight
    val state: LiveData<String>
        get() = _state

    // The hour is matched by its hash code.
    private fun convertBaseTime(hour: String): String = when (hour.hashCode()) {
        // Cases 1538, 1542, 1568, 1569, 1570, 1572, 1598 and 1600 confirm the hash match with an
        // equality test before returning. A failed test, like any hash not listed, gives
        // BASE_TIME_23. The other listed cases return without comparing.
        1538 -> if (hour == STLnq.STLof(1722129418, 380919883, byteArrayOf(), false)) BASE_TIME_02 else BASE_TIME_23
        1539, 1540 -> BASE_TIME_02
        1541, 1543 -> STLnq.STLoi(266276773, -137277137, byteArrayOf(), 401141447, false)
        1542 -> if (hour == STLnq.STLod(byteArrayOf(), -791701555, -1622886669, false)) {
            STLnq.STLoi(266276773, -137277137, byteArrayOf(), 401141447, false)
        } else {
            BASE_TIME_23
        }
        1544, 1545, 1567 -> STLnq.STLoo(705989768, -561369359, -1384786387, -1120793089, byteArrayOf(), false)
        1568 -> if (hour == STLnq.STLoo(-2024849580, 27194443, 1835566976, -1174211291, byteArrayOf(), false)) {
            STLnq.STLoh(1951233007, byteArrayOf(), 1595195377, 98223304, false)
        } else {
            BASE_TIME_23
        }
        1569 -> if (hour == STLnq.STLon(-887830473, 1378030243, 1401598867, byteArrayOf(), -1543204581, false)) {
            STLnq.STLoh(1951233007, byteArrayOf(), 1595195377, 98223304, false)
        } else {
            BASE_TIME_23
        }
        1570 -> if (hour == STLnq.STLog(byteArrayOf(), 1752915299, 867919160, 1473163922, false)) {
            STLnq.STLoh(1951233007, byteArrayOf(), 1595195377, 98223304, false)
        } else {
            BASE_TIME_23
        }
        1571, 1573 -> STLnq.STLoh(-919225583, byteArrayOf(), 943364829, -699327255, false)
        1572 -> if (hour == STLnq.STLof(-127655219, 1021530982, byteArrayOf(), false)) {
            STLnq.STLoh(-919225583, byteArrayOf(), 943364829, -699327255, false)
        } else {
            BASE_TIME_23
        }
        1574, 1575, 1576 -> STLnq.STLoh(1089518306, byteArrayOf(), 1910890320, 1229184935, false)
        1598 -> if (hour == STLnq.STLof(-912747532, 381642885, byteArrayOf(), false)) {
            STLnq.STLoo(1322595699, 464292691, 931319513, -1672526743, byteArrayOf(), false)
        } else {
            BASE_TIME_23
        }
        1599 -> STLnq.STLoo(1322595699, 464292691, 931319513, -1672526743, byteArrayOf(), false)
        1600 -> if (hour == STLnq.STLok(byteArrayOf(), 911785379, -1246734536, 1497144248, -6296913, false)) {
            STLnq.STLoo(1322595699, 464292691, 931319513, -1672526743, byteArrayOf(), false)
        } else {
            BASE_TIME_23
        }
        else -> BASE_TIME_23
    }

    /**
     * Formats the current moment in the device's default time zone with the shared date pattern.
     */
    private fun getToday(): String = dateFormat.format(GregorianCalendar().time)

    /**
     * Going back one day through Calendar rolls over month and year, so the first day of a month
     * yields the last day of the previous month.
     */
    private fun getYesterday(): String {
        val calendar: Calendar = GregorianCalendar()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return dateFormat.format(calendar.time)
    }

    /**
     * 18:00 exactly still counts as day, and 06:00 through 17:59 is day. So 18:00 gives false,
     * 18:01 gives true, 05:59 gives true and 06:00 gives false.
     */
    private fun isNightMode(hour: Int, min: Int): Boolean = if ((hour in 18..18) && min == 0) {
        false
    } else if (hour in 6..17) {
        false
    } else {
        true
    }

    /**
     * time is epoch milliseconds. Hour and minute are read in the default zone, and the result is
     * written on Main.
     */
    fun checkNightMode(time: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            val calendar = GregorianCalendar().apply { timeInMillis = time }
            _isNight.value = isNightMode(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        }
    }

    fun getAddress(latitude: Double, longitude: Double) {

    }

    // Lambert conformal conic projection of latitude (x) and longitude (y) onto the forecast grid.
    fun dfsXyConv(x: Double, y: Double): Point {

        // Converts degrees to radians for both inputs.
        val degrad = PI / 180.0
        // 0.0174532925199433

        val re = 1274.2017540000002
        val slat1 = 0.5235987755982988
        val slat2 = 1.0471975511965976

        // The first assignment only holds a ratio of tangents. sn ends as the log of the cosine
        // ratio divided by the log of that tangent ratio, and it serves as the exponent for both
        // radii below.
        var sn = tan(1.308996938995747) / tan(1.0471975511965976)
        sn = ln(cos(slat1) / cos(slat2)) / ln(sn)
        // sf is the scale factor shared by ro and ra: a tangent raised to sn, times cos(slat1),
        // divided by sn.
        var sf = tan(1.0471975511965976)
        sf = sf.pow(sn) * cos(slat1) / sn
        // ro is the radius for a fixed reference latitude. ra, below, is the radius for the input
        // latitude x, so the two differ only in the tangent they divide by.
        var ro = tan(1.117010721276371)
        ro = re * sf / ro.pow(sn)
        var ra = tan(PI * 0.25 + x * degrad * 0.5)
        ra = re * sf / ra.pow(sn)
        // Longitude y in radians, minus a fixed reference, is wrapped into [-π, π] by the two
        // checks so a point across the antimeridian does not jump by a full turn. It is then
        // scaled by sn.
        var theta = y * degrad - 2.199114857512855
        if (theta > PI)
        theta -= 2.0 * PI
        if (theta < -PI)
        theta += 2.0 * PI
        theta *= sn

        // The point is shifted by fixed grid offsets of 43 and 136, and the second axis runs as ro
        // minus ra·cos(theta). Adding 0.5 before toInt rounds to nearest for non-negative values.
        // toInt truncates toward zero, so negative results are not rounded the same way.
        var an = (ra * sin(theta) + 43 + 0.5).toInt()
        var fn = (ro - ra * cos(theta) + 136 + 0.5).toInt()
        return Point(an, fn)
    }

    /**
     * Uses a fresh formatter from the companion getter and writes the result on Main.
     */
    fun getCurrentAmPmHourMin() {
        viewModelScope.launch(Dispatchers.Main) {
            _current_AmPm.value = amPmHourMinFormat.format(System.currentTimeMillis())
        }
    }

    fun getWeather(xCoord: Int, yCoord: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val time = hourMinFormat.format(System.currentTimeMillis())
            // The formatted time is split by a pattern, and its first piece is read as the hour.
            val hour = Regex(STLnq.STLod(byteArrayOf(), -1409170243, -658247120, false)).split(time, 0)
                .dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            // At 01:30 the request uses yesterday's date with BASE_TIME_23. From 02:00 on it uses
            // today with BASE_TIME_02.
            val baseDate = if (hour < 2) getYesterday() else getToday()
            val baseTime = if (hour < 2) BASE_TIME_23 else BASE_TIME_02
            try {
                val forecastResponse = repository.getShortForecast(baseDate, baseTime, xCoord, yCoord)
                // Only result code 0 counts as success. Any other code only clears isTemperature.
                if (forecastResponse.response.header.resultCode == 0x0 /** 00 */) {
                    val items = forecastResponse.response.body.items.item
                    // The first item of each category is used. If a category is missing, both
                    // values fall back to the same fixed string.
                    val lowItems = items.filter { it.category == LOWEST_TEMPERATURE }
                    val highItems = items.filter { it.category == HIGHEST_TEMPERATURE }
                    val lowTemperatureValue = if (lowItems.isNotEmpty()) lowItems[0].fcstValue
                        else STLnq.STLoo(234026954, 77200478, -1122608185, -1201790714, byteArrayOf(), false)
                    val highTemperatureValue = if (highItems.isNotEmpty()) highItems[0].fcstValue
                        else STLnq.STLoo(234026954, 77200478, -1122608185, -1201790714, byteArrayOf(), false)
                    // Passes the chosen values together with the full filtered lists, invoked
                    // directly inside a Main coroutine.
                    viewModelScope.launch(Dispatchers.Main) {
                        WeatherTemperatureSuspendLambda(this@WeatherViewModel, highTemperatureValue, lowTemperatureValue, lowItems, highItems).invokeSuspend(Unit)
                    }
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        _isTemperature.value = false
                    }
                }
            } catch (e: Exception) {
                // Covers failures of the request and of reading the response. The flag is set from
                // a Main coroutine because LiveData.setValue must run on the main thread.
                viewModelScope.launch(Dispatchers.Main) {
                    _isTemperature.value = false
                }
                e.printStackTrace()
            }
        }
    }

    fun getCurrentWeather(xCoord: Int, yCoord: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val time = hourMinFormat.format(System.currentTimeMillis())
            // Split into hour and minute pieces, which are parsed as integers below.
            val timeParts = Regex(STLnq.STLom(503762299, 499632881, byteArrayOf(), -2134283470, -1323841323, false))
                .split(time, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            val hour = timeParts[0].toInt()
            val minute = timeParts[1].toInt()
            // Before 00:45 the latest forecast is yesterday's 23:30
            val date = if (hour == 0 && minute < 45) getYesterday() else dateFormat.format(System.currentTimeMillis())
            // Before minute 45 the previous hour is requested, wrapped with (hour + 23) % 24. So
            // 14:20 asks for 13, 14:50 asks for 14, and 00:30 asks for 23 together with
            // yesterday's date.
            val baseTime = if (minute < 45) {
                context.getString(R.string.weather_base_time, (hour + 23) % 24)
            } else {
                context.getString(R.string.weather_base_time, hour)
            }
            try {
                val currentForecastResponse = repository.getUltraShortForecast(date, baseTime, xCoord, yCoord)
                if (currentForecastResponse.response.header.resultCode == 0x0) {
                    val items = currentForecastResponse.response.body.items.item
                    val currentItems = items.filter { it.category == CURRENT_TEMPERATURE }
                    // Stays at this fixed string when no current-temperature item is returned.
                    var currentTemperatureValue = STLnq.STLof(1647903770, 1163885467, byteArrayOf(), false)
                    if (currentItems.isNotEmpty()) currentTemperatureValue = currentItems[0].fcstValue
                    updateCurrentTemperature(currentTemperatureValue)
                    val ptyItems = items.filter { it.category == PTY }
                    // Stays 0 when no PTY item exists. A non-numeric fcstValue makes toInt throw,
                    // which the catch below turns into isTemperature false.
                    var ptyState = 0
                    if (ptyItems.isNotEmpty()) ptyState = ptyItems[0].fcstValue.toInt()
                    // postValue is used because this code still runs on the IO dispatcher.
                    _isNight.postValue(isNightMode(hour, minute))
                    var state = STLnq.STLog(byteArrayOf(), 880035978, -1300764514, 1239996836, false)
                    // When PTY equals Pty.NONE.code, the icon comes from the SKY category.
                    // Otherwise it comes from the precipitation code.
                    val weather = if (ptyState == Pty.NONE.code) {
                        val skyItems = items.filter { it.category == SKY }
                        // Stays 1 when no SKY item exists. Any sky code other than SUNNY and
                        // LOTS_OF_CLOUDS is shown as BLUR.
                        var sky = 1
                        if (skyItems.isNotEmpty()) sky = skyItems[0].fcstValue.toInt()
                        when (sky) {
                            Sky.SUNNY.code -> {
                                state = Sky.SUNNY.state
                                R.drawable.icon_w01
                            }
                            Sky.LOTS_OF_CLOUDS.code -> {
                                state = Sky.LOTS_OF_CLOUDS.state
                                R.drawable.icon_w03
                            }
                            else -> {
                                state = Sky.BLUR.state
                                R.drawable.icon_w04
                            }
                        }
                    } else {
                        when (ptyState) {
                            Pty.RAIN.code, Pty.RAINDROP.code -> {
                                state = Pty.RAIN.state
                                R.drawable.icon_w10
                            }
                            // Both mixed codes report Pty.SNOW.state but use icon_w20, which
                            // differs from icon_w30 for pure snow.
                            Pty.RAIN_SNOW.code, Pty.RAINDROP_SNOW_FLYING.code -> {
                                state = Pty.SNOW.state
                                R.drawable.icon_w20
                            }
                            Pty.SNOW.code, Pty.SNOW_FLYING.code -> {
                                state = Pty.SNOW.state
                                R.drawable.icon_w30
                            }
                            else -> {
                                // Any remaining code that is not NONE is shown as a shower.
                                state = Pty.SHOWER.state
                                R.drawable.icon_w40
                            }
                        }
                    }
                    // The icon resource id and the state string are handed over on Main, with the
                    // state wrapped in a Ref.ObjectRef holder.
                    viewModelScope.launch(Dispatchers.Main) {
                        updateWeatherDetails(weather, Ref.ObjectRef<String>().apply { element = state })
                    }
                } else {
                    viewModelScope.launch(Dispatchers.Main) {
                        _isTemperature.value = false
                    }
                }
            } catch (e: Exception) {
                viewModelScope.launch(Dispatchers.Main) {
                    _isTemperature.value = false
                }
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val TAG = STLnq.STLok(byteArrayOf(), -1328138949, 341315768, -542289238, 1272851084, false)
        /**
         * Category keys are compared by equality against each item's category.
         */
        private val LOWEST_TEMPERATURE =
            STLnq.STLom(-229227845, 1779610265, byteArrayOf(), 1375695203, -1244927362, false)
        private val HIGHEST_TEMPERATURE = STLnq.STLod(byteArrayOf(), -130923673, -704742387, false)
        private val CURRENT_TEMPERATURE =
            STLnq.STLol(1183963917, byteArrayOf(), 179606527, 636081075, 1901610409, false)

        private val PTY = STLnq.STLoo(335133626, 976784513, 1041267457, -310960215, byteArrayOf(), false)
        private val SKY = STLnq.STLof(1921429075, 278095719, byteArrayOf(), false)

        /**
         * Base times used by getWeather and convertBaseTime, which choose between these two.
         */
        private val BASE_TIME_23 = STLnq.STLoo(631589869, -589908569, -872376189, -1428285491, byteArrayOf(), false)
        private val BASE_TIME_02 = STLnq.STLol(1295162467, byteArrayOf(), 124476066, 1887494590, -104627789, false)
        // A new formatter on each use: SimpleDateFormat is not thread-safe and the lookups run at once on IO.
        private val dateFormat: SimpleDateFormat get() =
            SimpleDateFormat(STLnq.STLoi(-2122594647, -1276971856, byteArrayOf(), -1698085457, false), Locale.KOREA)
        /**
         * Like dateFormat, each access builds a new formatter with Locale.KOREA.
         */
        val amPmHourMinFormat: SimpleDateFormat get() =
            SimpleDateFormat(STLnq.STLoi(1743710013, -1339811338, byteArrayOf(), -1034301561, false), Locale.KOREA)

        val hourMinFormat: SimpleDateFormat get() =
            SimpleDateFormat(STLnq.STLog(byteArrayOf(), -235741953, 1651188183, -302372645, false), Locale.KOREA)

        /**
         * The factory ignores modelClass and always builds a WeatherViewModel from the given
         * context and client.
         */
        fun provideFactory(
            context: Context,
            owner: WeatherClient
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WeatherViewModel(context, owner) as T
                }
            }
        }
    }
}
