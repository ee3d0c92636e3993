/*
 * Fetches health data through HealthDataResolver for a span of days and returns it to a Callback
 * as a JSONArray with one object per day. initQuery stores the caller's params, turns the two time
 * strings into timeList and creates an empty dataArray, so it must be called first. queryRange or
 * queryPeriod then runs one daily-grouped aggregate over the whole span. Its handler adds one
 * object per returned row and calls requestAggregate, which starts a chain of single-day queries.
 * handleDailyResult merges each day's sums into dataArray, and advance removes one timestamp per
 * finished day. When timeList is empty, advance queries nothing more and reports to the callback.
 */
package unnamed

import android.content.Context
import android.os.Handler
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.galrira.android.app.thehealth.data.WebToDeviceParams
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import unnamed.StringDecoder.decode

class HealthSummaryLoader(store: HealthDataStore, private val callback: Callback, handler: Handler?, private val context: Context) {

    /**
     * Set by initQuery and passed back unchanged in every onDataReady or onError call, so the
     * caller can match a result to its request.
     */
    private var params: WebToDeviceParams? = null

    /**
     * Every aggregate request in this class goes through this resolver, and its results arrive in
     * the listeners set in requestAggregate, queryRange and queryPeriod.
     */
    private val resolver = HealthDataResolver(store, handler)
    /**
     * Stays null until initQuery runs. While it is null, the handlers drop every row and advance
     * sends no callback.
     */
    private var dataArray: JSONArray? = null
    private var jsonResult = JSONObject()
    /**
     * Timestamps still to be queried one day at a time. The code uses each entry both as a filter
     * value and as the start of a day. advance removes one entry per finished day and delivers the
     * result once the list is empty.
     */
    private var timeList: MutableList<Long>? = null
    var valueNames: ArrayList<String>? = null

    /**
     * Called only from advance, when timeList has just become empty and dataArray exists. It calls
     * onDataReady if the array holds at least one entry and onError otherwise.
     */
    interface Callback {
        @Throws(JSONException::class)
        fun onDataReady(array: JSONArray, params: WebToDeviceParams?)
        fun onError(message: String, params: WebToDeviceParams?)
    }

    companion object {
        private val logTag = decode(1139642915, byteArrayOf(), 444869466, -1742732131, 500738279, false)

        /**
         * Handles the daily-grouped result of the whole span. For each row it reads the summed
         * count and the latest end time, formats that end time as a date string, and appends an
         * object with both values to dataArray. The use block closes the result before the per-day
         * chain starts.
         */
        private fun handleSummaryResult(lbho: HealthSummaryLoader, result: HealthDataResolver.AggregateResult) {
            result.use { res ->
                decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                var strJSON = StringBuilder()
                decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                val countKey = decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false)
                val format = decode(1068338048, byteArrayOf(), 2033293449, false)
                for (data in res) {
                    val keySet = data.keySet
                    for (key in keySet) {
                        if (key != null) {
                            decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                            // Writes each non-null key of the row with its integer value into the
                            // text builder.
                            strJSON.append(key).append(decode(byteArrayOf(), 839951979, -442422086, 1603030073, -347727562, false)).append(data.getInt(key)).append(decode(-397940495, byteArrayOf(), -1916228139, -407957332, -2062126296, false))
                        }
                    }

                    val count = data.getInt(countKey)
                    val endTime = NotificationHelper.formatDateTime(data.getLong(decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false)))
                    val formatArgs = arrayOfNulls<Any>(if (decode(byteArrayOf(), 2139429655, -1725800610, -1719611770, false).toInt() > 3) 3 else 2)
                    formatArgs[0] = count
                    formatArgs[1] = countKey
                    strJSON = StringBuilder(String.format(format, *formatArgs))
                    // Without an array from initQuery, the row is read but not stored.
                    val array = lbho.dataArray
                    if (array != null) {
                        val jsonObject = JSONObject()
                        jsonObject.put(countKey, count)
                        jsonObject.put(decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false), endTime)
                        array.put(jsonObject)
                    }
                }
                // continue with the per-day queries
                lbho.requestAggregate()
            }
        }

        /**
         * Both span queries end here, so queryPeriod and queryRange fill dataArray in the same
         * way.
         */
        private fun handleDetailResult(lbho: HealthSummaryLoader, result: HealthDataResolver.AggregateResult) {
            handleSummaryResult(lbho, result)
        }

        /**
         * dayStart is the timestamp requestAggregate filtered on. The listener captures it because
         * the result row does not carry it in a form used here. The row's three integer sums are
         * stored on the dataArray entry for that day.
         */
        private fun handleDailyResult(lbho: HealthSummaryLoader, dayStart: Long, result: HealthDataResolver.AggregateResult) {
            try {
                result.use { res ->
                    decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                    decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                    decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                    decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                    val endTimeKey = decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false)
                    val countKey = decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false)

                    for (data in res) {
                        val sum = data.getInt(decode(byteArrayOf(), 1639771139, -1793792916, 1711891925, -1480388013, false))
                        val firstExtra = data.getInt(decode(1229717030, -1594407510, 631292915, 1318530492, byteArrayOf(), false))
                        val secondExtra = data.getInt(decode(byteArrayOf(), 1908330136, 2132389324, -1360706490, false))
                        val array = lbho.dataArray
                        if (array != null) {
                            // update the entry of the same day if there is one, else append a new one
                            var found = false
                            // This is a linear search, and the first entry with a matching date
                            // wins, so any later duplicate of that date is left unchanged.
                            for (i in 0 until array.length()) {
                                val obj = array.getJSONObject(i)
                                // The match compares formatted date text, not raw timestamps. Any
                                // timestamp that formats to the same date as dayStart therefore
                                // updates this entry.
                                if (obj.getString(endTimeKey).equals(NotificationHelper.formatDateTime(dayStart), ignoreCase = true)) {
                                    obj.put(decode(byteArrayOf(), 1307914269, 1902339080, 1050390657, false), sum)
                                    obj.put(decode(-1016562440, -1268804742, byteArrayOf(), false), firstExtra)
                                    obj.put(decode(byteArrayOf(), -2110014483, -519923641, 1187059037, false), secondExtra)
                                    obj.put(endTimeKey, NotificationHelper.formatDateTime(dayStart))
                                    // The object was changed in place, so writing it back at the
                                    // same index leaves the array length unchanged.
                                    array.put(i, obj)
                                    found = true
                                    break
                                }
                            }
                            // A day missing from the span query gets a new entry with count 0. In
                            // this way every queried day ends up in the array even when the span
                            // result had no row for it.
                            if (!found) {
                                val obj = JSONObject()
                                obj.put(decode(byteArrayOf(), 1307914269, 1902339080, 1050390657, false), sum)
                                obj.put(decode(-1016562440, -1268804742, byteArrayOf(), false), firstExtra)
                                obj.put(decode(byteArrayOf(), -2110014483, -519923641, 1187059037, false), secondExtra)
                                obj.put(countKey, 0)
                                obj.put(endTimeKey, NotificationHelper.formatDateTime(dayStart))
                                array.put(obj)
                            }
                        }
                    }
                    // This runs after every row, including when the result has no rows, so an
                    // empty day still moves the chain on.
                    lbho.advance()
                }
            } catch (e: Exception) {
                // Any failure, including a JSON error on an entry, is passed to CallDispatcher.
                // advance still runs so that the remaining days are queried and the callback is
                // eventually sent.
                CallDispatcher.dispatch(e, CallDispatcher.SQLITE_OK)
                lbho.advance()
            }
        }
    }

    /**
     * Moves the per-day chain forward. It returns without doing anything when timeList is null or
     * already empty. For example, with three timestamps, three day results arrive; the third
     * removal empties the list and triggers the callback instead of a fourth query.
     */
    private fun advance() {
        try {
            val list = timeList ?: return
            decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
            if (list.size == 0) return
            // Removes one timestamp, chosen by a computed index, for the day that just finished.
            list.removeAt(if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0)

            if (list.isEmpty()) {
                val array = dataArray
                if (array != null) {
                    decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
                    if (array.length() > 0) {
                        callback.onDataReady(array, params)
                    } else {
                        callback.onError(decode(1379341649, byteArrayOf(), -621451827, -1253476904, false), params)
                    }
                }
            } else {
                requestAggregate()
            }
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range removal is passed to ApiInvoker instead of being rethrown. The chain
            // then stops without a callback.
            ApiInvoker.invokeApi(e, ApiInvoker.OP_LOG_INDEX_ERROR, *arrayOfNulls<Any>(if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0))
        }
    }

    /**
     * Resets the state for a new run: params, timeList and a fresh dataArray replace whatever an
     * earlier run left behind.
     */
    fun initQuery(startTimeStr: String, endTimeStr: String, params: WebToDeviceParams) {
        this.params = params

        val tag = decode(-1527877958, 489174963, -1621923585, byteArrayOf(), false)
        // The list comes from NotificationHelper. Everything later in the class reads its entries
        // as millisecond timestamps.
        timeList = NotificationHelper.parseTimestampRange(startTimeStr, endTimeStr, tag)
        Timber.d("[Health] timeList: " + timeList, *arrayOfNulls<Any>(if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0))
        dataArray = JSONArray()
    }

    /**
     * Builds and sends a SUM aggregate restricted to one timestamp from timeList. It returns
     * without querying, and so without any callback, when timeList is null or empty.
     */
    fun requestAggregate() {
        jsonResult = JSONObject()
        valueNames = ArrayList()

        val list = timeList ?: return
        decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
        // CallDispatcher answers the emptiness check as a Boolean. A true answer ends the call
        // before any request is built.
        if (CallDispatcher.dispatch(list, CallDispatcher.OP_IS_EMPTY, *arrayOfNulls<Any>(if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0)) as Boolean) return

        val index = if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0
        val getArgs = arrayOfNulls<Any>(if (decode(-996428737, -1837045163, -970430785, byteArrayOf(), false).toInt() > 0) 1 else 0)
        getArgs[if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0] = index
        // Reads the timestamp at the computed index through ReflectInvoker and unboxes it through
        // ApiInvoker. The same value serves as the filter value and as dayStart for the handler.
        val longValue = ApiInvoker.invokeApi(ReflectInvoker.invokeByCode(list, ReflectInvoker.OP_LIST_GET, *getArgs) as Number, ApiInvoker.OP_UNBOX_LONG, *arrayOfNulls<Any>(if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0)) as Long

        val builder = ApiInvoker.invokeApi(HealthDataResolver.AggregateRequest.Builder(), ApiInvoker.OP_SET_DATA_TYPE, decode(1038190520, byteArrayOf(), 889516893, -506286988, false)) as HealthDataResolver.AggregateRequest.Builder
        val function = HealthDataResolver.AggregateRequest.AggregateFunction.SUM
        val sumProperty = decode(byteArrayOf(), 1639771139, -1793792916, 1711891925, -1480388013, false)
        val sumAlias = decode(byteArrayOf(), 1639771139, -1793792916, 1711891925, -1480388013, false)
        val functionArgs = arrayOfNulls<Any>(if (decode(789366301, 698890985, byteArrayOf(), false).toInt() > 2) 3 else 2)
        functionArgs[if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0] = function
        functionArgs[1] = sumProperty
        functionArgs[2] = sumAlias
        // Three addFunction steps are chained on the builder. Only the first receives the
        // function, property and alias in functionArgs; the other two receive no extra arguments.
        val withFunctions = ApiInvoker.invokeApi(ApiInvoker.invokeApi(ApiInvoker.invokeApi(builder, ApiInvoker.OP_ADD_FUNCTION, *functionArgs) as HealthDataResolver.AggregateRequest.Builder, ApiInvoker.OP_ADD_FUNCTION) as HealthDataResolver.AggregateRequest.Builder, ApiInvoker.OP_ADD_FUNCTION) as HealthDataResolver.AggregateRequest.Builder

        // Matches the selected timestamp on one property. It is combined with a second filter
        // below.
        val dayFilter = ApiInvoker.invokeApi(null, ApiInvoker.OP_FILTER_FACTORY, decode(-1188921684, byteArrayOf(), 1724654159, -1021201383, 114156289, false), ApiInvoker.invokeApi(null, ApiInvoker.OP_BOX_LONG, longValue) as Long) as HealthDataResolver.Filter
        val otherFilters = arrayOf(ApiInvoker.invokeApi(null, ApiInvoker.OP_FILTER_FACTORY) as HealthDataResolver.Filter)
        // The day filter and the argument-less factory filter are joined with an AND operation
        // into the request's single filter.
        val filter = ApiInvoker.invokeApi(null, ApiInvoker.OP_FILTER_AND, dayFilter, otherFilters) as HealthDataResolver.Filter
        val request = ApiInvoker.invokeApi(ApiInvoker.invokeApi(withFunctions, ApiInvoker.OP_SET_FILTER, filter) as HealthDataResolver.AggregateRequest.Builder, ApiInvoker.OP_BUILD) as HealthDataResolver.AggregateRequest

        try {
            // Each day's request is sent only after the previous day is handled, so the day
            // results reach handleDailyResult one at a time.
            resolver.aggregate(request).setResultListener { handleDailyResult(this, longValue, it) }
        } catch (e: Exception) {
            // If sending fails at once, the failure is reported and advance skips this day.
            // Without this, the chain would stop at that day.
            CallDispatcher.dispatch(e, CallDispatcher.SQLITE_OK)
            advance()
        }
    }

    /**
     * Sends one aggregate over the span from the first to the last entry of timeList, grouped by
     * day. It sums the count field and takes the maximum of the end-time field, and the rows are
     * sorted by that field in ascending order, so handleSummaryResult appends days from oldest to
     * newest.
     */
    fun queryRange() {
        val list = timeList
        var start: Long = 0
        var end: Long = 0
        if (list != null) {
            decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
            try {
                start = list[if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0]
                // An index past the end of the list, or an empty list, throws here.
                end = list[list.size - (if (decode(-996428737, -1837045163, -970430785, byteArrayOf(), false).toInt() > 0) 1 else 0)]
            } catch (e: IndexOutOfBoundsException) {
                // Without span bounds, the daily-grouped pass is skipped and the per-day chain
                // starts at once. Every entry is then created by handleDailyResult with count 0.
                requestAggregate()
                return
            }
        }
        // up to the last second of the last day
        val endTime = end + 86399000L
        Logger.log(decode(byteArrayOf(), 1660978662, 869619484, false), "start = $start" + " " + "end = $endTime")

        val request = HealthDataResolver.AggregateRequest.Builder()
            .setDataType(decode(285465874, -1009962352, byteArrayOf(), -155663778, -1574496034, false))
            .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false), decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false))
            .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.MAX, decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false), decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false))
            .setTimeGroup(
                HealthDataResolver.AggregateRequest.TimeGroupUnit.DAILY,
                if (decode(-996428737, -1837045163, -970430785, byteArrayOf(), false).toInt() > 0) 1 else 0,
                decode(1803208174, 1042657538, 1201018408, -1513626510, byteArrayOf(), false),
                decode(byteArrayOf(), 578054783, 1674625485, -469739740, 1798248569, false),
                decode(1542161397, 1026191071, byteArrayOf(), 648924476, 118106742, false)
            )
            .setLocalTimeRange(
                decode(1803208174, 1042657538, 1201018408, -1513626510, byteArrayOf(), false),
                decode(byteArrayOf(), 578054783, 1674625485, -469739740, 1798248569, false),
                start, endTime
            )
            .setSort(decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false), HealthDataResolver.SortOrder.ASC)
            .build()

        // Only after this result is handled does the per-day chain start, because
        // handleSummaryResult ends by calling requestAggregate.
        resolver.aggregate(request).setResultListener { handleSummaryResult(this, it) }
    }

    /**
     * Builds the same daily-grouped request as queryRange over the span of timeList. It uses the
     * same fallback to requestAggregate when the bounds cannot be read.
     */
    fun queryPeriod(startTimeStr: String, endTimeStr: String) {
        val list = timeList
        var start: Long = 0
        var end: Long = 0
        if (list != null) {
            decode(byteArrayOf(), 231748225, 2081503769, false).toInt()
            try {
                start = list[if (decode(byteArrayOf(), 231748225, 2081503769, false).toInt() > 1) 1 else 0]
                end = list[list.size - (if (decode(-996428737, -1837045163, -970430785, byteArrayOf(), false).toInt() > 0) 1 else 0)]
            } catch (e: IndexOutOfBoundsException) {
                requestAggregate()
                return
            }
        }
        // up to the last second of the last day
        val endTime = end + 86399000L
        Logger.log(decode(byteArrayOf(), 1660978662, 869619484, false), "start = $start" + " " + "end = $endTime")

        val request = HealthDataResolver.AggregateRequest.Builder()
            .setDataType(decode(285465874, -1009962352, byteArrayOf(), -155663778, -1574496034, false))
            .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.SUM, decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false), decode(-1957132425, 1270799216, -785838035, byteArrayOf(), false))
            .addFunction(HealthDataResolver.AggregateRequest.AggregateFunction.MAX, decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false), decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false))
            .setTimeGroup(
                HealthDataResolver.AggregateRequest.TimeGroupUnit.DAILY,
                if (decode(-996428737, -1837045163, -970430785, byteArrayOf(), false).toInt() > 0) 1 else 0,
                decode(1803208174, 1042657538, 1201018408, -1513626510, byteArrayOf(), false),
                decode(byteArrayOf(), 578054783, 1674625485, -469739740, 1798248569, false),
                decode(1542161397, 1026191071, byteArrayOf(), 648924476, 118106742, false)
            )
            .setLocalTimeRange(
                decode(1803208174, 1042657538, 1201018408, -1513626510, byteArrayOf(), false),
                decode(byteArrayOf(), 578054783, 1674625485, -469739740, 1798248569, false),
                start, endTime
            )
            .setSort(decode(-1945753677, -501004511, 1355913031, byteArrayOf(), false), HealthDataResolver.SortOrder.ASC)
            .build()

        // The result is routed through handleDetailResult, which hands it to the same handler as
        // queryRange. The two entry points therefore differ only in which listener method they
        // name.
        resolver.aggregate(request).setResultListener { handleDetailResult(this, it) }
    }
}
