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
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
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

object CallDispatcher {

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
    @JvmField val intCode200: Int = StringDecoder.decodeThreeKeysDataFirst(byteArrayOf(), -2030419933, 1868067813, -934395152, false).toInt()

    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun dispatch(o: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        1140978671 -> { Intrinsics.checkNotNullParameter(args[0], args[1] as String); null }
        1140978672 -> (o as String).hashCode()
        1140978673 -> args[0] == args[1]
        1140978674 -> args[0] as Boolean
        1140978675 -> COROUTINE_SUSPENDED
        // rethrows the exception carried by a failed coroutine result
        1140978676 -> { Result<Any?>(args[0]).throwOnFailure(); null }
        1140978677 -> Dispatchers.Main
        1140978678 -> callSuspending(args[2]) { withContext(args[0] as CoroutineContext, args[1] as suspend CoroutineScope.() -> Any?) }
        1140978679 -> (o as Provider<*>).get()
        1140978680 -> Preconditions.checkNotNullFromProvides(args[0])
        1140978681 -> (o as Iterable<*>).iterator()
        1140978682 -> (o as Iterator<*>).hasNext()
        1140978683 -> (o as Iterator<*>).next()
        1140978684 -> { (o as Bitmap).recycle(); null }
        1140978685 -> { (o as ArrayList<*>).clear(); null }
        1140978686 -> Dispatchers.IO
        1140978687 -> (o as ArrayList<*>).size
        1140978688 -> { Intrinsics.throwUninitializedPropertyAccessException(args[0] as String); null }
        1140978689 -> Calendar.getInstance()
        1140978690 -> System.currentTimeMillis()
        1140978691 -> { (o as Calendar).setTimeInMillis(args[0] as Long); null }
        1140978692 -> (o as Calendar).get(args[0] as Int)
        1140978693 -> (args[0] as CharSequence).trim()
        1140978694 -> o!!.toString()
        1140978695 -> (o as Regex).split(args[0] as CharSequence, args[1] as Int)
        1140978696 -> (o as List<*>).isEmpty()
        1140978697 -> (o as List<*>).size
        1140978698 -> (o as List<*>).listIterator(args[0] as Int)
        1140978699 -> (o as ListIterator<*>).hasPrevious()
        1140978700 -> (o as ListIterator<*>).previous()
        1140978701 -> (o as CharSequence).length
        1140978702 -> (o as ListIterator<*>).nextIndex()
        1140978703 -> (args[0] as Iterable<*>).take(args[1] as Int)
        1140978704 -> emptyList<Any?>()
        1140978705 -> (o as java.util.Collection<*>).toArray(args[0] as Array<Any?>)
        1140978706 -> { (o as NumberFormatException).printStackTrace(); null }
        1140978707 -> (o as Calendar).getTimeInMillis()
        1140978708 -> { Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String); null }
        1140978709 -> java.lang.Integer.parseInt(args[0] as String)
        1140978710 -> (o as Context).getSystemService(args[0] as String)
        1140978711 -> { Intrinsics.checkNotNull(args[0], args[1] as String); null }
        1140978712 -> (o as ConnectivityManager).getActiveNetworkInfo()
        1140978713 -> (o as NetworkInfo).isConnectedOrConnecting()
        1140978714 -> { Intrinsics.checkNotNull(args[0]); null }
        1140978715 -> (o as NetworkInfo).getType()
        1140978716 -> {
            val ignoreCase = args[2] as Boolean
            // bit 2 of the default mask selects the default ignoreCase = false
            (args[0] as CharSequence).contains(args[1] as CharSequence, if ((args[3] as Int) and 2 != 0) false else ignoreCase)
        }
        1140978717 -> (o as File).exists()
        1140978718 -> { (o as Process).destroy(); null }
        1140978719 -> {
            val text = args[0] as CharSequence
            val mask = args[4] as Int
            // bits 2 and 4 of the default mask select the default startIndex and ignoreCase
            val startIndex = if (mask and 2 != 0) text.lastIndex else args[2] as Int
            val ignoreCase = if (mask and 4 != 0) false else args[3] as Boolean
            text.lastIndexOf(args[1] as String, startIndex, ignoreCase)
        }
        1140978720 -> (o as String).length
        1140978721 -> (o as String).substring(args[0] as Int, args[1] as Int)
        1140978722 -> (o as SimpleDateFormat).format(args[0] as Date)
        1140978723 -> { (o as Exception).printStackTrace(); null }
        1140978724 -> TimeZone.getTimeZone(args[0] as String)
        1140978725 -> { (o as Calendar).setTimeZone(args[0] as TimeZone); null }
        1140978726 -> { (o as Calendar).set(args[0] as Int, args[1] as Int); null }
        1140978727 -> (o as Bitmap).getWidth()
        1140978728 -> (o as Bitmap).getHeight()
        1140978729 -> (o as Bitmap).getAllocationByteCount()
        1140978730 -> Bitmap.createScaledBitmap(args[0] as Bitmap, args[1] as Int, args[2] as Int, args[3] as Boolean)
        1140978731 -> (o as Bitmap).compress(args[0] as Bitmap.CompressFormat, args[1] as Int, args[2] as OutputStream)
        1140978732 -> (o as ByteArrayOutputStream).toByteArray()
        1140978733 -> Base64.encodeToString(args[0] as ByteArray, args[1] as Int)
        1140978734 -> (o as IllegalArgumentException).getLocalizedMessage()
        1140978735 -> (o as Context).getFilesDir()
        1140978736 -> java.lang.String.valueOf(args[0])
        1140978737 -> (o as File).listFiles()
        1140978738 -> (o as File).isFile()
        1140978739 -> (o as File).getName()
        1140978740 -> (o as Context).getResources()
        1140978741 -> (o as Resources).getDisplayMetrics()
        1140978742 -> TypedValue.applyDimension(args[0] as Int, args[1] as Float, args[2] as DisplayMetrics)
        1140978743 -> (o as Regex).matches(args[0] as CharSequence)
        1140978744 -> {
            val ignoreCase = args[2] as Boolean
            // bit 2 of the default mask selects the default ignoreCase = false
            (args[0] as String).startsWith(args[1] as String, if ((args[3] as Int) and 2 != 0) false else ignoreCase)
        }
        1140978745 -> (o as String).substring(args[0] as Int)
        1140978746 -> (o as PackageManager.NameNotFoundException).getLocalizedMessage()
        1140978747 -> (args[0] as String?).equals(args[1] as String?, args[2] as Boolean)
        1140978748 -> { (o as NotificationChannel).enableLights(args[0] as Boolean); null }
        1140978749 -> { (o as NotificationChannel).setLightColor(args[0] as Int); null }
        1140978750 -> { (o as NotificationManager).createNotificationChannel(args[0] as NotificationChannel); null }
        1140978751 -> (o as Intent).getIntExtra(args[0] as String, args[1] as Int)
        1140978752 -> PendingIntent.getActivity(args[0] as Context, args[1] as Int, args[2] as Intent, args[3] as Int)
        1140978753 -> (o as NotificationCompat.Builder).setContentText(args[0] as CharSequence?)
        1140978754 -> (o as NotificationCompat.Builder).setContentTitle(args[0] as CharSequence?)
        1140978755 -> (o as NotificationCompat.Builder).setPriority(args[0] as Int)
        1140978756 -> (o as NotificationCompat.Builder).setSmallIcon(args[0] as Int)
        1140978757 -> (o as Resources).getText(args[0] as Int)
        1140978758 -> (o as NotificationCompat.Builder).setTicker(args[0] as CharSequence?)
        1140978759 -> (o as NotificationCompat.Builder).setWhen(args[0] as Long)
        1140978760 -> (o as NotificationCompat.Builder).setContentIntent(args[0] as PendingIntent?)
        1140978761 -> (o as NotificationCompat.Builder).setAutoCancel(args[0] as Boolean)
        1140978762 -> (o as NotificationCompat.Builder).build()
        1140978763 -> (o as NotificationCompat.Builder).setGroup(args[0] as String?)
        1140978764 -> (o as NotificationCompat.Builder).setGroupSummary(args[0] as Boolean)
        1140978765 -> (o as Resources).getIdentifier(args[0] as String?, args[1] as String?, args[2] as String?)
        1140978766 -> (o as Resources).getBoolean(args[0] as Int)
        1140978767 -> (o as Resources).getConfiguration()
        1140978768 -> (o as Resources).getDimensionPixelSize(args[0] as Int)
        1140978769 -> java.lang.Math.max(args[0] as Int, args[1] as Int)
        1140978770 -> rawEnumValueOf<DeprecationLevel>(args[0] as Class<*>, args[1] as String)
        1140978771 -> (o as Regex).replace(args[0] as CharSequence, args[1] as String)
        1140978772 -> { (o as JSONException).printStackTrace(); null }
        1140978773 -> (o as JSONObject).toString()
        1140978774 -> o!!.hashCode()
        1140978775 -> (args[0] as Int).hashCode()
        1140978776 -> (args[0] as Float).hashCode()
        1140978777 -> (args[0] as Float).compareTo(args[1] as Float)
        1140978778 -> { (o as ImageView).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978779 -> { (o as TextView).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978780 -> { (o as RelativeLayout).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978781 -> { (o as View).setOnClickListener(args[0] as View.OnClickListener?); null }
        1140978782 -> (o as MutableLiveData<*>).getValue()
        1140978783 -> (o as StringBuilder).append(args[0] as String?)
        1140978784 -> (o as StringBuilder).append(args[0] as Char)
        1140978785 -> (o as StringBuilder).toString()
        1140978786 -> { (o as JsonReader).beginObject(); null }
        1140978787 -> (o as JsonReader).hasNext()
        1140978788 -> (o as JsonReader).selectName(args[0] as JsonReader.Options)
        1140978789 -> (o as JsonAdapter<*>).fromJson(args[0] as JsonReader)
        1140978790 -> Util.unexpectedNull(args[0] as String, args[1] as String, args[2] as JsonReader)
        1140978791 -> { (o as JsonReader).skipName(); null }
        1140978792 -> { (o as JsonReader).skipValue(); null }
        1140978793 -> { (o as JsonReader).endObject(); null }
        1140978794 -> o as Int
        1140978795 -> Util.missingProperty(args[0] as String, args[1] as String, args[2] as JsonReader)
        1140978796 -> (o as JsonWriter).beginObject()
        1140978797 -> (o as JsonWriter).name(args[0] as String)
        1140978798 -> args[0] as Int
        1140978799 -> { (o as JsonAdapter<Any?>).toJson(args[0] as JsonWriter, args[1]); null }
        1140978800 -> (o as JsonWriter).endObject()
        1140978801 -> (o as AlarmManager).canScheduleExactAlarms()
        1140978802 -> (o as Intent).putExtra(args[0] as String, args[1] as Int)
        1140978803 -> PendingIntent.getBroadcast(args[0] as Context, args[1] as Int, args[2] as Intent, args[3] as Int)
        1140978804 -> { (o as AlarmManager).setAlarmClock(args[0] as AlarmManager.AlarmClockInfo, args[1] as PendingIntent); null }
        1140978805 -> { (o as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        1140978806 -> { (o as AlarmManager).cancel(args[0] as PendingIntent); null }
        1140978807 -> { Intrinsics.needClassReification(); null }
        1140978808 -> callSuspending(args[1]) { (o as Flow<Any?>).collect(args[0] as FlowCollector<Any?>) }
        1140978809 -> { InlineMarker.mark(args[0] as Int); null }
        1140978810 -> callSuspending(args[1]) { (o as MutableSharedFlow<Any?>).emit(args[0]) }
        1140978811 -> { (o as RoomDatabase).assertNotSuspendingTransaction(); null }
        1140978812 -> { (o as RoomDatabase).beginTransaction(); null }
        1140978813 -> { (o as RoomDatabase).endTransaction(); null }
        1140978814 -> callSuspending(args[3]) { CoroutinesRoom.execute(args[0] as RoomDatabase, args[1] as Boolean, args[2] as Callable<Any?>) }
        1140978815 -> StringUtil.newStringBuilder()
        1140978816 -> { StringUtil.appendPlaceholders(args[0] as StringBuilder, args[1] as Int); null }
        1140978817 -> RoomSQLiteQuery.acquire(args[0] as String, args[1] as Int)
        1140978818 -> { (o as RoomSQLiteQuery).bindLong(args[0] as Int, args[1] as Long); null }
        1140978819 -> DBUtil.createCancellationSignal()
        1140978820 -> callSuspending(args[4]) { CoroutinesRoom.execute(args[0] as RoomDatabase, args[1] as Boolean, args[2] as CancellationSignal?, args[3] as Callable<Any?>) }
        1140978821 -> { (o as RoomSQLiteQuery).bindNull(args[0] as Int); null }
        1140978822 -> { (o as RoomSQLiteQuery).bindString(args[0] as Int, args[1] as String); null }
        1140978823 -> Collections.emptyList<Any?>()
        1140978824 -> { (o as Paint).setColor(args[0] as Int); null }
        1140978825 -> { (o as Paint).setStyle(args[0] as Paint.Style); null }
        1140978826 -> { (o as Paint).setStrokeWidth(args[0] as Float); null }
        1140978827 -> { (o as Paint).setAntiAlias(args[0] as Boolean); null }
        1140978828 -> { (o as Canvas).drawArc(args[0] as Float, args[1] as Float, args[2] as Float, args[3] as Float, args[4] as Float, args[5] as Float, args[6] as Boolean, args[7] as Paint); null }
        1140978829 -> (o as Matrix).postRotate(args[0] as Float, args[1] as Float, args[2] as Float)
        1140978830 -> { (o as SweepGradient).setLocalMatrix(args[0] as Matrix); null }
        1140978831 -> (o as Paint).setShader(args[0] as Shader?)
        1140978832 -> { (o as Paint).setStrokeCap(args[0] as Paint.Cap); null }
        1140978833 -> (o as LayoutInflater).inflate(args[0] as Int, args[1] as ViewGroup?, args[2] as Boolean)
        1140978834 -> { (o as ViewGroup).addView(args[0] as View); null }
        1140978835 -> ViewBindings.findChildViewById(args[0] as View, args[1] as Int)
        1140978836 -> (o as View).getResources()
        1140978837 -> (o as Resources).getResourceName(args[0] as Int)
        1140978838 -> (o as String) + (args[0] as String)
        1140978839 -> o as Boolean
        1140978840 -> args[0] as Boolean
        1140978841 -> { (o as MutableLiveData<Any?>).setValue(args[0]); null }
        1140978842 -> (args[0] as ViewModel).viewModelScope
        1140978843 -> {
            val mask = args[4] as Int
            // bits 1 and 2 of the default mask select the default context and start
            val context = if (mask and 1 != 0) EmptyCoroutineContext else args[1] as CoroutineContext
            val start = if (mask and 2 != 0) CoroutineStart.DEFAULT else args[2] as CoroutineStart
            (args[0] as CoroutineScope).launch(context, start, args[3] as suspend CoroutineScope.() -> Unit)
        }
        1140978844 -> (o as RemoteCallbackList<IInterface>).register(args[0] as IInterface)
        1140978845 -> (o as RemoteCallbackList<IInterface>).unregister(args[0] as IInterface)
        1140978846 -> { Intrinsics.reifiedOperationMarker(args[0] as Int, args[1] as String); null }
        1140978847 -> callSuspending(args[1]) { (o as FlowCollector<Any?>).emit(args[0]) }
        1140978848 -> callSuspending(args[1]) { delay(args[0] as Long) }
        1140978849 -> (o as PowerManager.WakeLock).isHeld()
        1140978850 -> { (o as PowerManager.WakeLock).release(); null }
        1140978851 -> (o as File).getAbsolutePath()
        1140978852 -> { (o as MutableLiveData<Any?>).postValue(args[0]); null }
        1140978853 -> flow(args[0] as suspend FlowCollector<Any?>.() -> Unit)
        1140978854 -> (args[0] as Flow<*>).flowOn(args[1] as CoroutineContext)
        1140978855 -> (o as Exception).getLocalizedMessage()
        1140978856 -> (o as SleepTrackingManager).getTrackingStatus()
        1140978857 -> (o as TrackingStatus).sessionId
        1140978858 -> { (o as Asleep.Companion).initAsleepConfig(args[0] as Context, args[1] as String, args[2] as String, args[3] as String, args[4] as String, args[5] as String, args[6] as Asleep.AsleepConfigListener, args[7] as Asleep.AsleepLogger); null }
        1140978859 -> (o as Asleep.Companion).createSleepTrackingManager(args[0] as AsleepConfig, args[1] as SleepTrackingManager.TrackingListener)
        1140978860 -> { (o as SleepTrackingManager).startSleepTracking(); null }
        1140978861 -> { (o as SleepTrackingManager).stopSleepTracking(); null }
        1140978862 -> (o as Asleep.Companion).hasUnfinishedSession(args[0] as Context)
        1140978863 -> (o as Asleep.Companion).getSavedAsleepConfig(args[0] as Context, args[1] as String)
        1140978864 -> { (o as SleepTrackingManager).requestAnalysis(args[0] as SleepTrackingManager.AnalysisListener); null }
        1140978865 -> (o as RemoteCallbackList<*>).beginBroadcast()
        1140978866 -> { (o as RemoteException).printStackTrace(); null }
        1140978867 -> { (o as RemoteCallbackList<*>).finishBroadcast(); null }
        1140978868 -> (o as Context).stopService(args[0] as Intent)
        1140978869 -> (o as IBinder).queryLocalInterface(args[0] as String)
        1140978870 -> { (o as Parcel).enforceInterface(args[0] as String); null }
        else -> null
    }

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
}
