/*
 * Routes calls to platform, Kotlin runtime, coroutine, Room, Moshi, notification, TensorFlow Lite,
 * HTTP and sleep-tracking APIs through one entry point that takes a receiver, an Int code and a
 * positional argument array. dispatch handles codes 1140978671 to 1140978870 itself, passes
 * 1140978871 to 1140979070 to invokeByCode and 1140979071 to 1140979147 to
 * ApiCallDispatcher.invokeApi, and returns null for anything else. Each case casts its receiver
 * and arguments by position, so a caller that gets the order or a boxed type wrong sees
 * ClassCastException or NullPointerException at the cast. Suspending cases take the caller's
 * Continuation as their last argument and may return COROUTINE_SUSPENDED instead of a value.
 * Loading the object first computes 400 Int fields through StringDecoder, while the const codes
 * are inlined at their use sites and do not load it.
 */
package unnamed

import ai.asleep.asleepsdk.Asleep
import ai.asleep.asleepsdk.data.AsleepConfig
import ai.asleep.asleepsdk.tracking.SleepTrackingManager
import ai.asleep.asleepsdk.tracking.TrackingStatus
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.CancellationSignal
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.PowerManager
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.viewbinding.ViewBindings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import dagger.internal.Preconditions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Callable
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import ai.asleep.asleepsdk.data.Session
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.content.ComponentName
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.SharedSQLiteStatement
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.messaging.RemoteMessage
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.squareup.moshi.Moshi
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.UnsafeCasts
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.Arrays
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import m.client.push.library.common.Logger
import m.client.push.library.common.PushLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.TensorOperator
import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Dispatches library and framework calls by a numeric code.
 */
object CallDispatcher {

    /**
     * Each intCode field is computed when the object is first loaded: the StringDecoder method
     * named on the line gets the listed Int keys, an empty byte array in the position that method
     * expects, and false, and its result goes through toInt(). All 200 of these run in textual
     * order before the init block further down. If any of them throws, loading fails, and every
     * later use of CallDispatcher fails too, including dispatch. Reading any of these fields from
     * outside loads the object and runs this block; reading a const code does not.
     */
    @JvmField val intCode001: Int = StringDecoder.decodeTwoKeysDataThird(-1506856909, -246703359, byteArrayOf(), false).toInt()
    @JvmField val intCode002: Int = StringDecoder.decodeFourKeysDataFourth(-1511612964, -661238594, 948754512, byteArrayOf(), -2062413066, false).toInt()
    @JvmField val intCode003: Int = StringDecoder.decodeFourKeysDataSecond(-1882274097, byteArrayOf(), 736149752, -1937550881, 1916265756, false).toInt()
    @JvmField val intCode004: Int = StringDecoder.decodeFourKeysDataThird(1692585003, -1331946001, byteArrayOf(), 1134961057, 75562941, false).toInt()
    @JvmField val intCode005: Int = StringDecoder.decodeFourKeysDataSecond(-2011802146, byteArrayOf(), -992477470, -1102701517, -1983105422, false).toInt()
    @JvmField val intCode006: Int = StringDecoder.decodeTwoKeysDataThird(1413477459, 859189146, byteArrayOf(), false).toInt()
    @JvmField val intCode007: Int = StringDecoder.decodeFourKeysDataFifth(2042264489, -1683091039, -1319134412, 1150831270, byteArrayOf(), false).toInt()
    @JvmField val intCode008: Int = StringDecoder.decodeTwoKeysDataThird(-1465218517, -1542633857, byteArrayOf(), false).toInt()
    @JvmField val intCode009: Int = StringDecoder.decodeFourKeysDataSecond(1630092071, byteArrayOf(), 159032862, -728133882, 109570756, false).toInt()
    @JvmField val intCode010: Int = StringDecoder.decodeThreeKeysDataThird(-1481007640, -234948546, byteArrayOf(), 1097889847, false).toInt()
    @JvmField val intCode011: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -1177350416, -374418044, false).toInt()
    @JvmField val intCode012: Int = StringDecoder.decodeThreeKeysDataSecond(1970891915, byteArrayOf(), 1409239741, 1793255866, false).toInt()
    @JvmField val intCode013: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1776343039, -829828384, 1061174956, 2053706790, false).toInt()
    @JvmField val intCode014: Int = StringDecoder.decodeFourKeysDataSecond(-183085841, byteArrayOf(), 186574256, -1060164090, 1698962418, false).toInt()
    @JvmField val intCode015: Int = StringDecoder.decodeTwoKeysDataThird(-477574010, 1598401130, byteArrayOf(), false).toInt()
    @JvmField val intCode016: Int = StringDecoder.decodeThreeKeysDataFourth(1900450793, -482819562, 951523608, byteArrayOf(), false).toInt()
    @JvmField val intCode017: Int = StringDecoder.decodeTwoKeysDataSecond(-1130607295, byteArrayOf(), 555327654, false).toInt()
    @JvmField val intCode018: Int = StringDecoder.decodeFourKeysDataSecond(497492354, byteArrayOf(), 610460183, 2129118809, 191084975, false).toInt()
    @JvmField val intCode019: Int = StringDecoder.decodeTwoKeysDataThird(1531383753, 1415524263, byteArrayOf(), false).toInt()
    @JvmField val intCode020: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 662937194, -1602469672, -1194650048, -1651098092, false).toInt()
    @JvmField val intCode021: Int = StringDecoder.decodeFourKeysDataFourth(-442271403, -1151000767, 1732726941, byteArrayOf(), 99073201, false).toInt()
    @JvmField val intCode022: Int = StringDecoder.decodeTwoKeysDataSecond(265919702, byteArrayOf(), 399908892, false).toInt()
    @JvmField val intCode023: Int = StringDecoder.decodeFourKeysDataThird(1864946153, -291161554, byteArrayOf(), -233785847, -739304714, false).toInt()
    @JvmField val intCode024: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -2098586419, -894065748, 1014938816, 2144187930, false).toInt()
    @JvmField val intCode025: Int = StringDecoder.decodeTwoKeysDataSecond(-1135842470, byteArrayOf(), -11654730, false).toInt()
    @JvmField val intCode026: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -1768584401, -478787740, 2046059263, false).toInt()
    @JvmField val intCode027: Int = StringDecoder.decodeFourKeysDataSecond(163061487, byteArrayOf(), 291203015, -98615545, 757010276, false).toInt()
    @JvmField val intCode028: Int = StringDecoder.decodeThreeKeysDataThird(1507638585, -1371631476, byteArrayOf(), 1640815298, false).toInt()
    @JvmField val intCode029: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -1445496478, -1860494378, false).toInt()
    @JvmField val intCode030: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -712497887, 129123564, false).toInt()
    @JvmField val intCode031: Int = StringDecoder.decodeThreeKeysDataThird(1174058457, 510671190, byteArrayOf(), 811046830, false).toInt()
    @JvmField val intCode032: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -498971249, -1447906539, false).toInt()
    @JvmField val intCode033: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -44368780, 1582967900, false).toInt()
    @JvmField val intCode034: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 794713249, -168751536, 1082223178, false).toInt()
    /**
     * The methods called in this block differ in their arity and in where the byte array sits
     * among the keys. A line that is edited must keep the argument order of the method it calls,
     * because passing an Int where the array belongs will not compile.
     */
    @JvmField val intCode035: Int = StringDecoder.decodeThreeKeysDataSecond(102539796, byteArrayOf(), -1271621405, -168051131, false).toInt()
    @JvmField val intCode036: Int = StringDecoder.decodeFourKeysDataSecond(-2117554537, byteArrayOf(), -1456183486, -605994004, 1138762089, false).toInt()
    @JvmField val intCode037: Int = StringDecoder.decodeThreeKeysDataSecond(1035050167, byteArrayOf(), -1784247492, -1780460946, false).toInt()
    @JvmField val intCode038: Int = StringDecoder.decodeFourKeysDataSecond(-1011249336, byteArrayOf(), 720571087, 1776785545, 300566087, false).toInt()
    @JvmField val intCode039: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1594093960, 679031999, -427823832, -132598209, false).toInt()
    @JvmField val intCode040: Int = StringDecoder.decodeThreeKeysDataThird(575116117, -952631045, byteArrayOf(), 514253772, false).toInt()
    @JvmField val intCode041: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 427695785, 1927297032, -1928353521, false).toInt()
    @JvmField val intCode042: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1704934833, 612939621, -465274657, -2108952741, false).toInt()
    @JvmField val intCode043: Int = StringDecoder.decodeFourKeysDataFourth(-2143256902, 2145473971, -1836039270, byteArrayOf(), 1997030178, false).toInt()
    @JvmField val intCode044: Int = StringDecoder.decodeFourKeysDataThird(523778528, -1614571836, byteArrayOf(), -1454271052, -2044631836, false).toInt()
    @JvmField val intCode045: Int = StringDecoder.decodeThreeKeysDataFourth(1306275843, 1901057053, 1277175163, byteArrayOf(), false).toInt()
    @JvmField val intCode046: Int = StringDecoder.decodeThreeKeysDataFourth(-1622953960, -374587815, 491183778, byteArrayOf(), false).toInt()
    @JvmField val intCode047: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -780580821, 1977567891, false).toInt()
    @JvmField val intCode048: Int = StringDecoder.decodeFourKeysDataFifth(-2124448473, 1946879984, 1575648800, 925520430, byteArrayOf(), false).toInt()
    @JvmField val intCode049: Int = StringDecoder.decodeFourKeysDataSecond(803087694, byteArrayOf(), 2065935849, 201211775, -992562333, false).toInt()
    @JvmField val intCode050: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -730505366, -1088045264, false).toInt()
    @JvmField val intCode051: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1427231866, -1802123648, 971829290, -1273908041, false).toInt()
    @JvmField val intCode052: Int = StringDecoder.decodeFourKeysDataFourth(79212863, 2092462838, 291811268, byteArrayOf(), -78147088, false).toInt()
    @JvmField val intCode053: Int = StringDecoder.decodeFourKeysDataFourth(-951562817, -1125573426, -977716847, byteArrayOf(), 2135662601, false).toInt()
    @JvmField val intCode054: Int = StringDecoder.decodeTwoKeysDataSecond(-2120527601, byteArrayOf(), -1141559972, false).toInt()
    @JvmField val intCode055: Int = StringDecoder.decodeFourKeysDataFifth(-1495306914, 1972356630, -1526712705, 1197003454, byteArrayOf(), false).toInt()
    @JvmField val intCode056: Int = StringDecoder.decodeFourKeysDataFourth(297850907, 849522706, -667334370, byteArrayOf(), 564124646, false).toInt()
    @JvmField val intCode057: Int = StringDecoder.decodeFourKeysDataSecond(-913353231, byteArrayOf(), 408761721, -2004289982, -497306970, false).toInt()
    @JvmField val intCode058: Int = StringDecoder.decodeTwoKeysDataThird(421770849, -1597685698, byteArrayOf(), false).toInt()
    @JvmField val intCode059: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 2095749873, -1771580451, -1448991211, -2100637731, false).toInt()
    @JvmField val intCode060: Int = StringDecoder.decodeThreeKeysDataFourth(722724784, -396444652, 1623637593, byteArrayOf(), false).toInt()
    @JvmField val intCode061: Int = StringDecoder.decodeThreeKeysDataThird(382776299, -581200636, byteArrayOf(), -31199181, false).toInt()
    @JvmField val intCode062: Int = StringDecoder.decodeFourKeysDataFifth(1377746283, 954098144, 1122978687, -2100953942, byteArrayOf(), false).toInt()
    @JvmField val intCode063: Int = StringDecoder.decodeThreeKeysDataFourth(131163744, 626779385, -1893225880, byteArrayOf(), false).toInt()
    @JvmField val intCode064: Int = StringDecoder.decodeFourKeysDataFifth(-1527820722, 1102668465, -1120268877, -148523475, byteArrayOf(), false).toInt()
    @JvmField val intCode065: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 1517693040, 949297232, 783475294, 1982213835, false).toInt()
    @JvmField val intCode066: Int = StringDecoder.decodeTwoKeysDataThird(-468902135, -1982230145, byteArrayOf(), false).toInt()
    @JvmField val intCode067: Int = StringDecoder.decodeThreeKeysDataThird(2042456055, -646084832, byteArrayOf(), -692772829, false).toInt()
    @JvmField val intCode068: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -7600889, -920539507, 949436004, -1276051151, false).toInt()
    @JvmField val intCode069: Int = StringDecoder.decodeTwoKeysDataSecond(1950691195, byteArrayOf(), -27626023, false).toInt()
    @JvmField val intCode070: Int = StringDecoder.decodeTwoKeysDataThird(-41807593, -2018031126, byteArrayOf(), false).toInt()
    @JvmField val intCode071: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -903546907, -1950000992, -2128931888, -1355220231, false).toInt()
    @JvmField val intCode072: Int = StringDecoder.decodeFourKeysDataFifth(574627787, 806152748, -203869197, 577186142, byteArrayOf(), false).toInt()
    @JvmField val intCode073: Int = StringDecoder.decodeFourKeysDataFourth(-1037334426, 1796694116, 481473974, byteArrayOf(), 665729521, false).toInt()
    @JvmField val intCode074: Int = StringDecoder.decodeThreeKeysDataFourth(2010060964, 55802767, 2056092837, byteArrayOf(), false).toInt()
    @JvmField val intCode075: Int = StringDecoder.decodeThreeKeysDataFourth(-1966282067, 1896333079, -2106251680, byteArrayOf(), false).toInt()
    @JvmField val intCode076: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -1329741129, 254443100, 2026685861, false).toInt()
    @JvmField val intCode077: Int = StringDecoder.decodeTwoKeysDataThird(1636009303, 765982156, byteArrayOf(), false).toInt()
    @JvmField val intCode078: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -2109978494, 1893176269, -279561379, 1213239828, false).toInt()
    @JvmField val intCode079: Int = StringDecoder.decodeFourKeysDataThird(-1489522590, 2112804560, byteArrayOf(), 976018641, -2090421291, false).toInt()
    @JvmField val intCode080: Int = StringDecoder.decodeThreeKeysDataSecond(826151928, byteArrayOf(), 1646150995, 1954334336, false).toInt()
    @JvmField val intCode081: Int = StringDecoder.decodeThreeKeysDataSecond(-1313187659, byteArrayOf(), -770468951, 765158903, false).toInt()
    @JvmField val intCode082: Int = StringDecoder.decodeTwoKeysDataSecond(-765940083, byteArrayOf(), -372411496, false).toInt()
    @JvmField val intCode083: Int = StringDecoder.decodeTwoKeysDataSecond(-307121282, byteArrayOf(), -1042866196, false).toInt()
    @JvmField val intCode084: Int = StringDecoder.decodeTwoKeysDataThird(-907073966, 1682197184, byteArrayOf(), false).toInt()
    @JvmField val intCode085: Int = StringDecoder.decodeThreeKeysDataFourth(1203331831, 1678713221, -591563483, byteArrayOf(), false).toInt()
    @JvmField val intCode086: Int = StringDecoder.decodeTwoKeysDataSecond(1173042519, byteArrayOf(), -1525036457, false).toInt()
    @JvmField val intCode087: Int = StringDecoder.decodeTwoKeysDataSecond(593131303, byteArrayOf(), -1788153063, false).toInt()
    @JvmField val intCode088: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -1253312813, -1639032429, false).toInt()
    @JvmField val intCode089: Int = StringDecoder.decodeFourKeysDataThird(-1818115791, 1007897563, byteArrayOf(), -1795752771, -183826954, false).toInt()
    @JvmField val intCode090: Int = StringDecoder.decodeThreeKeysDataThird(-1303498479, -1720843040, byteArrayOf(), -903357983, false).toInt()
    @JvmField val intCode091: Int = StringDecoder.decodeFourKeysDataThird(-2036687915, -2084495372, byteArrayOf(), 1461519030, -44144332, false).toInt()
    @JvmField val intCode092: Int = StringDecoder.decodeTwoKeysDataThird(750248948, -582783287, byteArrayOf(), false).toInt()
    @JvmField val intCode093: Int = StringDecoder.decodeFourKeysDataThird(-563247205, -758185543, byteArrayOf(), -1706506784, -1188596370, false).toInt()
    @JvmField val intCode094: Int = StringDecoder.decodeTwoKeysDataSecond(-1546587670, byteArrayOf(), -1940787434, false).toInt()
    @JvmField val intCode095: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -1917671464, -950723818, 689796922, false).toInt()
    @JvmField val intCode096: Int = StringDecoder.decodeThreeKeysDataSecond(1097876839, byteArrayOf(), 2085119894, -1185727112, false).toInt()
    @JvmField val intCode097: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -1406958827, 640040224, false).toInt()
    @JvmField val intCode098: Int = StringDecoder.decodeFourKeysDataThird(1885060149, 10538199, byteArrayOf(), -381290667, 1987030340, false).toInt()
    @JvmField val intCode099: Int = StringDecoder.decodeThreeKeysDataSecond(279756532, byteArrayOf(), -451236576, 2035743703, false).toInt()
    /**
     * These fields are plain vals with no setter. Their values exist only after loading, so code
     * that runs during this object's own initialization, such as a StringDecoder method that read
     * one of them back, would see 0 for fields further down the list.
     */
    @JvmField val intCode100: Int = StringDecoder.decodeFourKeysDataFifth(-944000606, 1603723503, -1882316368, 265298381, byteArrayOf(), false).toInt()
    @JvmField val intCode101: Int = StringDecoder.decodeTwoKeysDataSecond(-305795191, byteArrayOf(), 393460351, false).toInt()
    @JvmField val intCode102: Int = StringDecoder.decodeTwoKeysDataThird(1321501369, -1983790282, byteArrayOf(), false).toInt()
    @JvmField val intCode103: Int = StringDecoder.decodeFourKeysDataSecond(1871312556, byteArrayOf(), 123769340, 612267687, 212822678, false).toInt()
    @JvmField val intCode104: Int = StringDecoder.decodeTwoKeysDataThird(-1544994352, 1504290780, byteArrayOf(), false).toInt()
    @JvmField val intCode105: Int = StringDecoder.decodeThreeKeysDataSecond(-700890266, byteArrayOf(), -1778494283, 2143103088, false).toInt()
    @JvmField val intCode106: Int = StringDecoder.decodeFourKeysDataFourth(1341449389, -692514412, -2035619969, byteArrayOf(), -1411967624, false).toInt()
    @JvmField val intCode107: Int = StringDecoder.decodeTwoKeysDataSecond(-719422704, byteArrayOf(), -1470039421, false).toInt()
    @JvmField val intCode108: Int = StringDecoder.decodeTwoKeysDataThird(-1800586543, 559468039, byteArrayOf(), false).toInt()
    @JvmField val intCode109: Int = StringDecoder.decodeFourKeysDataSecond(-1329658543, byteArrayOf(), 67106382, -1559648399, -937392060, false).toInt()
    @JvmField val intCode110: Int = StringDecoder.decodeThreeKeysDataSecond(-799996289, byteArrayOf(), -761388805, 801102499, false).toInt()
    @JvmField val intCode111: Int = StringDecoder.decodeTwoKeysDataSecond(2081283463, byteArrayOf(), 94083712, false).toInt()
    @JvmField val intCode112: Int = StringDecoder.decodeThreeKeysDataThird(-222767849, 198934066, byteArrayOf(), -1483500613, false).toInt()
    @JvmField val intCode113: Int = StringDecoder.decodeFourKeysDataThird(1627023366, -2085492140, byteArrayOf(), -470383291, 364863032, false).toInt()
    @JvmField val intCode114: Int = StringDecoder.decodeThreeKeysDataThird(2021518031, 1879774133, byteArrayOf(), 2069516801, false).toInt()
    @JvmField val intCode115: Int = StringDecoder.decodeFourKeysDataSecond(1309422104, byteArrayOf(), 384694461, -248289010, 1286780429, false).toInt()
    @JvmField val intCode116: Int = StringDecoder.decodeThreeKeysDataThird(-338926965, 1001227571, byteArrayOf(), -1414746024, false).toInt()
    @JvmField val intCode117: Int = StringDecoder.decodeFourKeysDataSecond(-1778443133, byteArrayOf(), 1743187779, -970013810, -565512766, false).toInt()
    @JvmField val intCode118: Int = StringDecoder.decodeTwoKeysDataSecond(742343988, byteArrayOf(), -1835224034, false).toInt()
    @JvmField val intCode119: Int = StringDecoder.decodeThreeKeysDataThird(-984169699, -861660828, byteArrayOf(), -1074820685, false).toInt()
    @JvmField val intCode120: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -204353139, 2056320384, false).toInt()
    @JvmField val intCode121: Int = StringDecoder.decodeFourKeysDataFifth(1148874629, -808136658, -214607660, 487971615, byteArrayOf(), false).toInt()
    @JvmField val intCode122: Int = StringDecoder.decodeFourKeysDataSecond(831185999, byteArrayOf(), 745172987, 1959146561, -1645651632, false).toInt()
    @JvmField val intCode123: Int = StringDecoder.decodeTwoKeysDataThird(1290276461, -1062586785, byteArrayOf(), false).toInt()
    @JvmField val intCode124: Int = StringDecoder.decodeThreeKeysDataFourth(-1854944163, -1343689922, -789615430, byteArrayOf(), false).toInt()
    @JvmField val intCode125: Int = StringDecoder.decodeTwoKeysDataThird(113645166, 1714257669, byteArrayOf(), false).toInt()
    @JvmField val intCode126: Int = StringDecoder.decodeFourKeysDataFourth(-2088517000, 371427663, -463099769, byteArrayOf(), 387141100, false).toInt()
    @JvmField val intCode127: Int = StringDecoder.decodeFourKeysDataSecond(1904392088, byteArrayOf(), -560669461, -1973826987, 1390513410, false).toInt()
    @JvmField val intCode128: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 2087947256, 405431809, -269549441, false).toInt()
    @JvmField val intCode129: Int = StringDecoder.decodeThreeKeysDataSecond(-551098894, byteArrayOf(), 1313109577, -609460460, false).toInt()
    @JvmField val intCode130: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 539994403, 950295470, -918039040, -700019296, false).toInt()
    @JvmField val intCode131: Int = StringDecoder.decodeFourKeysDataSecond(-1475955770, byteArrayOf(), 844123727, 988048714, -823973702, false).toInt()
    @JvmField val intCode132: Int = StringDecoder.decodeFourKeysDataFifth(-1583071982, 565519145, 1412938477, -452293128, byteArrayOf(), false).toInt()
    @JvmField val intCode133: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 1250240269, 1464236325, -192526390, 986510590, false).toInt()
    @JvmField val intCode134: Int = StringDecoder.decodeThreeKeysDataSecond(-235465044, byteArrayOf(), 967789884, 2030570256, false).toInt()
    @JvmField val intCode135: Int = StringDecoder.decodeThreeKeysDataThird(22388165, -1735313281, byteArrayOf(), -2139649078, false).toInt()
    @JvmField val intCode136: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -927988297, 1552481266, false).toInt()
    @JvmField val intCode137: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -295740763, 1886906901, false).toInt()
    @JvmField val intCode138: Int = StringDecoder.decodeTwoKeysDataSecond(703301214, byteArrayOf(), 745356064, false).toInt()
    @JvmField val intCode139: Int = StringDecoder.decodeFourKeysDataFifth(-1339006079, -1269160081, 1004546315, -1104857323, byteArrayOf(), false).toInt()
    @JvmField val intCode140: Int = StringDecoder.decodeFourKeysDataSecond(-1877657731, byteArrayOf(), -930671881, -682457517, -895743554, false).toInt()
    @JvmField val intCode141: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 420467409, 1004041544, -861331530, false).toInt()
    @JvmField val intCode142: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1867180041, 1292735528, -436865589, 703980653, false).toInt()
    @JvmField val intCode143: Int = StringDecoder.decodeFourKeysDataFifth(-699280879, -162678143, -2045976188, 147708452, byteArrayOf(), false).toInt()
    @JvmField val intCode144: Int = StringDecoder.decodeFourKeysDataFifth(552256264, -2086915090, 47484116, -1198255386, byteArrayOf(), false).toInt()
    @JvmField val intCode145: Int = StringDecoder.decodeFourKeysDataFifth(208602008, 2090388787, 1849682648, 836683165, byteArrayOf(), false).toInt()
    @JvmField val intCode146: Int = StringDecoder.decodeFourKeysDataFifth(25961197, -705007360, 186958633, -1002586511, byteArrayOf(), false).toInt()
    @JvmField val intCode147: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 2050546695, -1208623093, -362094154, -2108681456, false).toInt()
    @JvmField val intCode148: Int = StringDecoder.decodeFourKeysDataSecond(-1972950848, byteArrayOf(), 1925177, 373972422, 285314326, false).toInt()
    @JvmField val intCode149: Int = StringDecoder.decodeFourKeysDataThird(1854563239, 458266183, byteArrayOf(), -1040705061, 1849422065, false).toInt()
    @JvmField val intCode150: Int = StringDecoder.decodeFourKeysDataFourth(-869246964, 445982446, 708382834, byteArrayOf(), 1506033801, false).toInt()
    @JvmField val intCode151: Int = StringDecoder.decodeThreeKeysDataThird(-1457823202, 1963425961, byteArrayOf(), 822784642, false).toInt()
    @JvmField val intCode152: Int = StringDecoder.decodeTwoKeysDataThird(33582171, -1073546023, byteArrayOf(), false).toInt()
    @JvmField val intCode153: Int = StringDecoder.decodeTwoKeysDataSecond(725999477, byteArrayOf(), 1992805807, false).toInt()
    @JvmField val intCode154: Int = StringDecoder.decodeTwoKeysDataThird(-1667448071, 572406142, byteArrayOf(), false).toInt()
    @JvmField val intCode155: Int = StringDecoder.decodeFourKeysDataFourth(1856702504, 1948012873, 597828678, byteArrayOf(), -2065772844, false).toInt()
    @JvmField val intCode156: Int = StringDecoder.decodeTwoKeysDataThird(1510703752, 2120775974, byteArrayOf(), false).toInt()
    @JvmField val intCode157: Int = StringDecoder.decodeFourKeysDataSecond(1927851754, byteArrayOf(), 973941591, 845724433, -1246361037, false).toInt()
    @JvmField val intCode158: Int = StringDecoder.decodeThreeKeysDataSecond(-403805563, byteArrayOf(), -1238902245, 1383395488, false).toInt()
    @JvmField val intCode159: Int = StringDecoder.decodeFourKeysDataThird(-1282622704, -1896425271, byteArrayOf(), 1385180488, -386356631, false).toInt()
    @JvmField val intCode160: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1430904611, -1585552524, 1692793228, -1268015892, false).toInt()
    @JvmField val intCode161: Int = StringDecoder.decodeFourKeysDataThird(-1331727895, 850153832, byteArrayOf(), -437655720, 212273437, false).toInt()
    @JvmField val intCode162: Int = StringDecoder.decodeThreeKeysDataFourth(915086035, 131757666, -1622071825, byteArrayOf(), false).toInt()
    @JvmField val intCode163: Int = StringDecoder.decodeTwoKeysDataSecond(-1320024963, byteArrayOf(), -1266172471, false).toInt()
    @JvmField val intCode164: Int = StringDecoder.decodeThreeKeysDataSecond(-55282736, byteArrayOf(), -2004640382, -966495180, false).toInt()
    @JvmField val intCode165: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -309358092, -801037913, -1919461692, false).toInt()
    @JvmField val intCode166: Int = StringDecoder.decodeTwoKeysDataSecond(-1821873173, byteArrayOf(), -959932562, false).toInt()
    @JvmField val intCode167: Int = StringDecoder.decodeTwoKeysDataSecond(650815895, byteArrayOf(), -623078537, false).toInt()
    @JvmField val intCode168: Int = StringDecoder.decodeFourKeysDataSecond(-1596395779, byteArrayOf(), -166859900, 252614198, 1208033547, false).toInt()
    @JvmField val intCode169: Int = StringDecoder.decodeThreeKeysDataFourth(-246044960, -266677032, 835846713, byteArrayOf(), false).toInt()
    @JvmField val intCode170: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -9526753, 437024077, -343594058, false).toInt()
    @JvmField val intCode171: Int = StringDecoder.decodeFourKeysDataSecond(248742084, byteArrayOf(), -1034661017, -993869902, 831145983, false).toInt()
    @JvmField val intCode172: Int = StringDecoder.decodeThreeKeysDataThird(-579732315, 1617416139, byteArrayOf(), 1229217060, false).toInt()
    @JvmField val intCode173: Int = StringDecoder.decodeThreeKeysDataFourth(1783844374, 1583908533, 1745093775, byteArrayOf(), false).toInt()
    @JvmField val intCode174: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -1822584049, -1095396761, false).toInt()
    @JvmField val intCode175: Int = StringDecoder.decodeTwoKeysDataSecond(810769571, byteArrayOf(), 59232372, false).toInt()
    @JvmField val intCode176: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), 1999710478, -937132294, 395144735, 457885031, false).toInt()
    @JvmField val intCode177: Int = StringDecoder.decodeFourKeysDataSecond(-1714829015, byteArrayOf(), 986295834, -146728096, -157458377, false).toInt()
    @JvmField val intCode178: Int = StringDecoder.decodeTwoKeysDataThird(2144768637, -1401304381, byteArrayOf(), false).toInt()
    @JvmField val intCode179: Int = StringDecoder.decodeFourKeysDataThird(-1460956430, -1220179971, byteArrayOf(), -856966655, -1641915357, false).toInt()
    @JvmField val intCode180: Int = StringDecoder.decodeFourKeysDataThird(-2080023389, 1477188361, byteArrayOf(), 971146536, -668258515, false).toInt()
    @JvmField val intCode181: Int = StringDecoder.decodeTwoKeysDataSecond(-816971011, byteArrayOf(), -1468393663, false).toInt()
    @JvmField val intCode182: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -1409400566, 1442950509, 1172003495, false).toInt()
    @JvmField val intCode183: Int = StringDecoder.decodeFourKeysDataFourth(314571905, -404979802, -379270883, byteArrayOf(), 2145250724, false).toInt()
    @JvmField val intCode184: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), 1683671646, -4243523, false).toInt()
    @JvmField val intCode185: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), -555615842, 563411308, false).toInt()
    @JvmField val intCode186: Int = StringDecoder.decodeTwoKeysDataFirst(byteArrayOf(), 2106871451, -862980277, false).toInt()
    @JvmField val intCode187: Int = StringDecoder.decodeFourKeysDataSecond(1930804516, byteArrayOf(), 385046947, 9784984, -1629378391, false).toInt()
    @JvmField val intCode188: Int = StringDecoder.decodeFourKeysDataThird(1849915508, 920499633, byteArrayOf(), -1631773561, -156414518, false).toInt()
    @JvmField val intCode189: Int = StringDecoder.decodeFourKeysDataFifth(-67046332, -1953680734, -90506780, 340304085, byteArrayOf(), false).toInt()
    @JvmField val intCode190: Int = StringDecoder.decodeFourKeysDataFourth(-670753708, -311871436, 761862313, byteArrayOf(), 1119299612, false).toInt()
    @JvmField val intCode191: Int = StringDecoder.decodeFourKeysDataSecond(834172196, byteArrayOf(), 1672204092, 588467506, -1981257023, false).toInt()
    @JvmField val intCode192: Int = StringDecoder.decodeThreeKeysDataSecond(1498307077, byteArrayOf(), 712691636, -1896786085, false).toInt()
    @JvmField val intCode193: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 1118040097, 543966735, -1128405311, false).toInt()
    @JvmField val intCode194: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), 1908189299, 815300687, -678131018, false).toInt()
    @JvmField val intCode195: Int = StringDecoder.decodeFourKeysDataFirst(byteArrayOf(), -1267948963, -250385028, 774822762, -255260588, false).toInt()
    @JvmField val intCode196: Int = StringDecoder.decodeFourKeysDataFourth(-938799106, -486800644, -1800984268, byteArrayOf(), -1095970624, false).toInt()
    @JvmField val intCode197: Int = StringDecoder.decodeThreeKeysDataThird(-317736537, -977231932, byteArrayOf(), 865207348, false).toInt()
    @JvmField val intCode198: Int = StringDecoder.decodeTwoKeysDataSecond(-1451375185, byteArrayOf(), 1526614561, false).toInt()
    @JvmField val intCode199: Int = StringDecoder.decodeThreeKeysDataSecond(-287456626, byteArrayOf(), 1832197979, -64915336, false).toInt()
    /**
     * This is the last of the 200 intCode fields. The DECODED_INT fields below are assigned in the
     * init block, which runs after every initializer in this list.
     */
    @JvmField val intCode200: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -2030419933, 1868067813, -934395152, false).toInt()

    /**
     * Every branch of the when is an expression, so its value is the method's result. Calls that
     * return a primitive hand back the boxed wrapper, and calls that return nothing give an
     * explicit null. The class part of every cast is checked, so a wrong receiver fails before the
     * call is made, but generic arguments are not checked. A shorter args array than the case
     * reads throws ArrayIndexOutOfBoundsException. The Throwable declaration lets Java callers see
     * the checked exceptions that library calls such as Parcel.enforceInterface or stream methods
     * can throw through here.
     */
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun dispatch(o: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        // Throws NullPointerException whose message names args[1] as the parameter when args[0] is
        // null; otherwise nothing happens and the result is null.
        1140978671 -> { Intrinsics.checkNotNullParameter(args[0], args[1] as String); null }
        // Gives Java's String hash, which depends only on the characters. For example, "ab" gives
        // 97 * 31 + 98 = 3105, so equal strings always map to equal values.
        1140978672 -> (o as String).hashCode()
        // Kotlin's == on Any? calls equals and is null-safe. Two nulls compare true, and a null
        // against a non-null compares false without throwing.
        1140978673 -> args[0] == args[1]
        // Passing null here throws NullPointerException because Boolean is non-null. A boxed value
        // of another type throws ClassCastException. Compare code 1140978840, which does exactly
        // the same thing.
        1140978674 -> args[0] as Boolean
        // Returns the coroutine suspension marker so that callers without direct access to it can
        // compare a suspending call's result against it by identity.
        1140978675 -> COROUTINE_SUSPENDED
        // rethrows the exception carried by a failed coroutine result
        1140978676 -> { Result<Any?>(args[0]).throwOnFailure(); null }
        // Dispatchers.Main needs an Android main looper; resuming on it posts work to the UI
        // thread.
        1140978677 -> Dispatchers.Main
        // args[2] is the caller's continuation. If withContext has to switch threads, this returns
        // COROUTINE_SUSPENDED and the block's value later resumes that continuation; if the block
        // finishes inline, its value comes back directly.
        1140978678 -> callSuspending(args[2]) { withContext(args[0] as CoroutineContext, args[1] as suspend CoroutineScope.() -> Any?) }
        // Calls the provider every time, so whether two calls give the same instance depends on
        // the provider's scope, not on this code.
        1140978679 -> (o as Provider<*>).get()
        // Together with the hasNext and next codes below, this lets a caller loop over any
        // Iterable one element per dispatch: get the iterator once, then alternate hasNext and
        // next until hasNext gives false.
        1140978680 -> Preconditions.checkNotNullFromProvides(args[0]!!)
        1140978681 -> (o as Iterable<*>).iterator()
        // Throws NoSuchElementException when called after hasNext has returned false.
        1140978682 -> (o as Iterator<*>).hasNext()
        // After recycle the bitmap's pixels are freed, and later drawing or pixel access on it
        // throws, so this must come after the last use.
        1140978683 -> (o as Iterator<*>).next()
        // The cast is to the raw ArrayList class, so a different MutableList implementation fails
        // here even though it also has clear().
        1140978684 -> { (o as Bitmap).recycle(); null }
        1140978685 -> { (o as ArrayList<*>).clear(); null }
        // Dispatchers.IO runs on a shared pool meant for blocking file, database and network work.
        1140978686 -> Dispatchers.IO
        // Only ArrayList receivers are accepted; code 1140978697 gives the size of any List.
        1140978687 -> (o as ArrayList<*>).size
        // Always throws UninitializedPropertyAccessException naming the property in args[0], so
        // callers never get a value from this case.
        1140978688 -> { Intrinsics.throwUninitializedPropertyAccessException(args[0] as String); null }
        // Each call returns a new Calendar set to the current instant in the default time zone and
        // locale.
        1140978689 -> Calendar.getInstance()
        // args[0] must already be a boxed Long; an Int such as 0 fails the cast, so callers must
        // pass 0L.
        1140978690 -> System.currentTimeMillis()
        // args[0] is a Calendar field constant. For example, HOUR_OF_DAY gives 0 to 23 and MONTH
        // is zero-based, so March gives 2.
        1140978691 -> { (o as Calendar).setTimeInMillis(args[0] as Long); null }
        // The result is a CharSequence with leading and trailing whitespace removed: "  ab " gives
        // "ab", and a blank input gives an empty sequence, not null.
        1140978692 -> (o as Calendar).get(args[0] as Int)
        1140978693 -> (args[0] as CharSequence).trim()
        // Throws NullPointerException when o is null instead of producing the text "null".
        1140978694 -> o!!.toString()
        // args[1] is the limit, and 0 means no limit. For example, Regex(",").split("a,b,c", 2)
        // gives ["a", "b,c"], while limit 0 gives three parts.
        1140978695 -> (o as Regex).split(args[0] as CharSequence, args[1] as Int)
        1140978696 -> (o as List<*>).isEmpty()
        // Starting the iterator at the list size and stepping with hasPrevious and previous walks
        // the list from the end. For a list of size 3, the first previous() returns index 2.
        1140978697 -> (o as List<*>).size
        1140978698 -> (o as List<*>).listIterator(args[0] as Int)
        1140978699 -> (o as ListIterator<*>).hasPrevious()
        // Throws NoSuchElementException at the start of the list. Check hasPrevious first.
        1140978700 -> (o as ListIterator<*>).previous()
        1140978701 -> (o as CharSequence).length
        // Returns the index that the next call to next() would give, which is one more than the
        // element just returned by previous(); it is 0 at the start of the list.
        1140978702 -> (o as ListIterator<*>).nextIndex()
        // Returns the first args[1] elements as a new list: take([a, b, c], 2) gives [a, b], and a
        // count larger than the size gives all elements. A negative count throws
        // IllegalArgumentException.
        1140978703 -> (args[0] as Iterable<*>).take(args[1] as Int)
        // Returns a shared immutable empty list; adding to it throws
        // UnsupportedOperationException.
        1140978704 -> emptyList<Any?>()
        // If the supplied array is large enough, the elements are copied into it and the slot
        // after the last one is set to null. Otherwise a new array of the same runtime type and
        // exact size is returned. For example, a list of 2 with a given array of length 0 gives a
        // new array of length 2.
        1140978705 -> (o as java.util.Collection<*>).toArray(args[0] as Array<Any?>)
        1140978706 -> { (o as NumberFormatException).printStackTrace(); null }
        1140978707 -> (o as Calendar).getTimeInMillis()
        1140978708 -> { Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String); null }
        // Accepts an optional sign followed by decimal digits: "-7" gives -7. Both "12a" and ""
        // throw NumberFormatException, and so do values beyond the Int range.
        1140978709 -> java.lang.Integer.parseInt(args[0] as String)
        // Returns the service for a Context constant such as Context.CONNECTIVITY_SERVICE, or null
        // for an unknown name. The caller casts the result.
        1140978710 -> (o as Context).getSystemService(args[0] as String)
        // Throws NullPointerException carrying args[1] as the message when args[0] is null.
        1140978711 -> { Intrinsics.checkNotNull(args[0], args[1] as String); null }
        // Returns null when no network is active, so callers must check before using the code
        // 1140978713 or 1140978715 cases on the result.
        1140978712 -> (o as ConnectivityManager).getActiveNetworkInfo()
        1140978713 -> (o as NetworkInfo).isConnectedOrConnecting()
        // Unlike code 1140978711, a null here gives a NullPointerException with no custom message.
        1140978714 -> { Intrinsics.checkNotNull(args[0]); null }
        // Returns a ConnectivityManager TYPE_ constant such as TYPE_WIFI or TYPE_MOBILE.
        1140978715 -> (o as NetworkInfo).getType()
        // Handles contains with an explicit default mask. args[0] is the text, args[1] the part to
        // find, args[2] the requested ignoreCase and args[3] the mask.
        1140978716 -> {
            // The unboxing happens before the mask is checked, so args[2] must be a Boolean even
            // when the mask discards it. For example, contains("Sleep", "sle", true, 0) is true,
            // but with mask 2 ignoreCase becomes false and the result is false.
            val ignoreCase = args[2] as Boolean
            // bit 2 of the default mask selects the default ignoreCase = false
            (args[0] as CharSequence).contains(args[1] as CharSequence, if ((args[3] as Int) and 2 != 0) false else ignoreCase)
        }
        // Returns false both for a missing path and for one the process may not read.
        1140978717 -> (o as File).exists()
        // Kills the subprocess without waiting for it to exit.
        1140978718 -> { (o as Process).destroy(); null }
        // Handles lastIndexOf with a default mask: args[1] is the needle, args[2] the start index,
        // args[3] ignoreCase and args[4] the mask.
        1140978719 -> {
            val text = args[0] as CharSequence
            // The mask only replaces values; args[2] and args[3] must still be present in the
            // array even when their bits are set.
            val mask = args[4] as Int
            // bits 2 and 4 of the default mask select the default startIndex and ignoreCase
            val startIndex = if (mask and 2 != 0) text.lastIndex else args[2] as Int
            // If bit 4 is clear, args[3] must be a Boolean, and null throws at the cast.
            val ignoreCase = if (mask and 4 != 0) false else args[3] as Boolean
            // The search goes backwards from startIndex. For "a.b.c" and "." with mask 2,
            // startIndex becomes 4 and the result is 3; with mask 0 and startIndex 2, the result
            // is 1. No match gives -1.
            text.lastIndexOf(args[1] as String, startIndex, ignoreCase)
        }
        1140978720 -> (o as String).length
        // The end index is exclusive: "hello" with 1 and 3 gives "el". An end past the length or a
        // start after the end throws StringIndexOutOfBoundsException.
        1140978721 -> (o as String).substring(args[0] as Int, args[1] as Int)
        // Formats with the pattern, locale and time zone the formatter was built with.
        // SimpleDateFormat is not thread-safe, so one instance must not be shared across threads
        // without locking.
        1140978722 -> (o as SimpleDateFormat).format(args[0] as Date)
        1140978723 -> { (o as Exception).printStackTrace(); null }
        // An unknown ID does not throw; it silently gives GMT. A typo in args[0] therefore yields
        // times shifted without any error.
        1140978724 -> TimeZone.getTimeZone(args[0] as String)
        // Changing the zone keeps the same instant in time, but later get calls for fields such as
        // HOUR_OF_DAY report that instant's local values in the new zone.
        1140978725 -> { (o as Calendar).setTimeZone(args[0] as TimeZone); null }
        // Sets one field only. The other fields are recomputed lazily, so setting HOUR_OF_DAY to
        // 25 rolls over into the next day once the time is read, in lenient mode.
        1140978726 -> { (o as Calendar).set(args[0] as Int, args[1] as Int); null }
        1140978727 -> (o as Bitmap).getWidth()
        1140978728 -> (o as Bitmap).getHeight()
        // Gives the bytes reserved for the pixels, which can be larger than width * height * bytes
        // per pixel when the bitmap reuses a bigger buffer. For example, 100 by 100 ARGB_8888
        // needs 40000 bytes.
        1140978729 -> (o as Bitmap).getAllocationByteCount()
        // args[3] turns on bilinear filtering. When the size is unchanged, the same bitmap object
        // may be returned, so recycling the source can also affect the result.
        1140978730 -> Bitmap.createScaledBitmap(args[0] as Bitmap, args[1] as Int, args[2] as Int, args[3] as Boolean)
        // Returns false if encoding failed. The quality in args[1] runs from 0 to 100 and is
        // ignored by lossless formats such as PNG. The stream is written but not closed.
        1140978731 -> (o as Bitmap).compress(args[0] as Bitmap.CompressFormat, args[1] as Int, args[2] as OutputStream)
        // Returns a copy of the buffered bytes, so later writes to the stream do not change the
        // array.
        1140978732 -> (o as ByteArrayOutputStream).toByteArray()
        // args[1] holds Base64 flags, and NO_WRAP, for example, leaves out line breaks. The result
        // must be decoded with matching flags.
        1140978733 -> Base64.encodeToString(args[0] as ByteArray, args[1] as Int)
        // The message may be null; callers should not assume text.
        1140978734 -> (o as IllegalArgumentException).getLocalizedMessage()
        // Returns the app's private files directory, created on demand. Its contents are removed
        // when the app is uninstalled.
        1140978735 -> (o as Context).getFilesDir()
        // Unlike code 1140978694, a null argument gives the text "null" instead of throwing.
        1140978736 -> java.lang.String.valueOf(args[0])
        // Returns null, not an empty array, when the path is not a directory or cannot be read.
        1140978737 -> (o as File).listFiles()
        1140978738 -> (o as File).isFile()
        1140978739 -> (o as File).getName()
        // The Resources returned reflect the Context's current configuration, so values such as
        // display metrics can differ between an Activity and the application Context.
        1140978740 -> (o as Context).getResources()
        1140978741 -> (o as Resources).getDisplayMetrics()
        // Converts a value in the unit given by args[0] to pixels. For example, COMPLEX_UNIT_DIP
        // with 16f at a density of 2.0 gives 32f. The result is a Float and is not rounded.
        1140978742 -> TypedValue.applyDimension(args[0] as Int, args[1] as Float, args[2] as DisplayMetrics)
        // matches needs the whole input to match. Regex("\\d+") matches "123" but not "123a"; code
        // 1140978716 looks for a part instead.
        1140978743 -> (o as Regex).matches(args[0] as CharSequence)
        // Handles startsWith with a default mask: args[2] is ignoreCase and bit 2 of args[3]
        // forces the default false.
        1140978744 -> {
            // As in the contains case, args[2] must be a Boolean even when the mask overrides it.
            val ignoreCase = args[2] as Boolean
            // bit 2 of the default mask selects the default ignoreCase = false
            (args[0] as String).startsWith(args[1] as String, if ((args[3] as Int) and 2 != 0) false else ignoreCase)
        }
        // Returns the suffix from args[0]; an index equal to the length gives an empty string, and
        // a larger one throws StringIndexOutOfBoundsException.
        1140978745 -> (o as String).substring(args[0] as Int)
        1140978746 -> (o as PackageManager.NameNotFoundException).getLocalizedMessage()
        // Null-safe comparison: two nulls give true, and with args[2] true "ABC" equals "abc".
        1140978747 -> (args[0] as String?).equals(args[1] as String?, args[2] as Boolean)
        // Channel settings take effect only when set before the channel is created with code
        // 1140978750; after that, the system keeps its stored values.
        1140978748 -> { (o as NotificationChannel).enableLights(args[0] as Boolean); null }
        1140978749 -> { (o as NotificationChannel).setLightColor(args[0] as Int); null }
        // Creating a channel with an ID that already exists keeps the existing channel's settings
        // apart from its name and description, so repeat calls are harmless.
        1140978750 -> { (o as NotificationManager).createNotificationChannel(args[0] as NotificationChannel); null }
        // Returns args[1] when the extra is missing or was stored as a different type.
        1140978751 -> (o as Intent).getIntExtra(args[0] as String, args[1] as Int)
        // The request code in args[1] and the intent's identity decide whether an existing
        // PendingIntent is reused. On Android 12 and later, the flags in args[3] must include
        // FLAG_IMMUTABLE or FLAG_MUTABLE or the call throws IllegalArgumentException.
        1140978752 -> PendingIntent.getActivity(args[0] as Context, args[1] as Int, args[2] as Intent, args[3] as Int)
        // Each builder setter returns the same builder, so a caller can chain dispatches on the
        // returned object or keep using its own reference.
        1140978753 -> (o as NotificationCompat.Builder).setContentText(args[0] as CharSequence?)
        1140978754 -> (o as NotificationCompat.Builder).setContentTitle(args[0] as CharSequence?)
        // Priority only matters on Android 7.1 and earlier; newer versions use the channel's
        // importance instead.
        1140978755 -> (o as NotificationCompat.Builder).setPriority(args[0] as Int)
        // args[0] must be a drawable resource ID. A notification without a small icon fails when
        // it is posted.
        1140978756 -> (o as NotificationCompat.Builder).setSmallIcon(args[0] as Int)
        1140978757 -> (o as Resources).getText(args[0] as Int)
        1140978758 -> (o as NotificationCompat.Builder).setTicker(args[0] as CharSequence?)
        1140978759 -> (o as NotificationCompat.Builder).setWhen(args[0] as Long)
        // Without a content intent, tapping the notification does nothing.
        1140978760 -> (o as NotificationCompat.Builder).setContentIntent(args[0] as PendingIntent?)
        // With auto cancel set, the notification is removed when the user taps it, and only if a
        // content intent is set.
        1140978761 -> (o as NotificationCompat.Builder).setAutoCancel(args[0] as Boolean)
        // Builds an immutable Notification. Later changes to the builder do not affect
        // notifications that were already built.
        1140978762 -> (o as NotificationCompat.Builder).build()
        1140978763 -> (o as NotificationCompat.Builder).setGroup(args[0] as String?)
        // A summary notification groups the notifications that share the key set by code
        // 1140978763, and it must be posted with its own ID.
        1140978764 -> (o as NotificationCompat.Builder).setGroupSummary(args[0] as Boolean)
        // Returns 0 when the name is not found, so the caller must check before using the ID. This
        // lookup is slower than using a generated resource ID.
        1140978765 -> (o as Resources).getIdentifier(args[0] as String?, args[1] as String?, args[2] as String?)
        1140978766 -> (o as Resources).getBoolean(args[0] as Int)
        1140978767 -> (o as Resources).getConfiguration()
        // Converts a dimension to whole pixels, rounding so that any non-zero size gives at least
        // 1 pixel.
        1140978768 -> (o as Resources).getDimensionPixelSize(args[0] as Int)
        1140978769 -> java.lang.Math.max(args[0] as Int, args[1] as Int)
        // The DeprecationLevel type argument only satisfies the enum bound. The lookup uses the
        // class passed in args[0], and a name that does not match a constant exactly, case
        // included, throws IllegalArgumentException.
        1140978770 -> rawEnumValueOf<DeprecationLevel>(args[0] as Class<*>, args[1] as String)
        // In args[1], $ and backslash are special replacement characters: "$1" inserts group 1, so
        // literal dollar signs must be escaped.
        1140978771 -> (o as Regex).replace(args[0] as CharSequence, args[1] as String)
        1140978772 -> { (o as JSONException).printStackTrace(); null }
        // The output has no whitespace, and the order of keys is not guaranteed.
        1140978773 -> (o as JSONObject).toString()
        // Unlike code 1140978672, this works on any receiver type, but it throws when o is null.
        1140978774 -> o!!.hashCode()
        // An Int's hash is the value itself, so 42 gives 42.
        1140978775 -> (args[0] as Int).hashCode()
        1140978776 -> (args[0] as Float).hashCode()
        // Compares totally rather than with <: NaN ranks above every other value, and -0.0f ranks
        // below 0.0f. Results are negative, zero or positive.
        1140978777 -> (args[0] as Float).compareTo(args[1] as Float)
        // Codes 1140978778 to 1140978781 differ only in the receiver class they require. Each
        // replaces any earlier listener, and null removes it.
        1140978778 -> { (o as ImageView).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978779 -> { (o as TextView).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978780 -> { (o as RelativeLayout).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978781 -> { (o as View).setOnClickListener(args[0] as View.OnClickListener?); null }
        // Returns the current value or null if none has been set. A postValue that has not run yet
        // is not visible here.
        1140978782 -> (o as MutableLiveData<*>).getValue()
        // A null String appends the four characters "null".
        1140978783 -> (o as StringBuilder).append(args[0] as String?)
        // args[0] must be a boxed Char; an Int code point fails the cast.
        1140978784 -> (o as StringBuilder).append(args[0] as Char)
        1140978785 -> (o as StringBuilder).toString()
        // beginObject, the hasNext loop, selectName, then skipName and skipValue for unknown
        // names, and finally endObject must run in this order, or the reader throws
        // JsonDataException about the token it expected.
        1140978786 -> { (o as JsonReader).beginObject(); null }
        1140978787 -> (o as JsonReader).hasNext()
        // Returns the index of the matching name in the Options, or -1 if the name is not among
        // them. When the result is -1 the name has not been consumed, so the caller must skip the
        // name and then the value.
        1140978788 -> (o as JsonReader).selectName(args[0] as JsonReader.Options)
        // A JSON null gives null for adapters that allow it. Wrong token types throw
        // JsonDataException.
        1140978789 -> (o as JsonAdapter<*>).fromJson(args[0] as JsonReader)
        // Returns a JsonDataException describing a null for a non-null property; the caller must
        // throw it. args[0] is the property name, args[1] the JSON name and args[2] the reader,
        // which supplies the path.
        1140978790 -> Util.unexpectedNull(args[0] as String, args[1] as String, args[2] as JsonReader)
        1140978791 -> { (o as JsonReader).skipName(); null }
        1140978792 -> { (o as JsonReader).skipValue(); null }
        1140978793 -> { (o as JsonReader).endObject(); null }
        // Unboxes o. A null o or a non-Int box fails at the cast.
        1140978794 -> o as Int
        // Like code 1140978790, this returns the exception for a missing required property rather
        // than throwing it.
        1140978795 -> Util.missingProperty(args[0] as String, args[1] as String, args[2] as JsonReader)
        // Returns the same writer so calls can chain. Every beginObject needs a matching endObject
        // before the writer is closed.
        1140978796 -> (o as JsonWriter).beginObject()
        // name must come directly before each value inside an object; calling it twice in a row
        // throws IllegalStateException.
        1140978797 -> (o as JsonWriter).name(args[0] as String)
        1140978798 -> args[0] as Int
        // args[1] is unchecked, so a value of the wrong type fails inside the adapter, not here.
        1140978799 -> { (o as JsonAdapter<Any?>).toJson(args[0] as JsonWriter, args[1]); null }
        1140978800 -> (o as JsonWriter).endObject()
        // This method exists only on Android 12 and later; earlier versions fail with
        // NoSuchMethodError, so callers must check the SDK level first.
        1140978801 -> (o as AlarmManager).canScheduleExactAlarms()
        1140978802 -> (o as Intent).putExtra(args[0] as String, args[1] as Int)
        // Broadcast PendingIntents follow the same request code and flag rules as code 1140978752.
        // The alarm and cancel codes match on the intent's identity, not on its extras.
        1140978803 -> PendingIntent.getBroadcast(args[0] as Context, args[1] as Int, args[2] as Intent, args[3] as Int)
        // Sets an exact alarm that is shown to the user and wakes the device. On Android 12 and
        // later this needs exact-alarm permission and otherwise throws SecurityException.
        1140978804 -> { (o as AlarmManager).setAlarmClock(args[0] as AlarmManager.AlarmClockInfo, args[1] as PendingIntent); null }
        // args[1] is the format arguments array, spread into the call. It must be present even
        // when empty, or the cast throws.
        1140978805 -> { (o as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        // Cancels every alarm whose PendingIntent matches the given one; if none matches, nothing
        // happens.
        1140978806 -> { (o as AlarmManager).cancel(args[0] as PendingIntent); null }
        // Always throws, because a reified type parameter cannot be used without inlining.
        1140978807 -> { Intrinsics.needClassReification(); null }
        // args[1] is the caller's continuation. collect suspends until the flow completes, so the
        // result is COROUTINE_SUSPENDED unless the flow finishes without suspending.
        1140978808 -> callSuspending(args[1]) { (o as Flow<Any?>).collect(args[0] as FlowCollector<Any?>) }
        // Only marks a position and has no effect at run time.
        1140978809 -> { InlineMarker.mark(args[0] as Int); null }
        // emit waits while a buffered shared flow is full and its overflow policy is to suspend,
        // so this can return COROUTINE_SUSPENDED.
        1140978810 -> callSuspending(args[1]) { (o as MutableSharedFlow<Any?>).emit(args[0]) }
        // Throws IllegalStateException if the current coroutine is inside a suspending Room
        // transaction, where a blocking transaction would deadlock.
        1140978811 -> { (o as RoomDatabase).assertNotSuspendingTransaction(); null }
        // Each beginTransaction must be matched by an endTransaction on the same thread, usually
        // in a finally block. endTransaction commits only if the transaction was marked successful
        // in between, and otherwise rolls back.
        1140978812 -> { (o as RoomDatabase).beginTransaction(); null }
        1140978813 -> { (o as RoomDatabase).endTransaction(); null }
        // args[3] is the continuation. Room runs the callable on its own executor, inside a
        // transaction when args[1] is true, and resumes the caller with its result.
        1140978814 -> callSuspending(args[3]) { CoroutinesRoom.execute(args[0] as RoomDatabase, args[1] as Boolean, args[2] as Callable<Any?>) }
        // Gives a fresh builder for assembling an IN-list query with the placeholder call below.
        1140978815 -> newStringBuilder()
        // Appends args[1] placeholders separated by commas: 3 gives "?,?,?". The count must match
        // the number of values bound later.
        1140978816 -> { appendPlaceholders(args[0] as StringBuilder, args[1] as Int); null }
        // Takes a pooled query holding args[1] argument slots. It must be released with code
        // 1140978940 after use, or the pool does not get it back.
        1140978817 -> RoomSQLiteQuery.acquire(args[0] as String, args[1] as Int)
        // Binding indices start at 1, not 0. An index above the count given to acquire throws.
        1140978818 -> { (o as RoomSQLiteQuery).bindLong(args[0] as Int, args[1] as Long); null }
        1140978819 -> createCancellationSignal()
        // Same as code 1140978814, but the CancellationSignal in args[2] lets Room abort the query
        // when the calling coroutine is cancelled.
        1140978820 -> callSuspending(args[4]) { CoroutinesRoom.execute(args[0] as RoomDatabase, args[1] as Boolean, args[2] as CancellationSignal?, args[3] as Callable<Any?>) }
        1140978821 -> { (o as RoomSQLiteQuery).bindNull(args[0] as Int); null }
        // Room's query bindString rejects null, so a nullable value needs bindNull in code
        // 1140978821 instead.
        1140978822 -> { (o as RoomSQLiteQuery).bindString(args[0] as Int, args[1] as String); null }
        // Like code 1140978704, this returns an immutable shared empty list.
        1140978823 -> Collections.emptyList<Any?>()
        1140978824 -> { (o as Paint).setColor(args[0] as Int); null }
        1140978825 -> { (o as Paint).setStyle(args[0] as Paint.Style); null }
        // The stroke width is in pixels and is centered on the path, so half of it falls outside
        // the arc's bounding box.
        1140978826 -> { (o as Paint).setStrokeWidth(args[0] as Float); null }
        1140978827 -> { (o as Paint).setAntiAlias(args[0] as Boolean); null }
        // Draws inside the rectangle given by left, top, right and bottom. Angles are in degrees,
        // with 0 at three o'clock and increasing clockwise. A sweep of 360 draws a full ring, and
        // args[6] true closes the arc through the center.
        1140978828 -> { (o as Canvas).drawArc(args[0] as Float, args[1] as Float, args[2] as Float, args[3] as Float, args[4] as Float, args[5] as Float, args[6] as Boolean, args[7] as Paint); null }
        // Rotates by args[0] degrees around the pivot (args[1], args[2]) after any existing
        // transform and returns a Boolean.
        1140978829 -> (o as Matrix).postRotate(args[0] as Float, args[1] as Float, args[2] as Float)
        // A sweep gradient starts at three o'clock, so rotating its local matrix moves where the
        // color sweep begins.
        1140978830 -> { (o as SweepGradient).setLocalMatrix(args[0] as Matrix); null }
        // Returns the shader passed in; null removes the current one.
        1140978831 -> (o as Paint).setShader(args[0] as Shader?)
        // ROUND or SQUARE caps extend the stroke by half its width beyond each end of the arc.
        1140978832 -> { (o as Paint).setStrokeCap(args[0] as Paint.Cap); null }
        // args[2] true adds the view to args[1] and returns the parent instead; false only uses
        // args[1] for layout parameters.
        1140978833 -> (o as LayoutInflater).inflate(args[0] as Int, args[1] as ViewGroup?, args[2] as Boolean)
        1140978834 -> { (o as ViewGroup).addView(args[0] as View); null }
        // Searches only the given view's subtree and returns null when no view has the ID.
        1140978835 -> ViewBindings.findChildViewById(args[0] as View, args[1] as Int)
        1140978836 -> (o as View).getResources()
        // Returns the full package:type/entry name. An unknown ID throws
        // Resources.NotFoundException.
        1140978837 -> (o as Resources).getResourceName(args[0] as Int)
        // Both sides are cast to String, so null throws instead of appending "null".
        1140978838 -> (o as String) + (args[0] as String)
        // Like code 1140978674 but applied to the receiver.
        1140978839 -> o as Boolean
        1140978840 -> args[0] as Boolean
        // setValue must be called on the main thread and throws otherwise; code 1140978852 is for
        // background threads.
        1140978841 -> { (o as MutableLiveData<Any?>).setValue(args[0]); null }
        // The scope is cancelled when the ViewModel is cleared, and it runs on
        // Dispatchers.Main.immediate.
        1140978842 -> (args[0] as ViewModel).viewModelScope
        // Handles launch with a default mask. args[0] is the scope, args[1] the context, args[2]
        // the start mode, args[3] the block and args[4] the mask.
        1140978843 -> {
            // As in the string cases, the slots that are overridden must still be present in the
            // array. The returned Job can cancel the coroutine.
            val mask = args[4] as Int
            // bits 1 and 2 of the default mask select the default context and start
            val context = if (mask and 1 != 0) EmptyCoroutineContext else args[1] as CoroutineContext
            // With CoroutineStart.DEFAULT the block is scheduled on the scope's dispatcher; it
            // does not run inline.
            val start = if (mask and 2 != 0) CoroutineStart.DEFAULT else args[2] as CoroutineStart
            (args[0] as CoroutineScope).launch(context, start, args[3] as suspend CoroutineScope.() -> Unit)
        }
        // Returns false if the list has already been killed. Registering the same binder again
        // replaces its earlier entry.
        1140978844 -> (o as RemoteCallbackList<IInterface>).register(args[0] as IInterface)
        1140978845 -> (o as RemoteCallbackList<IInterface>).unregister(args[0] as IInterface)
        // Only marks a position and has no effect at run time.
        1140978846 -> { Intrinsics.reifiedOperationMarker(args[0] as Int, args[1] as String); null }
        // args[1] is the continuation. emit must be called from the collector's own coroutine
        // context, or flow builders throw IllegalStateException.
        1140978847 -> callSuspending(args[1]) { (o as FlowCollector<Any?>).emit(args[0]) }
        // args[0] must be a boxed Long in milliseconds. A value of 0 or less returns at once
        // without suspending.
        1140978848 -> callSuspending(args[1]) { delay(args[0] as Long) }
        1140978849 -> (o as PowerManager.WakeLock).isHeld()
        // Releasing a reference-counted wake lock that is no longer held throws RuntimeException,
        // so this is paired with the isHeld check above.
        1140978850 -> { (o as PowerManager.WakeLock).release(); null }
        1140978851 -> (o as File).getAbsolutePath()
        // postValue may be called from any thread. Values posted before the main thread runs are
        // merged, so only the last one is delivered.
        1140978852 -> { (o as MutableLiveData<Any?>).postValue(args[0]); null }
        // Builds a cold flow: the block runs again for each collector and does not run until
        // collect is called.
        1140978853 -> flow(args[0] as suspend FlowCollector<Any?>.() -> Unit)
        // Changes the context only for the operators upstream of this call. The collector keeps
        // its own context.
        1140978854 -> (args[0] as Flow<*>).flowOn(args[1] as CoroutineContext)
        1140978855 -> (o as Exception).getLocalizedMessage()
        // Codes 1140978856 to 1140978864 call into the sleep-tracking SDK on the receiver passed
        // as o, which is the Asleep companion object or a tracking manager it created.
        1140978856 -> (o as SleepTrackingManager).getTrackingStatus()
        1140978857 -> (o as TrackingStatus).sessionId
        // Takes the context, five String arguments, a config listener and a logger, in that order.
        // The result arrives through the listener, so the dispatch itself returns null.
        1140978858 -> { (o as Asleep.Companion).initAsleepConfig(args[0] as Context, args[1] as String, args[2] as String, args[3] as String, args[4] as String, args[5] as String, args[6] as Asleep.AsleepConfigListener, args[7] as Asleep.AsleepLogger); null }
        // The config in args[0] is the one delivered to the listener from code 1140978858 or read
        // by code 1140978863.
        1140978859 -> (o as Asleep.Companion).createSleepTrackingManager(args[0] as AsleepConfig, args[1] as SleepTrackingManager.TrackingListener)
        1140978860 -> { (o as SleepTrackingManager).startSleepTracking(); null }
        1140978861 -> { (o as SleepTrackingManager).stopSleepTracking(); null }
        1140978862 -> (o as Asleep.Companion).hasUnfinishedSession(args[0] as Context)
        1140978863 -> (o as Asleep.Companion).getSavedAsleepConfig(args[0] as Context, args[1] as String)
        1140978864 -> { (o as SleepTrackingManager).requestAnalysis(args[0] as SleepTrackingManager.AnalysisListener); null }
        // Returns how many callbacks can be reached by index. A second beginBroadcast before
        // finishBroadcast throws IllegalStateException, so each must be followed by code
        // 1140978867 in a finally block.
        1140978865 -> (o as RemoteCallbackList<*>).beginBroadcast()
        1140978866 -> { (o as RemoteException).printStackTrace(); null }
        1140978867 -> { (o as RemoteCallbackList<*>).finishBroadcast(); null }
        // Returns true only if a running service matching the intent was stopped.
        1140978868 -> (o as Context).stopService(args[0] as Intent)
        // Returns the local implementation when the binder lives in this process, and null for a
        // remote proxy, which the caller must wrap.
        1140978869 -> (o as IBinder).queryLocalInterface(args[0] as String)
        // Throws SecurityException when the interface token in the parcel differs from args[0],
        // which stops a transaction meant for another interface.
        1140978870 -> { (o as Parcel).enforceInterface(args[0] as String); null }
        in 1140978871..1140979070 -> invokeByCode(o, code, arrayOf(*args))
        in 1140979071..1140979147 -> ApiCallDispatcher.invokeApi(o, code, arrayOf(*args))
        else -> null
    }

    /**
     * Java cannot declare both dispatch overloads with the same name because both take (Object,
     * int, Object[]) on the JVM, so this one is named dispatchVararg there. From Kotlin, a single
     * array argument resolves to the array overload, so an array meant as one element must be
     * wrapped.
     */
    @JvmStatic
    @JvmName("dispatchVararg")
    fun dispatch(o: Any?, code: Int, vararg args: Any?): Any? = dispatch(o, code, args)

    /**
     * Forwards to dispatch unchanged and behaves exactly like it for every code.
     */
    @JvmStatic
    fun call(o: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(o, code, args)

    // Codes that callers name (the cases above, in invokeByCode and in ApiCallDispatcher.invokeApi)
    const val parameterCheckCode = 1140978671; const val LOG_CODE = 1140978671; const val contextInitId = 1140978671
    /**
     * Several names share one value. The call that runs depends only on the value, so every alias
     * of a number selects the same case as the number itself.
     */
    const val coroutineSuspendedCode = 1140978675; const val intCodeSuspended = 1140978675
    const val ENTRY = 1140978675; const val ENTRY_CALL = 1140978675
    const val throwOnFailureCode = 1140978676; const val intCodeResultCheck = 1140978676
    const val RESULT_CHECK = 1140978676; const val RESULT_CHECK_CALL = 1140978676
    /**
     * These are compile-time constants inlined into callers, so changing a value here affects only
     * code compiled afterwards. They must stay equal to the case labels they select.
     */
    const val mainDispatcherCode = 1140978677; const val withContextCode = 1140978678
    const val getCode = 1140978679; const val OP_GET_FIELD = 1140978679
    const val checkNotNullCode = 1140978680; const val OP_CAST = 1140978680
    const val hasNextCode = 1140978682; const val nextCode = 1140978683; const val BITMAP_RECYCLE = 1140978684
    const val CALENDAR_GET_INSTANCE = 1140978689
    /**
     * Four names here and in the next line select System.currentTimeMillis.
     */
    const val CURRENT_TIME_MILLIS = 1140978690; const val CURRENT_TIME = 1140978690
    const val START_TIME_CALL = 1140978690; const val timestampCode = 1140978690
    const val SET_TIME_IN_MILLIS = 1140978691; const val fieldGetCode = 1140978692
    /**
     * IS_EMPTY and OP_IS_EMPTY both select List.isEmpty.
     */
    const val REGEX_SPLIT = 1140978695; const val IS_EMPTY = 1140978696; const val OP_IS_EMPTY = 1140978696
    const val SIZE = 1140978697; const val sizeCode = 1140978697; const val LIST_ITERATOR = 1140978698
    const val HAS_PREVIOUS = 1140978699; const val PREVIOUS = 1140978700; const val LENGTH = 1140978701
    const val NEXT_INDEX = 1140978702; const val TAKE = 1140978703; const val EMPTY_LIST = 1140978704
    const val TO_ARRAY = 1140978705
    /**
     * Both names select Calendar.getTimeInMillis.
     */
    const val GET_TIME_IN_MILLIS = 1140978707; const val CALENDAR_GET_TIME_IN_MILLIS = 1140978707
    const val resultCheckCode = 1140978708; const val debugLogCode = 1140978708
    const val PARSE_INT = 1140978709; const val systemServiceCode = 1140978710
    /**
     * Each value here selects the case with the same number in dispatch, whatever the constant's
     * name suggests.
     */
    const val formatCode = 1140978722; const val SQLITE_OK = 1140978723; const val CALENDAR_SET = 1140978726
    const val codeGetWidth = 1140978727; const val codeGetHeight = 1140978728; const val API_STRING = 1140978736
    const val intExtraCode = 1140978751; const val pendingActivityCode = 1140978752; const val intCodeState = 1140978782
    const val CAN_SCHEDULE_EXACT_ALARMS = 1140978801; const val PUT_EXTRA = 1140978802
    const val GET_BROADCAST = 1140978803; const val SET_ALARM_CLOCK = 1140978804
    const val LOG_DEBUG = 1140978805; const val CANCEL = 1140978806
    /**
     * Several names per line select one view operation, shown by the number they share.
     */
    const val INFLATE = 1140978833; const val OP_INFLATE = 1140978833; const val inflateCall = 1140978833; const val inflateCode = 1140978833
    const val ADD_VIEW = 1140978834; const val OP_ADD_VIEW_TO_PARENT = 1140978834; const val addViewCall = 1140978834; const val addViewCode = 1140978834
    const val FIND_CHILD_VIEW_BY_ID = 1140978835; const val OP_FIND_VIEW = 1140978835
    const val findChildViewByIdCall = 1140978835; const val findChildViewByIdCode = 1140978835
    const val GET_RESOURCES = 1140978836; const val OP_GET_RESOURCES = 1140978836; const val getResourcesCall = 1140978836; const val getResourcesCode = 1140978836
    const val GET_RESOURCE_NAME = 1140978837; const val OP_GET_STRING = 1140978837
    const val getResourceNameCall = 1140978837; const val getResourceNameCode = 1140978837
    const val CONCAT = 1140978838; const val OP_FORMAT_MESSAGE = 1140978838; const val concatCall = 1140978838; const val concatCode = 1140978838
    /**
     * Three names select code 1140978840, which only casts args[0] to Boolean.
     */
    const val booleanBoxCode = 1140978840; const val intCodeBox = 1140978840; const val codeBooleanValueOf = 1140978840
    /**
     * These three names all select MutableLiveData.setValue.
     */
    const val setValueCode = 1140978841; const val intCodeFlag = 1140978841; const val intCodeText = 1140978841
    const val isHeldCode = 1140978849; const val releaseCode = 1140978850
    const val FILE_TO_PATH = 1140978851; const val codeGetFilePath = 1140978851; const val codePostValue = 1140978852
    /**
     * These two codes select queryLocalInterface and enforceInterface, which are used when a
     * Binder interface is called.
     */
    const val QUERY_LOCAL_INTERFACE = 1140978869; const val PRE_TRANSACT = 1140978870

    /**
     * Ignores all three arguments and returns null, the same result dispatch gives for codes
     * outside its ranges.
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatchFallback(o: Any?, code: Int, args: Array<out Any?>): Any? {
        return null
    }

    // Runs a suspending call on the caller's own continuation; returns COROUTINE_SUSPENDED when it suspends.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    // Enum.valueOf for an enum class known only at run time; the type argument is erased here.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Enum<T>> rawEnumValueOf(type: Class<*>, name: String): Enum<*> =
        java.lang.Enum.valueOf(type as Class<T>, name)


    /**
     * Invokes the call identified by a numeric code.
     *
     * @param target the object to call target on (unused for static calls)
     * @param methodCode unique integer code identifying the target method
     * @param args the arguments to pass
     * @return the result of the invocation (or null for calls without a result and unknown codes)
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeByCode(target: Any?, methodCode: Int, args: Array<Any?>): Any? {
        // Branches that produce a value return it directly. Branches without a return just run
        // their call, and control falls through to the final return null, so calls with no result
        // give null. The Unit or ignored value of such a call is never returned.
        when (methodCode) {
            // Codes 1140978871 to 1140978873 write and read a Parcel in order; reads must follow
            // the exact order of the writes.
            1140978871 -> (target as Parcel).writeString(args[0] as String?)
            1140978872 -> return (target as Parcel).readStrongBinder()
            1140978873 -> (target as Parcel).writeNoException()
            // Mixes the two 32-bit halves: 1L gives 1, and 4294967296L, which is 2 to the 32nd
            // power, also gives 1.
            1140978874 -> return java.lang.Long.hashCode(args[0] as Long)
            1140978875 -> return (target as Uri).hashCode()
            1140978876 -> return (target as Bitmap).hashCode()
            // Cancelling an ID that is not showing has no effect.
            1140978877 -> (target as NotificationManager).cancel(args[0] as Int)
            // Closing flushes and releases the stream; writing afterwards throws IOException.
            1140978878 -> (target as OutputStream).close()
            // Returns -1 when the server sends no length or the length does not fit in an Int.
            1140978879 -> return (target as URLConnection).getContentLength()
            1140978880 -> (target as InputStream).close()
            1140978881 -> (target as HttpURLConnection).disconnect()
            // Takes max, progress and indeterminate in that order. A max of 0 with indeterminate
            // false removes the bar.
            1140978882 -> return (target as NotificationCompat.Builder).setProgress(args[0] as Int, args[1] as Int, args[2] as Boolean)
            // Throws Resources.NotFoundException for an unknown ID.
            1140978883 -> return (target as Resources).getString(args[0] as Int)
            // Returns null when no channel has that ID or on versions before channels existed.
            1140978884 -> return (target as NotificationManager).getNotificationChannel(args[0] as String?)
            // Deleting and then recreating a channel with the same ID brings back its old
            // settings.
            1140978885 -> (target as NotificationManager).deleteNotificationChannel(args[0] as String?)
            1140978886 -> return (target as NotificationCompat.Builder).setShowWhen(args[0] as Boolean)
            // An ongoing notification cannot be swiped away by the user.
            1140978887 -> return (target as NotificationCompat.Builder).setOngoing(args[0] as Boolean)
            1140978888 -> return (target as Intent).putExtra(args[0] as String?, args[1] as String?)
            // Instances are cached per name, so each call with the same name returns the same
            // object. args[1] is a mode such as MODE_PRIVATE.
            1140978889 -> return (target as Context).getSharedPreferences(args[0] as String?, args[1] as Int)
            // Returns args[1] when the key is missing. A value stored under the key with another
            // type throws ClassCastException.
            1140978890 -> return (target as SharedPreferences).getInt(args[0] as String?, args[1] as Int)
            1140978891 -> (target as NotificationManager).notify(args[0] as Int, args[1] as Notification?)
            // Each edit gives a new editor. Changes stay in it until apply or commit is called.
            1140978892 -> return (target as SharedPreferences).edit()
            1140978893 -> return (target as SharedPreferences.Editor).putInt(args[0] as String?, args[1] as Int)
            // apply updates the in-memory values at once and writes to disk in the background,
            // without reporting failure.
            1140978894 -> (target as SharedPreferences.Editor).apply()
            // Returns args[0] with only an unchecked cast; a wrong type fails later where the
            // value is used.
            1140978895 -> return UnsafeCasts.unsafeCast(args[0])
            1140978896 -> return (target as ServiceComponentManager).generatedComponent()
            // listOf with a spread argument copies the array, so later changes to the array do not
            // show in the list, unlike Arrays.asList in code 1140978923.
            1140978897 -> return listOf(*(args[0] as Array<out Any>))
            // Returns null if the file is missing or cannot be decoded. The Options can request
            // downsampling, such as inSampleSize 4 for one quarter of the width.
            1140978898 -> return BitmapFactory.decodeFile(args[0] as String?, args[1] as BitmapFactory.Options?)
            // Operators run in the order they are added, so adding a resize before a normalize
            // differs from the reverse order.
            1140978899 -> return (target as ImageProcessor.Builder).add(args[0] as ImageOperator)
            1140978900 -> return (target as ImageProcessor.Builder).add(args[0] as TensorOperator)
            1140978901 -> return (target as ImageProcessor.Builder).build()
            // Loads the bitmap's pixels into the image. They are converted when process runs.
            1140978902 -> (target as TensorImage).load(args[0] as Bitmap)
            1140978903 -> return (target as ImageProcessor).process(args[0] as TensorImage)
            // Creates a zeroed buffer with the shape in args[0]. For example, [1, 224, 224, 3]
            // with FLOAT32 holds 150528 floats.
            1140978904 -> return TensorBuffer.createFixedSize(args[0] as IntArray, args[1] as DataType)
            1140978905 -> return (target as TensorImage).getBuffer()
            1140978906 -> return (target as TensorBuffer).getBuffer()
            // Runs the model on args[0] and writes the results into args[1]. Both buffers must
            // match the model's input and output shapes and types, or this throws
            // IllegalArgumentException.
            1140978907 -> (target as Interpreter).run(args[0], args[1])
            // Returns a copy of the data as floats, converting from other data types when needed.
            1140978908 -> return (target as TensorBuffer).getFloatArray()
            // Formats like "[1.0, 2.5]", and a null array gives "null".
            1140978909 -> return Arrays.toString(args[0] as FloatArray?)
            // Returns the number of bytes written to the log.
            1140978910 -> return Log.i(args[0] as String?, args[1] as String?)
            // Frees native memory; the interpreter cannot run again after this.
            1140978911 -> (target as Interpreter).close()
            // Codes 1140978912 to 1140978917 build an open helper in order: configuration builder,
            // name, callback, build, factory create, and then the writable database.
            1140978912 -> return SupportSQLiteOpenHelper.Configuration.builder(args[0] as Context)
            1140978913 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).name(args[0] as String?)
            1140978914 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).callback(args[0] as SupportSQLiteOpenHelper.Callback)
            1140978915 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).build()
            1140978916 -> return (target as SupportSQLiteOpenHelper.Factory).create(args[0] as SupportSQLiteOpenHelper.Configuration)
            // Opening the database can run the callback's onCreate or onUpgrade on this thread, so
            // it should not be called on the main thread.
            1140978917 -> return (target as SupportSQLiteOpenHelper).writableDatabase
            // The Cursor returned must be closed with code 1140978919.
            1140978918 -> return (target as SupportSQLiteDatabase).query(args[0] as String)
            1140978919 -> (target as Cursor).close()
            // True while this thread has an open transaction on the database.
            1140978920 -> return (target as SupportSQLiteDatabase).inTransaction()
            // Runs a single statement that returns no rows. Passing SELECT here is not allowed.
            1140978921 -> (target as SupportSQLiteDatabase).execSQL(args[0] as String)
            // Returns the previous value for the key, or null if there was none or it was null.
            1140978922 -> return (target as HashMap<Any?, Any?>).put(args[0], args[1])
            // Returns a fixed-size view backed by the array: set writes through to the array, and
            // add throws UnsupportedOperationException.
            1140978923 -> return Arrays.asList(*(args[0] as Array<out Any?>))
            1140978924 -> return (target as ApplicationComponentManager).generatedComponent()
            1140978925 -> return args[0] as Long
            // Formats a Date or a Number; any other type throws IllegalArgumentException.
            1140978926 -> return (target as SimpleDateFormat).format(args[0])
            1140978927 -> return args[0] as Int
            // Fills format placeholders such as %1$s from the array in args[1]. Too few arguments
            // throw MissingFormatArgumentException.
            1140978928 -> return (target as Context).getString(args[0] as Int, *(args[1] as Array<out Any?>))
            1140978929 -> return (target as Intent).getAction()
            1140978930 -> return (target as Context).getApplicationContext()
            // Returns one of RINGER_MODE_SILENT, RINGER_MODE_VIBRATE or RINGER_MODE_NORMAL.
            1140978931 -> return (target as AudioManager).getRingerMode()
            // The current volume of a stream, from 0 to the maximum given by code 1140978933.
            // Dividing the two gives a fraction, for example 5 of 15 is about 0.33.
            1140978932 -> return (target as AudioManager).getStreamVolume(args[0] as Int)
            1140978933 -> return (target as AudioManager).getStreamMaxVolume(args[0] as Int)
            // Runs the block in a child scope that waits for every coroutine the block launches,
            // and fails when any of them fails.
            1140978934 -> {
                // coroutineScope runs with the caller's continuation passed in args[1]
                val block = args[0] as suspend CoroutineScope.() -> Any?
                return (suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
            }
            // SupportSQLiteStatement indices also start at 1, as in the Room query binds.
            1140978935 -> (target as SupportSQLiteStatement).bindLong(args[0] as Int, args[1] as Long)
            1140978936 -> (target as SupportSQLiteStatement).bindNull(args[0] as Int)
            1140978937 -> (target as SupportSQLiteStatement).bindString(args[0] as Int, args[1] as String)
            // Returns the receiver unchanged, which forces it to be a boxed Long.
            1140978938 -> return (target as Long).toLong()
            // Room runs the query; args[2] true lets it copy a large result into memory, and
            // args[3] can cancel it. The caller must close the Cursor.
            1140978939 -> return query(args[0] as RoomDatabase, args[1] as SupportSQLiteQuery, args[2] as Boolean, args[3] as CancellationSignal?)
            // Puts the query back into Room's pool. It must not be used after release.
            1140978940 -> (target as RoomSQLiteQuery).release()
            // Returns a Task. The update info arrives through its listeners, not as the direct
            // result.
            1140978941 -> return (target as AppUpdateManager).getAppUpdateInfo()
            // Activity.RESULT_OK is -1, and RESULT_CANCELED is 0.
            1140978942 -> return (target as ActivityResult).getResultCode()
            // The receiver is an arbitrary one-argument function; args[0] is unchecked against its
            // parameter type.
            1140978943 -> return (target as Function1<Any?, Any?>).invoke(args[0])
            // Each registered listener must be unregistered with code 1140978945, or the manager
            // keeps a reference to it.
            1140978944 -> (target as AppUpdateManager).registerListener(args[0] as InstallStateUpdatedListener)
            1140978945 -> (target as AppUpdateManager).unregisterListener(args[0] as InstallStateUpdatedListener)
            // Returns an InstallStatus constant; the byte counts below give progress, such as 5 MB
            // of 20 MB being 25 percent.
            1140978946 -> return (target as InstallState).installStatus()
            1140978947 -> return (target as InstallState).bytesDownloaded()
            1140978948 -> return (target as InstallState).totalBytesToDownload()
            // Logs the throwable at error level through every planted Timber tree.
            1140978949 -> (target as Timber.Forest).e(args[0] as Throwable?)
            // Returns at most args[0] services. On Android 8 and later, only the caller's own
            // services are listed.
            1140978950 -> return (target as ActivityManager).getRunningServices(args[0] as Int)
            1140978951 -> return (target as MutableList<out Any>).iterator()
            1140978952 -> return (target as Class<*>).getName()
            1140978953 -> return (target as ComponentName).getClassName()
            // Throws JSONException when the key is missing or is not an object.
            1140978954 -> return (target as JSONObject).getJSONObject(args[0] as String?)
            // Indents nested levels by args[0] spaces per level.
            1140978955 -> return (target as JSONObject).toString(args[0] as Int)
            1140978956 -> Logger.i(args[0] as String?)
            // Returns a fallback text instead of throwing when the key is missing.
            1140978957 -> return (target as JSONObject).optString(args[0] as String?)
            // Returns the same object for chaining. A null value removes the key.
            1140978958 -> return (target as JSONObject).put(args[0] as String?, args[1])
            // True for null or for a sequence of length 0. Whitespace alone counts as not empty.
            1140978959 -> return TextUtils.isEmpty(args[0] as CharSequence?)
            // Throws JSONException when the key is missing, but converts non-string values to
            // text.
            1140978960 -> return (target as JSONObject).getString(args[0] as String?)
            1140978961 -> return (target as JSONObject).has(args[0] as String?)
            // Pads with null or truncates to args[1] elements: [a, b] with 3 gives [a, b, null].
            1140978962 -> return Arrays.copyOf(args[0] as Array<out Any?>, args[1] as Int)
            1140978963 -> return (target as Context).getString(args[0] as Int)
            // Flags are combined with the existing ones using bitwise OR; none are removed.
            1140978964 -> return (target as Intent).addFlags(args[0] as Int)
            1140978965 -> return (target as Context).getPackageName()
            1140978966 -> (target as NotificationChannel).setDescription(args[0] as String?)
            1140978967 -> (target as NotificationChannel).enableVibration(args[0] as Boolean)
            // args[0] is a RingtoneManager TYPE_ constant. The URI points to the current default
            // setting, not to a fixed sound file.
            1140978968 -> return RingtoneManager.getDefaultUri(args[0] as Int)
            1140978969 -> return (target as NotificationCompat.Builder).setSound(args[0] as Uri?)
            // The pair of tag and ID identifies the notification. The same ID with a different tag
            // is a separate notification.
            1140978970 -> (target as NotificationManager).notify(args[0] as String?, args[1] as Int, args[2] as Notification?)
            1140978971 -> return (target as ImageLoaderConfiguration.Builder).build()
            // Returns the process-wide instance. init in code 1140978973 must run before any image
            // is loaded; a second init is ignored.
            1140978972 -> return ImageLoader.getInstance()
            1140978973 -> (target as ImageLoader).init(args[0] as ImageLoaderConfiguration?)
            // Loads in the background and reports the bitmap or the failure through the listener.
            1140978974 -> (target as ImageLoader).loadImage(args[0] as String?, args[1] as ImageLoadingListener?)
            1140978975 -> return (target as NotificationCompat.BigPictureStyle).setBigContentTitle(args[0] as CharSequence?)
            1140978976 -> return (target as NotificationCompat.BigPictureStyle).setSummaryText(args[0] as CharSequence?)
            // Sets the large image shown when the notification is expanded. The style takes effect
            // only after it is attached with code 1140978978.
            1140978977 -> return (target as NotificationCompat.BigPictureStyle).bigPicture(args[0] as Bitmap?)
            1140978978 -> return (target as NotificationCompat.Builder).setStyle(args[0] as NotificationCompat.Style?)
            // args[0] is a bitmask of NotificationCompat.DEFAULT_ flags, such as DEFAULT_SOUND
            // combined with DEFAULT_VIBRATE.
            1140978979 -> return (target as NotificationCompat.Builder).setDefaults(args[0] as Int)
            1140978980 -> (target as ConstraintLayout).setOnClickListener(args[0] as View.OnClickListener?)
            // Takes a Parcel from a pool. It must be returned with code 1140978982 when finished,
            // and not used afterwards.
            1140978981 -> return Parcel.obtain()
            1140978982 -> (target as Parcel).recycle()
            // Creates an implementation of the interface in args[0]. An invalid method annotation
            // throws IllegalArgumentException when that method is first called or validated.
            1140978983 -> return (target as Retrofit).create(args[0] as Class<Any>)
            1140978984 -> return DataBindingUtil.getDefaultComponent()
            // Returns false for any argument that is not a String with the same characters.
            1140978985 -> return (target as String).equals(args[0])
            // Adds args[1] to field args[0] and carries into larger fields; January 31 plus one
            // month clamps to the last day of February.
            1140978986 -> (target as GregorianCalendar).add(args[0] as Int, args[1] as Int)
            1140978987 -> return (target as GregorianCalendar).getTime()
            // Angles are in radians; for example, 90 degrees is about 1.5708.
            1140978988 -> return Math.tan(args[0] as Double)
            1140978989 -> return Math.cos(args[0] as Double)
            // Natural logarithm: 0 gives negative infinity and negative inputs give NaN.
            1140978990 -> return Math.log(args[0] as Double)
            1140978991 -> return Math.pow(args[0] as Double, args[1] as Double)
            1140978992 -> return Math.sin(args[0] as Double)
            1140978993 -> return (target as Intent).getDataString()
            1140978994 -> return (target as Pattern).matcher(args[0] as CharSequence)
            // Requires the whole input to match the pattern, not just a part of it.
            1140978995 -> return (target as Matcher).matches()
            1140978996 -> return (target as Intent).addCategory(args[0] as String?)
            1140978997 -> return (target as Intent).setComponent(args[0] as ComponentName?)
            // Returns null when the intent has no selector.
            1140978998 -> return (target as Intent).getSelector()
            1140978999 -> return (target as Context).getPackageManager()
            // An empty list means no installed app can handle the intent. Android 11 and later may
            // hide other apps unless the manifest declares package visibility.
            1140979000 -> return (target as PackageManager).queryIntentActivities(args[0] as Intent, args[1] as Int)
            1140979001 -> return (target as IntentFilter).countDataAuthorities()
            1140979002 -> return (target as IntentFilter).countDataPaths()
            // This property exists only on Android 12 and later, and earlier versions fail with
            // NoSuchMethodError.
            1140979003 -> return (target as VibratorManager).defaultVibrator
            // The pattern alternates off and on times in milliseconds, and args[1] is the index to
            // repeat from, with -1 meaning no repeat. Example: [0, 500, 200, 500] with -1 vibrates
            // twice for half a second.
            1140979004 -> (target as Vibrator).vibrate(args[0] as LongArray, args[1] as Int)
            // Same timing rule as the case above, wrapped as an effect for the newer vibrate call.
            1140979005 -> return VibrationEffect.createWaveform(args[0] as LongArray, args[1] as Int)
            1140979006 -> (target as Vibrator).vibrate(args[0] as VibrationEffect)
            // Returns the interceptor itself. Level BODY logs full request and response bodies.
            1140979007 -> return (target as HttpLoggingInterceptor).setLevel(args[0] as HttpLoggingInterceptor.Level)
            // Interceptors run in the order they were added.
            1140979008 -> return (target as OkHttpClient.Builder).addInterceptor(args[0] as Interceptor)
            1140979009 -> return (target as OkHttpClient.Builder).build()
            // addLast places the factory after the built-in adapters, so those are tried first.
            1140979010 -> return (target as Moshi.Builder).addLast(args[0] as JsonAdapter.Factory)
            1140979011 -> return (target as Moshi.Builder).build()
            1140979012 -> return MoshiConverterFactory.create(args[0] as Moshi)
            1140979013 -> return (target as Retrofit.Builder).addConverterFactory(args[0] as Converter.Factory)
            1140979014 -> return (target as Retrofit.Builder).client(args[0] as OkHttpClient)
            // The base URL must end in a slash when it has a path, or Retrofit throws
            // IllegalArgumentException.
            1140979015 -> return (target as Retrofit.Builder).baseUrl(args[0] as String)
            // Codes 1140979007 to 1140979016 build the HTTP stack in order: logging level, OkHttp
            // client, Moshi, converter factory, and the Retrofit builder's converter, client, base
            // URL and build.
            1140979016 -> return (target as Retrofit.Builder).build()
            // True when args[0] is the same type as the receiver or a subtype of it.
            // Number::class.java with Integer gives true, and the reverse gives false.
            1140979017 -> return (target as Class<*>).isAssignableFrom(args[0] as Class<*>)
            // body is null for responses returned from cache or network-only calls that have none.
            1140979018 -> return (target as Response).body
            1140979019 -> return (target as ResponseBody).byteStream()
            // Reads the whole body into memory. A body can be read only once, so a later
            // byteStream call on it fails.
            1140979020 -> return (target as ResponseBody).bytes()
            1140979021 -> return (target as IOException).getLocalizedMessage()
            // Codes 1140979022 and 1140979023 read properties of a sleep-tracking Session.
            1140979022 -> return (target as Session).state
            1140979023 -> return (target as Session).sleepStages
            1140979024 -> return (target as ViewGroup).getContext()
            // Uses the theme of the Context given, so an Activity gives different styling from the
            // application Context.
            1140979025 -> return LayoutInflater.from(args[0] as Context)
            // Throws IndexOutOfBoundsException when the index is outside 0 to size minus 1.
            1140979026 -> return (target as MutableList<out Any>).get(args[0] as Int)
            1140979027 -> return (target as Activity).getPackageManager()
            1140979028 -> return (target as File).getPath()
            1140979029 -> (target as SQLiteException).printStackTrace()
            1140979030 -> (target as SQLiteDatabase).close()
            // Returns true only if the database file was deleted.
            1140979031 -> return (target as Context).deleteDatabase(args[0] as String?)
            // Arguments in order: table, columns, selection, selection arguments, group by,
            // having, and order by. A null columns array selects every column.
            1140979032 -> return (target as SQLiteDatabase).query(args[0] as String?, args[1] as Array<String>?, args[2] as String?, args[3] as Array<String>?, args[4] as String?, args[5] as String?, args[6] as String?)
            1140979033 -> return (target as Cursor).getCount()
            // Returns false for an empty result, so the cursor must not be read after that.
            1140979034 -> return (target as Cursor).moveToFirst()
            1140979035 -> return (args[0] as Long).toString()
            1140979036 -> return (args[0] as Class<*>).kotlin
            // Returns a statement held for reuse, which must be given back with the release call
            // below. The second release is what frees it for the next caller.
            1140979037 -> return (target as SharedSQLiteStatement).acquire()
            1140979038 -> (target as SharedSQLiteStatement).release(args[0] as SupportSQLiteStatement)
            // The tag applies only to the next log call on this thread.
            1140979039 -> return (target as Timber.Forest).tag(args[0] as String)
            // Codes 1140979040 to 1140979043 log at the debug, error, info and warning levels,
            // with format arguments spread from args[1].
            1140979040 -> (target as Timber.Tree).d(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979041 -> (target as Timber.Tree).e(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979042 -> (target as Timber.Tree).i(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979043 -> (target as Timber.Tree).w(args[0] as String?, *(args[1] as Array<out Any?>))
            // Passes a tag and message to PushLog.d.
            1140979044 -> PushLog.d(args[0] as String?, args[1] as String?)
            // Like the other channel settings, sound must be set before the channel is created.
            1140979045 -> (target as NotificationChannel).setSound(args[0] as Uri?, args[1] as AudioAttributes?)
            // Codes 1140979046 and 1140979047 do the same job as code 1140978750, but through the
            // compat wrapper, which does nothing on versions without channels.
            1140979046 -> return NotificationManagerCompat.from(args[0] as Context)
            1140979047 -> (target as NotificationManagerCompat).createNotificationChannel(args[0] as NotificationChannel)
            // Codes 1140979048 to 1140979057 set up a platform Notification.Builder, as the
            // NotificationCompat cases do, for callers holding that type.
            1140979048 -> return (target as Notification.Builder).setOngoing(args[0] as Boolean)
            1140979049 -> return (target as Notification.Builder).setAutoCancel(args[0] as Boolean)
            1140979050 -> return (target as Notification.Builder).setContentTitle(args[0] as CharSequence?)
            1140979051 -> return (target as Notification.Builder).setContentText(args[0] as CharSequence?)
            1140979052 -> return (target as Notification.Builder).setSmallIcon(args[0] as Int)
            1140979053 -> return (target as Notification.Builder).setContentIntent(args[0] as PendingIntent?)
            1140979054 -> return (target as Notification.Builder).build()
            1140979055 -> return (target as Intent).setPackage(args[0] as String?)
            1140979056 -> return (target as Notification.Builder).setDeleteIntent(args[0] as PendingIntent?)
            1140979057 -> return (target as Notification.Builder).setOnlyAlertOnce(args[0] as Boolean)
            // The scope is cancelled when the lifecycle reaches DESTROYED.
            1140979058 -> return (args[0] as LifecycleOwner).lifecycleScope
            // Catches only exceptions thrown upstream of this operator, not those thrown by the
            // collector.
            1140979059 -> return (args[0] as Flow<Any?>).catch(args[1] as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            1140979060 -> return (target as RemoteMessage).getFrom()
            // Codes 1140979061 to 1140979063 call the app's Room callback hooks directly, passing
            // the database in args[0].
            1140979061 -> (target as RoomDatabase.Callback).onDestructiveMigration(args[0] as SupportSQLiteDatabase)
            1140979062 -> (target as RoomDatabase.Callback).onCreate(args[0] as SupportSQLiteDatabase)
            1140979063 -> (target as RoomDatabase.Callback).onOpen(args[0] as SupportSQLiteDatabase)
            // Drops the triggers that keep full-text-search tables in sync with their content
            // tables.
            1140979064 -> dropFtsSyncTriggers(args[0] as SupportSQLiteDatabase)
            // Reads the real schema of table args[1], which can then be compared with the expected
            // TableInfo through equals in code 1140979066.
            1140979065 -> return TableInfo.read(args[0] as SupportSQLiteDatabase, args[1] as String)
            1140979066 -> return (target as TableInfo).equals(args[0])
            // Appends the string form of args[0], and null gives "null".
            1140979067 -> return (target as StringBuilder).append(args[0])
            1140979068 -> return (target as Calendar).getTime()
            // Both put cases return the same editor, and nothing is stored until apply in code
            // 1140978894 or commit runs.
            1140979069 -> return (target as SharedPreferences.Editor).putString(args[0] as String?, args[1] as String?)
            1140979070 -> return (target as SharedPreferences.Editor).putBoolean(args[0] as String?, args[1] as Boolean)
            else -> return null
        }
        // Reached by every branch that does not return, which are the calls without a result.
        return null
    }

    /** Always returns null. */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeFallback(target: Any?, methodCode: Int, args: Array<Any?>): Any? {
        // Has the same signature as invokeByCode, so callers can switch between the two.
        return null
    }

    // Values decoded once when the class is initialized
    @JvmField val DECODED_INT_1: Int
    /**
     * Each DECODED_INT field is a val without an initializer. The compiler requires the init block
     * to assign each one exactly once before the object finishes loading.
     */
    @JvmField val DECODED_INT_2: Int
    @JvmField val DECODED_INT_3: Int
    @JvmField val DECODED_INT_4: Int
    @JvmField val DECODED_INT_5: Int
    @JvmField val DECODED_INT_6: Int
    @JvmField val DECODED_INT_7: Int
    @JvmField val DECODED_INT_8: Int
    @JvmField val DECODED_INT_9: Int
    @JvmField val DECODED_INT_10: Int
    @JvmField val DECODED_INT_11: Int
    @JvmField val DECODED_INT_12: Int
    @JvmField val DECODED_INT_13: Int
    @JvmField val DECODED_INT_14: Int
    @JvmField val DECODED_INT_15: Int
    @JvmField val DECODED_INT_16: Int
    @JvmField val DECODED_INT_17: Int
    @JvmField val DECODED_INT_18: Int
    @JvmField val DECODED_INT_19: Int
    @JvmField val DECODED_INT_20: Int
    @JvmField val DECODED_INT_21: Int
    @JvmField val DECODED_INT_22: Int
    @JvmField val DECODED_INT_23: Int
    @JvmField val DECODED_INT_24: Int
    @JvmField val DECODED_INT_25: Int
    @JvmField val DECODED_INT_26: Int
    @JvmField val DECODED_INT_27: Int
    @JvmField val DECODED_INT_28: Int
    @JvmField val DECODED_INT_29: Int
    @JvmField val DECODED_INT_30: Int
    @JvmField val DECODED_INT_31: Int
    @JvmField val DECODED_INT_32: Int
    @JvmField val DECODED_INT_33: Int
    @JvmField val DECODED_INT_34: Int
    @JvmField val DECODED_INT_35: Int
    @JvmField val DECODED_INT_36: Int
    @JvmField val DECODED_INT_37: Int
    @JvmField val DECODED_INT_38: Int
    @JvmField val DECODED_INT_39: Int
    @JvmField val DECODED_INT_40: Int
    @JvmField val DECODED_INT_41: Int
    @JvmField val DECODED_INT_42: Int
    @JvmField val DECODED_INT_43: Int
    @JvmField val DECODED_INT_44: Int
    @JvmField val DECODED_INT_45: Int
    @JvmField val DECODED_INT_46: Int
    @JvmField val DECODED_INT_47: Int
    @JvmField val DECODED_INT_48: Int
    @JvmField val DECODED_INT_49: Int
    @JvmField val DECODED_INT_50: Int
    @JvmField val DECODED_INT_51: Int
    @JvmField val DECODED_INT_52: Int
    @JvmField val DECODED_INT_53: Int
    @JvmField val DECODED_INT_54: Int
    @JvmField val DECODED_INT_55: Int
    @JvmField val DECODED_INT_56: Int
    @JvmField val DECODED_INT_57: Int
    @JvmField val DECODED_INT_58: Int
    @JvmField val DECODED_INT_59: Int
    @JvmField val DECODED_INT_60: Int
    @JvmField val DECODED_INT_61: Int
    @JvmField val DECODED_INT_62: Int
    @JvmField val DECODED_INT_63: Int
    @JvmField val DECODED_INT_64: Int
    @JvmField val DECODED_INT_65: Int
    @JvmField val DECODED_INT_66: Int
    @JvmField val DECODED_INT_67: Int
    @JvmField val DECODED_INT_68: Int
    @JvmField val DECODED_INT_69: Int
    @JvmField val DECODED_INT_70: Int
    @JvmField val DECODED_INT_71: Int
    @JvmField val DECODED_INT_72: Int
    @JvmField val DECODED_INT_73: Int
    @JvmField val DECODED_INT_74: Int
    @JvmField val DECODED_INT_75: Int
    @JvmField val DECODED_INT_76: Int
    @JvmField val DECODED_INT_77: Int
    @JvmField val DECODED_INT_78: Int
    @JvmField val DECODED_INT_79: Int
    @JvmField val DECODED_INT_80: Int
    @JvmField val DECODED_INT_81: Int
    @JvmField val DECODED_INT_82: Int
    @JvmField val DECODED_INT_83: Int
    @JvmField val DECODED_INT_84: Int
    @JvmField val DECODED_INT_85: Int
    @JvmField val DECODED_INT_86: Int
    @JvmField val DECODED_INT_87: Int
    @JvmField val DECODED_INT_88: Int
    @JvmField val DECODED_INT_89: Int
    @JvmField val DECODED_INT_90: Int
    @JvmField val DECODED_INT_91: Int
    @JvmField val DECODED_INT_92: Int
    @JvmField val DECODED_INT_93: Int
    @JvmField val DECODED_INT_94: Int
    @JvmField val DECODED_INT_95: Int
    @JvmField val DECODED_INT_96: Int
    @JvmField val DECODED_INT_97: Int
    @JvmField val DECODED_INT_98: Int
    @JvmField val DECODED_INT_99: Int
    /**
     * The fields are public static on the JVM, so Java code reads them directly without going
     * through the object instance.
     */
    @JvmField val DECODED_INT_100: Int
    @JvmField val DECODED_INT_101: Int
    @JvmField val DECODED_INT_102: Int
    @JvmField val DECODED_INT_103: Int
    @JvmField val DECODED_INT_104: Int
    @JvmField val DECODED_INT_105: Int
    @JvmField val DECODED_INT_106: Int
    @JvmField val DECODED_INT_107: Int
    @JvmField val DECODED_INT_108: Int
    @JvmField val DECODED_INT_109: Int
    @JvmField val DECODED_INT_110: Int
    @JvmField val DECODED_INT_111: Int
    @JvmField val DECODED_INT_112: Int
    @JvmField val DECODED_INT_113: Int
    @JvmField val DECODED_INT_114: Int
    @JvmField val DECODED_INT_115: Int
    @JvmField val DECODED_INT_116: Int
    @JvmField val DECODED_INT_117: Int
    @JvmField val DECODED_INT_118: Int
    @JvmField val DECODED_INT_119: Int
    @JvmField val DECODED_INT_120: Int
    @JvmField val DECODED_INT_121: Int
    @JvmField val DECODED_INT_122: Int
    @JvmField val DECODED_INT_123: Int
    @JvmField val DECODED_INT_124: Int
    @JvmField val DECODED_INT_125: Int
    @JvmField val DECODED_INT_126: Int
    @JvmField val DECODED_INT_127: Int
    @JvmField val DECODED_INT_128: Int
    @JvmField val DECODED_INT_129: Int
    @JvmField val DECODED_INT_130: Int
    @JvmField val DECODED_INT_131: Int
    @JvmField val DECODED_INT_132: Int
    @JvmField val DECODED_INT_133: Int
    @JvmField val DECODED_INT_134: Int
    @JvmField val DECODED_INT_135: Int
    @JvmField val DECODED_INT_136: Int
    @JvmField val DECODED_INT_137: Int
    @JvmField val DECODED_INT_138: Int
    @JvmField val DECODED_INT_139: Int
    @JvmField val DECODED_INT_140: Int
    @JvmField val DECODED_INT_141: Int
    @JvmField val DECODED_INT_142: Int
    @JvmField val DECODED_INT_143: Int
    @JvmField val DECODED_INT_144: Int
    @JvmField val DECODED_INT_145: Int
    @JvmField val DECODED_INT_146: Int
    @JvmField val DECODED_INT_147: Int
    @JvmField val DECODED_INT_148: Int
    @JvmField val DECODED_INT_149: Int
    @JvmField val DECODED_INT_150: Int
    @JvmField val DECODED_INT_151: Int
    @JvmField val DECODED_INT_152: Int
    @JvmField val DECODED_INT_153: Int
    @JvmField val DECODED_INT_154: Int
    @JvmField val DECODED_INT_155: Int
    @JvmField val DECODED_INT_156: Int
    @JvmField val DECODED_INT_157: Int
    @JvmField val DECODED_INT_158: Int
    @JvmField val DECODED_INT_159: Int
    @JvmField val DECODED_INT_160: Int
    @JvmField val DECODED_INT_161: Int
    @JvmField val DECODED_INT_162: Int
    @JvmField val DECODED_INT_163: Int
    @JvmField val DECODED_INT_164: Int
    @JvmField val DECODED_INT_165: Int
    @JvmField val DECODED_INT_166: Int
    @JvmField val DECODED_INT_167: Int
    @JvmField val DECODED_INT_168: Int
    @JvmField val DECODED_INT_169: Int
    @JvmField val DECODED_INT_170: Int
    @JvmField val DECODED_INT_171: Int
    @JvmField val DECODED_INT_172: Int
    @JvmField val DECODED_INT_173: Int
    @JvmField val DECODED_INT_174: Int
    @JvmField val DECODED_INT_175: Int
    @JvmField val DECODED_INT_176: Int
    @JvmField val DECODED_INT_177: Int
    @JvmField val DECODED_INT_178: Int
    @JvmField val DECODED_INT_179: Int
    @JvmField val DECODED_INT_180: Int
    @JvmField val DECODED_INT_181: Int
    @JvmField val DECODED_INT_182: Int
    @JvmField val DECODED_INT_183: Int
    @JvmField val DECODED_INT_184: Int
    @JvmField val DECODED_INT_185: Int
    @JvmField val DECODED_INT_186: Int
    @JvmField val DECODED_INT_187: Int
    @JvmField val DECODED_INT_188: Int
    @JvmField val DECODED_INT_189: Int
    @JvmField val DECODED_INT_190: Int
    @JvmField val DECODED_INT_191: Int
    @JvmField val DECODED_INT_192: Int
    @JvmField val DECODED_INT_193: Int
    @JvmField val DECODED_INT_194: Int
    @JvmField val DECODED_INT_195: Int
    @JvmField val DECODED_INT_196: Int
    @JvmField val DECODED_INT_197: Int
    @JvmField val DECODED_INT_198: Int
    @JvmField val DECODED_INT_199: Int
    /**
     * This is the last of the 200 DECODED_INT fields assigned below.
     */
    @JvmField val DECODED_INT_200: Int

    /**
     * Runs after all the intCode initializers above, and makes the same kinds of StringDecoder
     * calls with a different set of method shapes. Each line takes its keys and an empty byte
     * array, passes false, and converts the result with toInt().
     */
    init { 
        // Reordering these assignments does not change the values unless StringDecoder keeps state
        // between calls. Any exception from these lines fails loading just as it does for the
        // field initializers.
        DECODED_INT_1 = StringDecoder.decodeKeyDataThreeKeys(-624283794, byteArrayOf(), -1423428212, 197719434, -549545054, false).toInt()
        DECODED_INT_2 = StringDecoder.decodeThreeKeysData(558707467, 304284417, -427888582, byteArrayOf(), false).toInt()
        DECODED_INT_3 = StringDecoder.decodeThreeKeysData(-63159182, -1341916568, -743214032, byteArrayOf(), false).toInt()
        DECODED_INT_4 = StringDecoder.decodeKeyDataKey(1344703602, byteArrayOf(), 1653183891, false).toInt()
        DECODED_INT_5 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 153928316, -89576606, 1769584888, false).toInt()
        DECODED_INT_6 = StringDecoder.decodeTwoKeysDataKey(1384343628, 1146322048, byteArrayOf(), 1048595112, false).toInt()
        DECODED_INT_7 = StringDecoder.decodeKeyDataKey(342651903, byteArrayOf(), 1246667766, false).toInt()
        DECODED_INT_8 = StringDecoder.decodeKeyDataThreeKeys(-1927513472, byteArrayOf(), -563451732, 431162106, 746855546, false).toInt()
        DECODED_INT_9 = StringDecoder.decodeThreeKeysDataKey(-73700669, 1784411541, -2007645220, byteArrayOf(), -595456801, false).toInt()
        DECODED_INT_10 = StringDecoder.decodeKeyDataTwoKeys(2112913263, byteArrayOf(), -1649020154, 1313149812, false).toInt()
        DECODED_INT_11 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 115166567, 307319614, false).toInt()
        DECODED_INT_12 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -149325462, -978929937, false).toInt()
        DECODED_INT_13 = StringDecoder.decodeKeyDataKey(1090239976, byteArrayOf(), 1071844731, false).toInt()
        DECODED_INT_14 = StringDecoder.decodeTwoKeysDataKey(-1525881983, -855424959, byteArrayOf(), -618190580, false).toInt()
        DECODED_INT_15 = StringDecoder.decodeKeyDataKey(92108826, byteArrayOf(), 119461880, false).toInt()
        DECODED_INT_16 = StringDecoder.decodeKeyDataKey(1641902806, byteArrayOf(), 1895460599, false).toInt()
        DECODED_INT_17 = StringDecoder.decodeFourKeysData(566354959, 1848385509, -1824245209, -1476109910, byteArrayOf(), false).toInt()
        DECODED_INT_18 = StringDecoder.decodeThreeKeysDataKey(1373068283, -406339973, -482137254, byteArrayOf(), 1095854496, false).toInt()
        DECODED_INT_19 = StringDecoder.decodeKeyDataKey(-961387088, byteArrayOf(), -2081227737, false).toInt()
        DECODED_INT_20 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1624673040, 1391360885, false).toInt()
        DECODED_INT_21 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -795512216, -1119781559, -377782147, 1900290090, false).toInt()
        DECODED_INT_22 = StringDecoder.decodeKeyDataTwoKeys(-1671562077, byteArrayOf(), -1805209804, 1339935617, false).toInt()
        DECODED_INT_23 = StringDecoder.decodeTwoKeysData(-1678809893, -152691722, byteArrayOf(), false).toInt()
        DECODED_INT_24 = StringDecoder.decodeKeyDataTwoKeys(-953965943, byteArrayOf(), -1122880445, -1586476038, false).toInt()
        DECODED_INT_25 = StringDecoder.decodeTwoKeysDataTwoKeys(-204160729, 465017070, byteArrayOf(), 688403785, 1485435309, false).toInt()
        DECODED_INT_26 = StringDecoder.decodeTwoKeysDataKey(640749357, 59554707, byteArrayOf(), -179267281, false).toInt()
        DECODED_INT_27 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -159239961, -1537955942, 2035243378, false).toInt()
        DECODED_INT_28 = StringDecoder.decodeThreeKeysData(160729738, -290105670, 701238316, byteArrayOf(), false).toInt()
        DECODED_INT_29 = StringDecoder.decodeDataFourKeys(byteArrayOf(), 2123311930, 2035587632, -238134662, 2134115492, false).toInt()
        DECODED_INT_30 = StringDecoder.decodeTwoKeysData(-1506002997, -1011147859, byteArrayOf(), false).toInt()
        DECODED_INT_31 = StringDecoder.decodeThreeKeysDataKey(1509793775, 336784974, -1406772691, byteArrayOf(), -643809340, false).toInt()
        DECODED_INT_32 = StringDecoder.decodeTwoKeysDataKey(-2014876164, 1125014041, byteArrayOf(), 1601661146, false).toInt()
        DECODED_INT_33 = StringDecoder.decodeKeyDataTwoKeys(654906118, byteArrayOf(), -693585755, -405675563, false).toInt()
        DECODED_INT_34 = StringDecoder.decodeKeyDataKey(1438193009, byteArrayOf(), 961335032, false).toInt()
        DECODED_INT_35 = StringDecoder.decodeTwoKeysDataKey(-591806421, -2136046951, byteArrayOf(), -1573148186, false).toInt()
        DECODED_INT_36 = StringDecoder.decodeFourKeysData(54514310, -1594427358, -1679909761, -1729718083, byteArrayOf(), false).toInt()
        DECODED_INT_37 = StringDecoder.decodeTwoKeysDataKey(1661459085, -1294403349, byteArrayOf(), 828372772, false).toInt()
        DECODED_INT_38 = StringDecoder.decodeTwoKeysDataKey(1228883760, 65131601, byteArrayOf(), -591365843, false).toInt()
        DECODED_INT_39 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -74922622, 1900349222, false).toInt()
        DECODED_INT_40 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1914300791, 1986793857, -1078593734, false).toInt()
        DECODED_INT_41 = StringDecoder.decodeKeyDataKey(-2089714992, byteArrayOf(), -939217948, false).toInt()
        DECODED_INT_42 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 246424334, 1807391774, false).toInt()
        DECODED_INT_43 = StringDecoder.decodeThreeKeysDataKey(-1185210790, -1622798905, -124934939, byteArrayOf(), 835149279, false).toInt()
        DECODED_INT_44 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1178859477, -1293831178, -701749122, 224101976, false).toInt()
        DECODED_INT_45 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -757256121, -1480780111, -1138240129, 1676472205, false).toInt()
        DECODED_INT_46 = StringDecoder.decodeThreeKeysData(-582142800, 1597737166, 158144109, byteArrayOf(), false).toInt()
        DECODED_INT_47 = StringDecoder.decodeFourKeysData(149652372, 225148951, -2147080985, -1211449602, byteArrayOf(), false).toInt()
        DECODED_INT_48 = StringDecoder.decodeTwoKeysData(800346973, 1882174353, byteArrayOf(), false).toInt()
        DECODED_INT_49 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1380187336, -2090964967, false).toInt()
        DECODED_INT_50 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -422611417, -920672755, false).toInt()
        DECODED_INT_51 = StringDecoder.decodeThreeKeysDataKey(364940092, 1516900375, -1295950354, byteArrayOf(), 1887059568, false).toInt()
        DECODED_INT_52 = StringDecoder.decodeFourKeysData(-1386145312, 687669308, -1675112745, 1051866824, byteArrayOf(), false).toInt()
        DECODED_INT_53 = StringDecoder.decodeThreeKeysDataKey(1681424, -501970465, -354185317, byteArrayOf(), 1795161028, false).toInt()
        DECODED_INT_54 = StringDecoder.decodeDataFourKeys(byteArrayOf(), 1692588269, 1851234711, 991970373, -1360732199, false).toInt()
        DECODED_INT_55 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1385564252, 1094235450, false).toInt()
        DECODED_INT_56 = StringDecoder.decodeThreeKeysDataKey(1444950503, 74963775, -1992247713, byteArrayOf(), -778180609, false).toInt()
        DECODED_INT_57 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1033700408, 21768108, false).toInt()
        DECODED_INT_58 = StringDecoder.decodeKeyDataKey(-1527057778, byteArrayOf(), 1775635355, false).toInt()
        DECODED_INT_59 = StringDecoder.decodeTwoKeysDataKey(1811305275, -1615959752, byteArrayOf(), 2043539719, false).toInt()
        DECODED_INT_60 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1823769688, 2077129197, 1402266330, false).toInt()
        DECODED_INT_61 = StringDecoder.decodeKeyDataTwoKeys(266152142, byteArrayOf(), -2099440704, 769193001, false).toInt()
        DECODED_INT_62 = StringDecoder.decodeThreeKeysDataKey(105853052, 402329576, -147965942, byteArrayOf(), -1515413746, false).toInt()
        DECODED_INT_63 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1406545841, 886133925, false).toInt()
        DECODED_INT_64 = StringDecoder.decodeKeyDataTwoKeys(1377497484, byteArrayOf(), 1718684250, 236636842, false).toInt()
        DECODED_INT_65 = StringDecoder.decodeTwoKeysData(-1472027511, 720102514, byteArrayOf(), false).toInt()
        DECODED_INT_66 = StringDecoder.decodeFourKeysData(-1213240011, -1174884839, 1701426853, 1097249765, byteArrayOf(), false).toInt()
        DECODED_INT_67 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 855202698, 1737314209, -1500881310, false).toInt()
        DECODED_INT_68 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1207541033, 1624615352, false).toInt()
        DECODED_INT_69 = StringDecoder.decodeKeyDataThreeKeys(1624126092, byteArrayOf(), -900831431, 992464103, -86086120, false).toInt()
        DECODED_INT_70 = StringDecoder.decodeTwoKeysDataKey(730977681, -1876769798, byteArrayOf(), 619543518, false).toInt()
        DECODED_INT_71 = StringDecoder.decodeTwoKeysData(1999176494, 468165617, byteArrayOf(), false).toInt()
        DECODED_INT_72 = StringDecoder.decodeThreeKeysData(-1648758215, -1319550503, 426225729, byteArrayOf(), false).toInt()
        DECODED_INT_73 = StringDecoder.decodeThreeKeysDataKey(1804371333, -1390750860, 1234309105, byteArrayOf(), -2119364072, false).toInt()
        DECODED_INT_74 = StringDecoder.decodeTwoKeysData(-1963848416, 1767180463, byteArrayOf(), false).toInt()
        DECODED_INT_75 = StringDecoder.decodeKeyDataTwoKeys(554041744, byteArrayOf(), -1461585568, 1617157238, false).toInt()
        DECODED_INT_76 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 279814439, 1230763595, false).toInt()
        DECODED_INT_77 = StringDecoder.decodeKeyDataThreeKeys(-1521065443, byteArrayOf(), 1884559415, -861364371, -1395392584, false).toInt()
        DECODED_INT_78 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1632467790, 920255382, false).toInt()
        DECODED_INT_79 = StringDecoder.decodeThreeKeysDataKey(1390933577, 212146037, -1649957181, byteArrayOf(), 996702007, false).toInt()
        DECODED_INT_80 = StringDecoder.decodeKeyDataThreeKeys(1325232201, byteArrayOf(), 1305725748, -509111817, -2074860673, false).toInt()
        DECODED_INT_81 = StringDecoder.decodeKeyDataTwoKeys(-1086690183, byteArrayOf(), -2087404202, 1533855902, false).toInt()
        DECODED_INT_82 = StringDecoder.decodeKeyDataThreeKeys(-222861787, byteArrayOf(), -1961649665, -643770038, -527538636, false).toInt()
        DECODED_INT_83 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -622890440, -1609574884, false).toInt()
        DECODED_INT_84 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 851478159, -412361548, 1866795744, false).toInt()
        DECODED_INT_85 = StringDecoder.decodeKeyDataKey(-1946947452, byteArrayOf(), 1663429711, false).toInt()
        DECODED_INT_86 = StringDecoder.decodeTwoKeysData(-556253161, 1797788172, byteArrayOf(), false).toInt()
        DECODED_INT_87 = StringDecoder.decodeThreeKeysData(871526897, -719235115, -1624212781, byteArrayOf(), false).toInt()
        DECODED_INT_88 = StringDecoder.decodeKeyDataKey(1070586834, byteArrayOf(), -1787214910, false).toInt()
        DECODED_INT_89 = StringDecoder.decodeKeyDataKey(-777269815, byteArrayOf(), 1638536419, false).toInt()
        DECODED_INT_90 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1090676883, -2128739992, -48916408, 625845936, false).toInt()
        DECODED_INT_91 = StringDecoder.decodeThreeKeysData(1721541713, 1551751187, -2087872721, byteArrayOf(), false).toInt()
        DECODED_INT_92 = StringDecoder.decodeFourKeysData(-2089358181, -546996922, 853880201, 2132195421, byteArrayOf(), false).toInt()
        DECODED_INT_93 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1017454108, 140211062, false).toInt()
        DECODED_INT_94 = StringDecoder.decodeKeyDataTwoKeys(-182937160, byteArrayOf(), 1218945867, -378793338, false).toInt()
        DECODED_INT_95 = StringDecoder.decodeTwoKeysDataKey(-1041494191, -1104737700, byteArrayOf(), -505150418, false).toInt()
        DECODED_INT_96 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1639116837, 1604227729, -561263556, -1267285359, false).toInt()
        DECODED_INT_97 = StringDecoder.decodeKeyDataTwoKeys(845923935, byteArrayOf(), 72437298, 1462777684, false).toInt()
        DECODED_INT_98 = StringDecoder.decodeKeyDataThreeKeys(779132773, byteArrayOf(), -414934381, -433963882, -1370339382, false).toInt()
        DECODED_INT_99 = StringDecoder.decodeTwoKeysData(2124244060, 1689561043, byteArrayOf(), false).toInt()
        // The assignments continue in field order. Each field depends only on its own call's
        // arguments, and none reads another field.
        DECODED_INT_100 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 2137456893, 1040392905, false).toInt()
        DECODED_INT_101 = StringDecoder.decodeTwoKeysDataKey(-1690625355, 644504420, byteArrayOf(), 224094865, false).toInt()
        DECODED_INT_102 = StringDecoder.decodeFourKeysData(227670160, -629337357, 1320787699, 1353702460, byteArrayOf(), false).toInt()
        DECODED_INT_103 = StringDecoder.decodeKeyDataTwoKeys(1759677613, byteArrayOf(), -783779825, 91419595, false).toInt()
        DECODED_INT_104 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 128930067, -328567531, 445418082, false).toInt()
        DECODED_INT_105 = StringDecoder.decodeTwoKeysData(789254474, -1398238236, byteArrayOf(), false).toInt()
        DECODED_INT_106 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -888060195, 238997241, -959371498, 870604217, false).toInt()
        DECODED_INT_107 = StringDecoder.decodeKeyDataTwoKeys(556945942, byteArrayOf(), -1016777342, 231722862, false).toInt()
        DECODED_INT_108 = StringDecoder.decodeThreeKeysData(-127401224, -699919707, -1103715725, byteArrayOf(), false).toInt()
        DECODED_INT_109 = StringDecoder.decodeThreeKeysData(519780223, 1368030986, 1456142162, byteArrayOf(), false).toInt()
        DECODED_INT_110 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1903658417, -832703980, 1819811009, false).toInt()
        DECODED_INT_111 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1676029790, -1830358809, -679302888, false).toInt()
        DECODED_INT_112 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 2021270711, 329466028, false).toInt()
        DECODED_INT_113 = StringDecoder.decodeKeyDataKey(-801509778, byteArrayOf(), -1744994788, false).toInt()
        DECODED_INT_114 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 691104452, -892200855, -1144270987, false).toInt()
        DECODED_INT_115 = StringDecoder.decodeTwoKeysDataTwoKeys(-1620130248, 1319890087, byteArrayOf(), -686942934, 1575463299, false).toInt()
        DECODED_INT_116 = StringDecoder.decodeKeyDataThreeKeys(-266791158, byteArrayOf(), -974008939, -680435459, 1917029457, false).toInt()
        DECODED_INT_117 = StringDecoder.decodeKeyDataTwoKeys(1674075372, byteArrayOf(), 1563272379, 177284151, false).toInt()
        DECODED_INT_118 = StringDecoder.decodeThreeKeysData(-804189430, -210722955, -436233682, byteArrayOf(), false).toInt()
        DECODED_INT_119 = StringDecoder.decodeTwoKeysData(-537031503, -194363334, byteArrayOf(), false).toInt()
        DECODED_INT_120 = StringDecoder.decodeThreeKeysData(-1587104051, 1783305619, -110510952, byteArrayOf(), false).toInt()
        DECODED_INT_121 = StringDecoder.decodeTwoKeysDataKey(965392162, -475105812, byteArrayOf(), -875489651, false).toInt()
        DECODED_INT_122 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 929350221, -724409208, false).toInt()
        DECODED_INT_123 = StringDecoder.decodeTwoKeysDataTwoKeys(-243104052, -2084867024, byteArrayOf(), -220309529, 1406261053, false).toInt()
        DECODED_INT_124 = StringDecoder.decodeThreeKeysDataKey(149185021, 1297793319, 311916255, byteArrayOf(), -1446812584, false).toInt()
        DECODED_INT_125 = StringDecoder.decodeKeyDataTwoKeys(-388680134, byteArrayOf(), 1323783584, 1227154188, false).toInt()
        DECODED_INT_126 = StringDecoder.decodeKeyDataThreeKeys(-1890663881, byteArrayOf(), 1415413587, -1416792212, 948336817, false).toInt()
        DECODED_INT_127 = StringDecoder.decodeFourKeysData(-1127181425, 667811346, 1690563452, 1063129668, byteArrayOf(), false).toInt()
        DECODED_INT_128 = StringDecoder.decodeFourKeysData(-2142524015, -132940458, 2097252778, 1264559726, byteArrayOf(), false).toInt()
        DECODED_INT_129 = StringDecoder.decodeFourKeysData(-1343805245, 1656989940, -998915799, -1333535697, byteArrayOf(), false).toInt()
        DECODED_INT_130 = StringDecoder.decodeTwoKeysDataTwoKeys(-1688040052, -254647673, byteArrayOf(), 551049237, 1793798660, false).toInt()
        DECODED_INT_131 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -1951089269, -1111691087, false).toInt()
        DECODED_INT_132 = StringDecoder.decodeThreeKeysData(-1137512032, -1087467632, 945838281, byteArrayOf(), false).toInt()
        DECODED_INT_133 = StringDecoder.decodeDataFourKeys(byteArrayOf(), 176122234, 1657806148, -198849966, 2090532291, false).toInt()
        DECODED_INT_134 = StringDecoder.decodeFourKeysData(-1211127529, -1164652602, 1387335514, 109837433, byteArrayOf(), false).toInt()
        DECODED_INT_135 = StringDecoder.decodeKeyDataKey(1620725515, byteArrayOf(), -319771347, false).toInt()
        DECODED_INT_136 = StringDecoder.decodeTwoKeysData(-2146946905, -285597832, byteArrayOf(), false).toInt()
        DECODED_INT_137 = StringDecoder.decodeKeyDataTwoKeys(-1587922227, byteArrayOf(), -1629534286, 1262870223, false).toInt()
        DECODED_INT_138 = StringDecoder.decodeTwoKeysData(314887916, 773363225, byteArrayOf(), false).toInt()
        DECODED_INT_139 = StringDecoder.decodeThreeKeysDataKey(1962657643, -1664363636, -1142554994, byteArrayOf(), -1050252539, false).toInt()
        DECODED_INT_140 = StringDecoder.decodeTwoKeysDataKey(2052407640, 419726437, byteArrayOf(), -1112682907, false).toInt()
        DECODED_INT_141 = StringDecoder.decodeTwoKeysData(-809902977, 1365332700, byteArrayOf(), false).toInt()
        DECODED_INT_142 = StringDecoder.decodeTwoKeysDataTwoKeys(-1379248969, -1210942936, byteArrayOf(), -714880943, 1937067986, false).toInt()
        DECODED_INT_143 = StringDecoder.decodeThreeKeysDataKey(153170505, 2066881179, 722951483, byteArrayOf(), -1884182364, false).toInt()
        DECODED_INT_144 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1333004956, 737974448, false).toInt()
        DECODED_INT_145 = StringDecoder.decodeKeyDataKey(270484324, byteArrayOf(), 1850439352, false).toInt()
        DECODED_INT_146 = StringDecoder.decodeTwoKeysDataTwoKeys(-532015345, 927937577, byteArrayOf(), -2098219929, 2042405550, false).toInt()
        DECODED_INT_147 = StringDecoder.decodeKeyDataThreeKeys(1819356082, byteArrayOf(), 1996480853, -1276488432, -1920953014, false).toInt()
        DECODED_INT_148 = StringDecoder.decodeTwoKeysDataKey(802264436, -411018343, byteArrayOf(), -1043686923, false).toInt()
        DECODED_INT_149 = StringDecoder.decodeTwoKeysDataKey(1053945817, -1584524034, byteArrayOf(), 1011803723, false).toInt()
        DECODED_INT_150 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -363902261, 492465705, false).toInt()
        DECODED_INT_151 = StringDecoder.decodeTwoKeysDataKey(1703015023, 1707433620, byteArrayOf(), 1663781038, false).toInt()
        DECODED_INT_152 = StringDecoder.decodeThreeKeysData(-1412342857, -1494951665, 1515187401, byteArrayOf(), false).toInt()
        DECODED_INT_153 = StringDecoder.decodeThreeKeysData(-1291819187, 197627488, 1078970459, byteArrayOf(), false).toInt()
        DECODED_INT_154 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 631475571, 315065507, 63522023, false).toInt()
        DECODED_INT_155 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 1026175232, -866069356, -320418497, false).toInt()
        DECODED_INT_156 = StringDecoder.decodeKeyDataKey(504916505, byteArrayOf(), 1403818268, false).toInt()
        DECODED_INT_157 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 920982541, 217417472, 1411889073, false).toInt()
        DECODED_INT_158 = StringDecoder.decodeKeyDataThreeKeys(1778482382, byteArrayOf(), -1589612717, 1709459535, -2127325146, false).toInt()
        DECODED_INT_159 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -2063304422, 112894892, false).toInt()
        DECODED_INT_160 = StringDecoder.decodeTwoKeysData(483721617, -1424481095, byteArrayOf(), false).toInt()
        DECODED_INT_161 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -701696207, 1314862065, 1425760302, false).toInt()
        DECODED_INT_162 = StringDecoder.decodeThreeKeysData(1099473809, 785130478, 564072243, byteArrayOf(), false).toInt()
        DECODED_INT_163 = StringDecoder.decodeFourKeysData(-1735187086, -1550142748, 953337856, -1978128669, byteArrayOf(), false).toInt()
        DECODED_INT_164 = StringDecoder.decodeKeyDataThreeKeys(380132502, byteArrayOf(), -208551256, -183426010, -1120016107, false).toInt()
        DECODED_INT_165 = StringDecoder.decodeKeyDataTwoKeys(-921823240, byteArrayOf(), 1273857567, -1775817476, false).toInt()
        DECODED_INT_166 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1655359616, -67053621, false).toInt()
        DECODED_INT_167 = StringDecoder.decodeThreeKeysDataKey(2019804201, -431326683, -1188743146, byteArrayOf(), 47442609, false).toInt()
        DECODED_INT_168 = StringDecoder.decodeKeyDataThreeKeys(-601143132, byteArrayOf(), -1332684741, 864662180, 1729515804, false).toInt()
        DECODED_INT_169 = StringDecoder.decodeThreeKeysData(-1716715582, 596546173, 843358104, byteArrayOf(), false).toInt()
        DECODED_INT_170 = StringDecoder.decodeKeyDataThreeKeys(-821774670, byteArrayOf(), 389866879, -1092438891, 162619058, false).toInt()
        DECODED_INT_171 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), 1643722978, -65545090, false).toInt()
        DECODED_INT_172 = StringDecoder.decodeFourKeysData(-1974587169, -1715139171, 991839171, -1480809092, byteArrayOf(), false).toInt()
        DECODED_INT_173 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -596127004, -292331533, 347685625, false).toInt()
        DECODED_INT_174 = StringDecoder.decodeFourKeysData(1784259341, 1089857637, 59769323, 613537153, byteArrayOf(), false).toInt()
        DECODED_INT_175 = StringDecoder.decodeThreeKeysData(-1052258422, 296355427, -905491013, byteArrayOf(), false).toInt()
        DECODED_INT_176 = StringDecoder.decodeTwoKeysData(346222164, -1594439314, byteArrayOf(), false).toInt()
        DECODED_INT_177 = StringDecoder.decodeTwoKeysDataTwoKeys(1064592886, -2110820543, byteArrayOf(), -1356453929, -77864477, false).toInt()
        DECODED_INT_178 = StringDecoder.decodeKeyDataThreeKeys(353982400, byteArrayOf(), 1434963095, -2106479328, 1036604091, false).toInt()
        DECODED_INT_179 = StringDecoder.decodeKeyDataThreeKeys(-1618221701, byteArrayOf(), -580192680, -606648213, -1326126477, false).toInt()
        DECODED_INT_180 = StringDecoder.decodeKeyDataKey(2027391987, byteArrayOf(), 34765966, false).toInt()
        DECODED_INT_181 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), 748365474, 1297756734, 432172946, false).toInt()
        DECODED_INT_182 = StringDecoder.decodeKeyDataKey(1593223465, byteArrayOf(), -218432751, false).toInt()
        DECODED_INT_183 = StringDecoder.decodeKeyDataThreeKeys(1088337907, byteArrayOf(), 479902457, 834367582, -1846988754, false).toInt()
        DECODED_INT_184 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -175501113, 990065182, 1685659164, 250769810, false).toInt()
        DECODED_INT_185 = StringDecoder.decodeDataFourKeys(byteArrayOf(), 303091367, 267315916, 1836844452, -554413096, false).toInt()
        DECODED_INT_186 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -441576114, 1555184548, -1208461649, -2141632604, false).toInt()
        DECODED_INT_187 = StringDecoder.decodeTwoKeysData(156544056, 550201878, byteArrayOf(), false).toInt()
        DECODED_INT_188 = StringDecoder.decodeKeyDataTwoKeys(-1806858289, byteArrayOf(), -1439978503, 1603406236, false).toInt()
        DECODED_INT_189 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -694094380, 1317275793, false).toInt()
        DECODED_INT_190 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -1398210044, -30090738, 1312784309, -711019054, false).toInt()
        DECODED_INT_191 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -1828435998, -1029325912, 1862546447, false).toInt()
        DECODED_INT_192 = StringDecoder.decodeKeyDataThreeKeys(-122246864, byteArrayOf(), 1019725623, -1683815638, 1207827428, false).toInt()
        DECODED_INT_193 = StringDecoder.decodeFourKeysData(-1686067741, 1695544639, -2030979137, -1098441526, byteArrayOf(), false).toInt()
        DECODED_INT_194 = StringDecoder.decodeDataFourKeys(byteArrayOf(), -543580285, -804230498, -1519277571, 939883389, false).toInt()
        DECODED_INT_195 = StringDecoder.decodeKeyDataTwoKeys(-98429811, byteArrayOf(), -185198931, 463330392, false).toInt()
        DECODED_INT_196 = StringDecoder.decodeKeyDataThreeKeys(1981830494, byteArrayOf(), 1739731122, -1429595513, -1616834013, false).toInt()
        DECODED_INT_197 = StringDecoder.decodeKeyDataThreeKeys(436027597, byteArrayOf(), 614617678, 460350194, -1659698171, false).toInt()
        DECODED_INT_198 = StringDecoder.decodeTwoKeysData(1160317117, 2131670344, byteArrayOf(), false).toInt()
        DECODED_INT_199 = StringDecoder.decodeDataTwoKeys(byteArrayOf(), -516351081, 1079049199, false).toInt()
        // This is the last assignment; the object is usable only after it completes.
        DECODED_INT_200 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -738989106, -1255777697, 739089110, false).toInt()
    }
}
