/*
 * Maps integer codes to single library and platform calls. invokeApi switches on the code, casts
 * the untyped target and argument array to the types that call expects, makes the call and returns
 * its result boxed, or null for void calls and unknown codes. dispatch forwards to CallDispatcher,
 * and invokeFallback returns null without looking at its inputs. Many codes form chains where the
 * caller passes one call's result back in as the next target, so callers must keep that order, for
 * example when building a health aggregate request or reading a stream line by line. The static
 * int fields are fixed at class load, some parsed from decoded text and five given as literals.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PowerManager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.elvator.ghchealthdatasdk.GhcHealthDataService;
import com.igaworks.v2.core.SelveDexRm;
import com.igaworks.v2.core.application.AbxActivityHelper;
import com.samsung.android.sdk.healthdata.HealthDataResolver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import kotlin.TuplesKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

import okhttp3.Request;
import okhttp3.Response;

public class ApiCallDispatcher {

    // Decoded when the class loads.
    public static final int dispatchCodeSlot00 = Integer.parseInt(StringDecoder.decode(280265922, -996037620, new byte[] {}, -501268487, -719822351, false));
    /**
     * Each field in this run is a public constant computed once during static initialization by
     * passing StringDecoder output to Integer.parseInt. If any decoded text is not a valid decimal
     * int, parseInt throws NumberFormatException. Inside a static initializer that surfaces as
     * ExceptionInInitializerError, and every later use of the class then fails with
     * NoClassDefFoundError. So a change to one argument list here can make the whole dispatcher
     * unusable. Fields are initialized in declaration order, so a field can only rely on values
     * declared above it.
     */
    public static final int dispatchCodeSlot01 = Integer.parseInt(StringDecoder.decode(-1773603751, -1180790477, new byte[] {}, false));
    public static final int dispatchCodeSlot02 = Integer.parseInt(StringDecoder.decode(1176556519, new byte[] {}, 2067492279, -1853520643, false));
    public static final int dispatchCode04 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1120770069, 1845161043, 1676430637, false));
    public static final int dispatchCode05 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -2119646055, 2126339706, false));
    public static final int dispatchCode06 = Integer.parseInt(StringDecoder.decode(150159723, new byte[] {}, -715515635, 2005223291, -1124568138, false));
    public static final int dispatchCodeSlot07 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -54769820, 1757706461, -126142833, 880044030, false));
    public static final int dispatchCodeSlot08 = Integer.parseInt(StringDecoder.decode(-1246384024, -564549023, 134036014, 871331083, new byte[] {}, false));
    public static final int dispatchCodeSlot09 = Integer.parseInt(StringDecoder.decode(1755625612, -1623401911, new byte[] {}, -1494676800, -753457528, false));
    public static final int dispatchCodeSlot10 = Integer.parseInt(StringDecoder.decode(853223407, 305761312, -356710568, new byte[] {}, 1036997358, false));
    public static final int dispatchCodeSlot11 = Integer.parseInt(StringDecoder.decode(-1878101929, -1098381342, new byte[] {}, -570464022, false));
    public static final int dispatchCodeSlot12 = Integer.parseInt(StringDecoder.decode(1245245534, 351839860, new byte[] {}, -1814366017, 110442674, false));
    public static final int dispatchCodeSlot13 = Integer.parseInt(StringDecoder.decode(2131267879, new byte[] {}, 2055792736, -1094757132, false));
    public static final int dispatchCodeSlot14 = Integer.parseInt(StringDecoder.decode(-1976372068, -506669700, new byte[] {}, false));
    public static final int dispatchCode15 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -161942763, -2080541708, 1055330491, 967836372, false));
    public static final int dispatchCodeSlot16 = Integer.parseInt(StringDecoder.decode(new byte[] {}, 1409260946, -251821461, false));
    public static final int dispatchCodeSlot17 = Integer.parseInt(StringDecoder.decode(1293887614, new byte[] {}, -544665247, -1459475257, -862789930, false));
    public static final int dispatchCodeSlot18 = Integer.parseInt(StringDecoder.decode(1873805224, -730266461, -1343504650, new byte[] {}, false));
    public static final int dispatchCodeSlot19 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1916682781, 1936727253, 1398893753, false));
    public static final int dispatchCodeSlot20 = Integer.parseInt(StringDecoder.decode(-1194821253, 30053570, -1469848745, new byte[] {}, false));
    public static final int dispatchCodeSlot21 = Integer.parseInt(StringDecoder.decode(1520451485, new byte[] {}, -2001232834, 15632357, -1339553848, false));
    public static final int dispatchCodeSlot22 = Integer.parseInt(StringDecoder.decode(626235967, new byte[] {}, 111591489, 58217986, 666140675, false));
    public static final int dispatchCodeSlot23 = Integer.parseInt(StringDecoder.decode(511101366, -508788449, new byte[] {}, 841694840, false));
    public static final int dispatchCodeSlot24 = Integer.parseInt(StringDecoder.decode(2137876219, -2099647382, -7556558, new byte[] {}, false));
    public static final int dispatchCodeSlot25 = Integer.parseInt(StringDecoder.decode(1810734544, -411210306, new byte[] {}, 1907537650, false));
    public static final int dispatchCodeSlot26 = Integer.parseInt(StringDecoder.decode(new byte[] {}, 48989406, 709552367, 1377501267, -993627340, false));
    public static final int dispatchCodeSlot27 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -2098126598, -355888769, false));
    public static final int dispatchCodeSlot28 = Integer.parseInt(StringDecoder.decode(-1400654686, 1166373745, new byte[] {}, -1593654297, false));
    public static final int dispatchCodeSlot29 = Integer.parseInt(StringDecoder.decode(1032324106, -105056746, new byte[] {}, 291724331, 1782659685, false));
    public static final int dispatchCodeSlot30 = Integer.parseInt(StringDecoder.decode(102887649, -666400028, 1266854317, -770724672, new byte[] {}, false));
    public static final int dispatchCodeSlot31 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1848066731, -1346298577, -1424937, false));
    public static final int dispatchCodeSlot32 = Integer.parseInt(StringDecoder.decode(1734888762, -122974301, -707607653, 1062761536, new byte[] {}, false));
    public static final int dispatchCodeSlot33 = Integer.parseInt(StringDecoder.decode(1991597725, new byte[] {}, -1575116689, -964697648, -574957585, false));
    public static final int dispatchCodeSlot34 = Integer.parseInt(StringDecoder.decode(619979327, -478687869, new byte[] {}, 796057804, false));
    public static final int dispatchCodeSlot35 = Integer.parseInt(StringDecoder.decode(-1666157927, 845112793, new byte[] {}, -1142540168, false));
    public static final int dispatchCode36 = Integer.parseInt(StringDecoder.decode(1120570792, -1095184653, -50483325, 852326133, new byte[] {}, false));
    public static final int dispatchCodeSlot37 = Integer.parseInt(StringDecoder.decode(-888970582, -378347779, -616436960, -1489330553, new byte[] {}, false));
    public static final int dispatchCodeSlot38 = Integer.parseInt(StringDecoder.decode(1183560584, 866585227, -1474622030, -1588755098, new byte[] {}, false));
    public static final int dispatchCodeSlot39 = Integer.parseInt(StringDecoder.decode(-690975268, new byte[] {}, -28985368, -1277726377, false));
    public static final int dispatchCodeSlot40 = Integer.parseInt(StringDecoder.decode(1453638617, -529350032, 353971027, 878733430, new byte[] {}, false));
    public static final int dispatchCodeSlot41 = Integer.parseInt(StringDecoder.decode(-1607980098, 445427260, -1998593115, new byte[] {}, false));
    public static final int dispatchCodeSlot42 = Integer.parseInt(StringDecoder.decode(-768728876, -1263930361, new byte[] {}, false));
    public static final int dispatchCodeSlot43 = Integer.parseInt(StringDecoder.decode(-799420090, -115723639, new byte[] {}, false));
    public static final int dispatchCodeSlot44 = Integer.parseInt(StringDecoder.decode(1202987608, new byte[] {}, 613764566, 1710333521, false));
    public static final int dispatchCodeSlot45 = Integer.parseInt(StringDecoder.decode(1944324205, -1988042711, -646107443, new byte[] {}, -750444883, false));
    public static final int dispatchCodeSlot46 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -2062106750, -831318, 799394466, false));
    public static final int dispatchCodeSlot47 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1771333795, -661804773, -384880953, false));
    public static final int dispatchCode48 = Integer.parseInt(StringDecoder.decode(562643598, -1858051177, -198658680, new byte[] {}, false));
    public static final int dispatchCodeSlot49 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1713597472, -172070681, false));
    public static final int dispatchCodeSlot50 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1794829926, -145504404, 562442169, -1374136816, false));
    public static final int dispatchCodeSlot51 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -36448910, -1058063184, 140550401, false));
    public static final int dispatchCodeSlot52 = Integer.parseInt(StringDecoder.decode(-343140242, 2066513617, -1713144404, new byte[] {}, -635725429, false));
    public static final int dispatchCodeSlot53 = Integer.parseInt(StringDecoder.decode(-689963729, new byte[] {}, -426235443, 1387047350, false));
    public static final int dispatchCodeSlot54 = Integer.parseInt(StringDecoder.decode(-550978200, -718309021, -1867318645, new byte[] {}, false));
    public static final int dispatchCodeSlot55 = Integer.parseInt(StringDecoder.decode(229598750, 1526801730, new byte[] {}, 1737921907, 1863733394, false));
    public static final int dispatchCodeSlot56 = Integer.parseInt(StringDecoder.decode(778410337, new byte[] {}, -1790738175, false));
    public static final int dispatchCodeSlot57 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -1935307316, -88750935, 635956182, false));
    public static final int dispatchCode58 = Integer.parseInt(StringDecoder.decode(2026271329, 2044896798, new byte[] {}, 68069731, -61982849, false));
    public static final int dispatchCodeSlot59 = Integer.parseInt(StringDecoder.decode(337921796, 298379712, 228682477, new byte[] {}, 792559480, false));
    public static final int dispatchCode60 = Integer.parseInt(StringDecoder.decode(1488878449, new byte[] {}, -825704326, false));
    public static final int dispatchCode61 = Integer.parseInt(StringDecoder.decode(-1729419515, 237471148, new byte[] {}, 691178137, 1041270061, false));
    public static final int dispatchCodeSlot62 = Integer.parseInt(StringDecoder.decode(-5304410, new byte[] {}, 817739430, -18798109, false));
    public static final int dispatchCodeSlot63 = Integer.parseInt(StringDecoder.decode(-2082119167, -433392707, -1061731024, new byte[] {}, -1471496678, false));
    public static final int dispatchCodeSlot64 = Integer.parseInt(StringDecoder.decode(-1618177142, 1707464654, -1913464353, -1938024560, new byte[] {}, false));
    public static final int dispatchCodeSlot65 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -838395102, 685121402, -2034606745, -1862370024, false));
    public static final int dispatchCodeSlot66 = Integer.parseInt(StringDecoder.decode(2032653368, new byte[] {}, 2002705260, 1312841564, -378138839, false));
    public static final int dispatchCodeSlot67 = Integer.parseInt(StringDecoder.decode(-713978555, 1627448927, new byte[] {}, 987107125, 684004073, false));
    public static final int dispatchCodeSlot68 = Integer.parseInt(StringDecoder.decode(2097370855, 1872938937, 1002875122, new byte[] {}, 418155445, false));
    public static final int dispatchCodeSlot69 = Integer.parseInt(StringDecoder.decode(-20430411, -2041285498, 1529606722, -803619921, new byte[] {}, false));
    public static final int dispatchCodeSlot70 = Integer.parseInt(StringDecoder.decode(new byte[] {}, 2051975750, -1140699706, false));
    public static final int dispatchCodeSlot71 = Integer.parseInt(StringDecoder.decode(1141068623, 1458306019, 1213221511, -1722400685, new byte[] {}, false));
    public static final int dispatchCodeSlot72 = Integer.parseInt(StringDecoder.decode(1465463539, -118459461, new byte[] {}, 387828076, 2028644063, false));
    public static final int dispatchCodeSlot73 = Integer.parseInt(StringDecoder.decode(807251743, 320024456, 871905451, new byte[] {}, false));
    public static final int dispatchCodeSlot74 = Integer.parseInt(StringDecoder.decode(-1000825303, -1425421169, 164175828, new byte[] {}, false));
    public static final int dispatchCodeSlot75 = Integer.parseInt(StringDecoder.decode(-1651650913, -1599338712, -1002803701, new byte[] {}, 116448625, false));
    public static final int dispatchCodeSlot76 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -187335573, 1287691781, -1951138057, false));
    public static final int dispatchCodeSlot77 = Integer.parseInt(StringDecoder.decode(new byte[] {}, -244633463, -1521729278, -1496486234, false));

    /**
     * These five literal codes are consecutive or near-consecutive: 1140978898 and 1140978899,
     * then 1140978909 to 1140978911. None of them lies in invokeApi's case range of 1140979071 to
     * 1140979147, so passing one of them to invokeApi reaches the final return and yields null.
     */
    public static final int DECODE_FILE = 1140978898;
    public static final int BUILDER_ADD_IMAGE_OPERATOR = 1140978899;
    public static final int ARRAY_TO_STRING = 1140978909;
    public static final int LOG_MESSAGE = 1140978910;
    public static final int INTERPRETER_CLOSE = 1140978911;

    /**
     * Hands the target, code and arguments unchanged to CallDispatcher.dispatch and returns
     * whatever it returns. Any Throwable it raises passes straight through, because the signature
     * declares throws Throwable and nothing here catches.
     */
    public static Object dispatch(Object target, int code, Object[] arguments) throws Throwable {
        return CallDispatcher.dispatch(target, code, arguments);
    }

    // Runs the library call selected by dispatchCode on target with the given arguments.
    public static Object invokeApi(Object target, int dispatchCode, Object[] arguments) throws Throwable {
        // Each case unpacks arguments by position and casts it to a fixed type. A wrong type
        // throws ClassCastException, and a short array throws ArrayIndexOutOfBoundsException.
        // Primitive parameters must arrive boxed (Long, Float, Integer, Boolean), and a null box
        // throws NullPointerException on unboxing. Primitive results are autoboxed on return. Void
        // calls return null, so callers cannot tell a void call from an unmatched code. Cases that
        // call static methods ignore target entirely.
        switch (dispatchCode) {
            // Editor puts return the same editor so it can be passed back as the target for the
            // next put. Values are only written to storage when the caller commits or applies that
            // editor.
            case 1140979071: {
                SharedPreferences.Editor instance = (SharedPreferences.Editor) target;
                String key = (String) arguments[0];
                long value = ((Long) arguments[1]).longValue();
                return instance.putLong(key, value);
            }
            case 1140979072: {
                SharedPreferences.Editor instance = (SharedPreferences.Editor) target;
                String key = (String) arguments[0];
                float value = ((Float) arguments[1]).floatValue();
                return instance.putFloat(key, value);
            }
            // The getters return the stored value, or the supplied default when the key is absent.
            // Example: with no entry for the key, getLong with default 0L returns a boxed 0L.
            case 1140979073: {
                SharedPreferences instance = (SharedPreferences) target;
                String key = (String) arguments[0];
                String defaultValue = (String) arguments[1];
                return instance.getString(key, defaultValue);
            }
            case 1140979074: {
                SharedPreferences instance = (SharedPreferences) target;
                String key = (String) arguments[0];
                boolean defaultValue = ((Boolean) arguments[1]).booleanValue();
                return instance.getBoolean(key, defaultValue);
            }
            case 1140979075: {
                SharedPreferences instance = (SharedPreferences) target;
                String key = (String) arguments[0];
                long defaultValue = ((Long) arguments[1]).longValue();
                return instance.getLong(key, defaultValue);
            }
            case 1140979076: {
                SharedPreferences instance = (SharedPreferences) target;
                String key = (String) arguments[0];
                float defaultValue = ((Float) arguments[1]).floatValue();
                return instance.getFloat(key, defaultValue);
            }
            // remove and clear stage changes on the editor and return it. As with the puts,
            // nothing is persisted until a commit or apply.
            case 1140979077: {
                SharedPreferences.Editor instance = (SharedPreferences.Editor) target;
                String key = (String) arguments[0];
                return instance.remove(key);
            }
            case 1140979078:
                return ((SharedPreferences.Editor) target).clear();
            // Serializes arguments[0] with the target Gson instance and returns the JSON text as a
            // String.
            case 1140979079: {
                Gson instance = (Gson) target;
                Object value = arguments[0];
                return instance.toJson(value);
            }
            // Each read advances the Parcel's data position. A caller issuing 1140979080 and
            // 1140979081 must therefore use the same order in which the values were written, or
            // the reads will return misaligned data.
            case 1140979080:
                return ((Parcel) target).readString();
            case 1140979081:
                return ((Parcel) target).readInt();
            case 1140979082:
                return ((SecurityException) target).getLocalizedMessage();
            // SparseIntArray.get returns 0 for a missing key, so a caller cannot tell a stored 0
            // from an absent one. The SparseArray case below returns null instead.
            case 1140979083: {
                SparseIntArray instance = (SparseIntArray) target;
                int index = ((Integer) arguments[0]).intValue();
                return instance.get(index);
            }
            case 1140979084:
                return ((View) target).getTag();
            case 1140979085: {
                HashMap instance = (HashMap) target;
                Object key = arguments[0];
                return instance.get(key);
            }
            case 1140979086: {
                SparseArray instance = (SparseArray) target;
                int index = ((Integer) arguments[0]).intValue();
                return instance.get(index);
            }
            // ArrayList.add returns true, boxed as Boolean. Map.put returns the previous value for
            // the key, or null when there was none.
            case 1140979087: {
                ArrayList instance = (ArrayList) target;
                Object value = arguments[0];
                return instance.add(value);
            }
            case 1140979088:
                return ((WebResourceRequest) target).getRequestHeaders();
            case 1140979089: {
                Map instance = (Map) target;
                Object key = arguments[0];
                Object value = arguments[1];
                return instance.put(key, value);
            }
            // Converts any Number to long. Floating values are truncated toward zero, so a Double
            // of 3.9 gives 3 and -3.9 gives -3.
            case 1140979090:
                return ((Number) target).longValue();
            case 1140979091: {
                // Codes 1140979091, 1140979092, 1140979096 and 1140979097 form one chain. Each
                // setter returns the builder, which the caller passes back as the target, and
                // 1140979097 builds the finished AggregateRequest. The filter for 1140979096 comes
                // from the static cases 1140979094 and 1140979095.
                HealthDataResolver.AggregateRequest.Builder instance = (HealthDataResolver.AggregateRequest.Builder) target;
                String dataType = (String) arguments[0];
                return instance.setDataType(dataType);
            }
            case 1140979092: {
                HealthDataResolver.AggregateRequest.Builder instance = (HealthDataResolver.AggregateRequest.Builder) target;
                HealthDataResolver.AggregateRequest.AggregateFunction function = (HealthDataResolver.AggregateRequest.AggregateFunction) arguments[0];
                String fieldName = (String) arguments[1];
                String alias = (String) arguments[2];
                return instance.addFunction(function, fieldName, alias);
            }
            // Reads the Long from arguments[0] rather than target, calls longValue and drops the
            // result, then returns the same boxed object. A null argument therefore throws
            // NullPointerException here instead of being passed through.
            case 1140979093: {
                Long instance = (Long) arguments[0];
                instance.longValue();
                return instance;
            }
            case 1140979094: {
                // Filter.eq matches records whose named field equals arguments[1]. Filter.and
                // combines the single filter in arguments[0] with the array in arguments[1], so
                // for two filters the caller passes one plus a one-element array.
                HealthDataResolver.Filter equalFilter = HealthDataResolver.Filter.eq((String) arguments[0], arguments[1]);
                return equalFilter;
            }
            case 1140979095: {
                HealthDataResolver.Filter andFilter = HealthDataResolver.Filter.and((HealthDataResolver.Filter) arguments[0], (HealthDataResolver.Filter[]) arguments[1]);
                return andFilter;
            }
            case 1140979096: {
                HealthDataResolver.AggregateRequest.Builder instance = (HealthDataResolver.AggregateRequest.Builder) target;
                HealthDataResolver.Filter filter = (HealthDataResolver.Filter) arguments[0];
                return instance.setFilter(filter);
            }
            case 1140979097:
                return ((HealthDataResolver.AggregateRequest.Builder) target).build();
            case 1140979098:
                ((IndexOutOfBoundsException) target).printStackTrace();
                return null;
            // Kotlin's closeFinally closes the resource. When the Throwable argument is non-null,
            // an exception from close is added to it as suppressed instead of replacing it. When
            // the Throwable is null, an exception from close propagates to the caller.
            case 1140979099:
                kotlin.io.CloseableKt.closeFinally((Closeable) arguments[0], (Throwable) arguments[1]);
                return null;
            case 1140979100: {
                // Returns every non-extension property declared in or inherited by the class, as
                // KProperty1 objects. Cases 1140979104 and 1140979105 then read each one's name
                // and its value on a given receiver.
                kotlin.reflect.KClass instance = (kotlin.reflect.KClass) arguments[0];
                return kotlin.reflect.full.KClasses.getMemberProperties(instance);
            }
            case 1140979101: {
                // collectionSizeOrDefault returns the size when the Iterable is a Collection,
                // otherwise the supplied default.
                Iterable instance = (Iterable) arguments[0];
                int defaultValue = ((Integer) arguments[1]).intValue();
                return kotlin.collections.CollectionsKt.collectionSizeOrDefault(instance, defaultValue);
            }
            case 1140979102: {
                // mapCapacity turns an expected entry count into an initial HashMap capacity.
                int instance = ((Integer) arguments[0]).intValue();
                return kotlin.collections.MapsKt.mapCapacity(instance);
            }
            case 1140979103: {
                // Returns the larger of the two ints. Example: (3, 16) gives 16 and (20, 16) gives
                // 20.
                int instance = ((Integer) arguments[0]).intValue();
                int minimumValue = ((Integer) arguments[1]).intValue();
                return kotlin.ranges.RangesKt.coerceAtLeast(instance, minimumValue);
            }
            case 1140979104:
                return ((kotlin.reflect.KProperty1) target).getName();
            case 1140979105: {
                kotlin.reflect.KProperty1 instance = (kotlin.reflect.KProperty1) target;
                // The receiver to read from is arguments[0], while the property comes from target.
                Object arg = arguments[0];
                return instance.get(arg);
            }
            case 1140979106: {
                // TuplesKt.to builds a Pair from the two arguments. Codes 1140979107 and
                // 1140979108 read the two halves back.
                kotlin.Pair pair = TuplesKt.to(arguments[0], arguments[1]);
                return pair;
            }
            case 1140979107:
                return ((kotlin.Pair) target).getFirst();
            case 1140979108:
                return ((kotlin.Pair) target).getSecond();
            case 1140979109:
                return ((com.dalvatra.foodlens.sdk.errors.BaseError) target).getMessage();
            case 1140979110: {
                Request.Builder instance = (Request.Builder) target;
                // OkHttp's Request.Builder.url(String) throws IllegalArgumentException when the
                // text is not a valid http or https URL. build() throws IllegalStateException if
                // no URL was ever set, so 1140979110 must run before 1140979111.
                String url = (String) arguments[0];
                return instance.url(url);
            }
            case 1140979111:
                return ((Request.Builder) target).build();
            case 1140979112:
                ((SQLiteDatabase) target).execSQL((String) arguments[0]);
                return null;
            case 1140979113:
                // Returns milliseconds since the Unix epoch as a boxed Long.
                return ((java.util.Date) target).getTime();
            case 1140979114: {
                // bindService returns a boxed Boolean telling whether the bind was started. The
                // same ServiceConnection should later go to 1140979115 to unbind. The connection
                // comes in as Object and is only cast at the call.
                Context instance = (Context) target;
                Intent intent = (Intent) arguments[0];
                Object conn = arguments[1];
                int flags = ((Integer) arguments[2]).intValue();
                return instance.bindService(intent, (android.content.ServiceConnection) conn, flags);
            }
            case 1140979115:
                ((Context) target).unbindService((android.content.ServiceConnection) arguments[0]);
                return null;
            case 1140979116:
                // Codes 1140979116 to 1140979119 form a formatting chain: system default zone,
                // current time in that zone, a formatter from a pattern, then the formatted text.
                // ofPattern throws IllegalArgumentException for an invalid pattern.
                return java.time.ZoneId.systemDefault();
            case 1140979117:
                return java.time.ZonedDateTime.now((java.time.ZoneId) arguments[0]);
            case 1140979118:
                return java.time.format.DateTimeFormatter.ofPattern((String) arguments[0]);
            case 1140979119:
                return ((java.time.ZonedDateTime) target).format((java.time.format.DateTimeFormatter) arguments[0]);
            case 1140979120:
                return java.util.TimeZone.getDefault();
            case 1140979121:
                ((java.text.SimpleDateFormat) target).setTimeZone((TimeZone) arguments[0]);
                return null;
            case 1140979122:
                ((TextView) target).setText((CharSequence) arguments[0]);
                return null;
            case 1140979123:
                return ((KeyguardManager) target).inKeyguardRestrictedInputMode();
            case 1140979124:
                // getExtras returns null when the Intent carries no extras. Passing that null as
                // the target of 1140979125 makes getString throw NullPointerException.
                return ((Intent) target).getExtras();
            case 1140979125: {
                Bundle instance = (Bundle) target;
                String key = (String) arguments[0];
                return instance.getString(key);
            }
            case 1140979126: {
                // NotificationChannel exists only on API 26 and later. Its vibration pattern
                // alternates off and on durations in milliseconds, starting with a delay, e.g. {0,
                // 200, 100, 200}.
                NotificationChannel instance = (NotificationChannel) target;
                long[] pattern = (long[]) arguments[0];
                instance.setVibrationPattern(pattern);
                return null;
            }
            case 1140979127: {
                NotificationCompat.Builder instance = (NotificationCompat.Builder) target;
                String channelId = (String) arguments[0];
                return instance.setChannelId(channelId);
            }
            case 1140979128:
                // Returns the PushManager instance from getInstance. 1140979129 takes that
                // instance as target and passes it a Context and a String.
                return m.client.push.library.PushManager.getInstance();
            case 1140979129: {
                m.client.push.library.PushManager instance = (m.client.push.library.PushManager) target;
                Context context = (Context) arguments[0];
                String value = (String) arguments[1];
                instance.pushMessageReceiveConfirm(context, value);
                return null;
            }
            case 1140979130: {
                AlarmManager instance = (AlarmManager) target;
                int type = ((Integer) arguments[0]).intValue();
                long triggerAtMillis = ((Long) arguments[1]).longValue();
                android.app.PendingIntent pendingIntent = (android.app.PendingIntent) arguments[2];
                // triggerAtMillis is interpreted according to type: wall-clock time for the RTC
                // types and time since boot for the ELAPSED_REALTIME types.
                instance.set(type, triggerAtMillis, pendingIntent);
                return null;
            }
            case 1140979131: {
                CoroutineContext context = (CoroutineContext) arguments[0];
                // CoroutineScope adds a Job to the context when the context lacks one, so
                // cancelling the returned scope cancels its children.
                return CoroutineScopeKt.CoroutineScope(context);
            }
            case 1140979132:
                // getFileName may return null when the source file is unknown. getLineNumber
                // returns a negative value when the line is unavailable.
                return ((StackTraceElement) target).getFileName();
            case 1140979133:
                return ((StackTraceElement) target).getLineNumber();
            case 1140979134:
                // Date.hashCode XORs the high and low 32 bits of getTime(), so a Date at the epoch
                // (time 0) hashes to 0.
                return ((java.util.Date) target).hashCode();
            case 1140979135:
                // A Lazy computes its value on the first getValue call and returns the stored
                // value afterward.
                return ((kotlin.Lazy) target).getValue();
            case 1140979136: {
                // Passes the Application and two key strings to AbxActivityHelper.initializeSdk
                // and returns null.
                Application app = (android.app.Application) arguments[0];
                String appKey = (String) arguments[1];
                String channelKey = (String) arguments[2];
                AbxActivityHelper.initializeSdk(app, appKey, channelKey);
                return null;
            }
            case 1140979137: {
                // Registers the listener through the static setter and returns null. The target is
                // not used.
                SelveDexRm.onDeferredDeeplinkListener listener = (SelveDexRm.onDeferredDeeplinkListener) arguments[0];
                SelveDexRm.setOnDeferredDeeplinkListener(listener);
                return null;
            }
            case 1140979138:
                // The instance returned here is the target expected by 1140979139. Callers must
                // obtain it first and then pass it back with a BuildType to initialize.
                return GhcHealthDataService.getInstance();
            case 1140979139: {
                GhcHealthDataService instance = (GhcHealthDataService) target;
                GhcHealthDataService.BuildType buildType = (GhcHealthDataService.BuildType) arguments[0];
                instance.initialize(buildType);
                return null;
            }
            case 1140979140:
                return ((PowerManager) target).isInteractive();
            case 1140979141:
                return ((IOException) target).getMessage();
            case 1140979142:
                // readLine returns null at end of stream. A caller loops 1140979142 and appends
                // each line with 1140979143 until null, then closes the reader with 1140979144.
                return ((BufferedReader) target).readLine();
            case 1140979143: {
                StringBuffer instance = (StringBuffer) target;
                String str = (String) arguments[0];
                return instance.append(str);
            }
            case 1140979144:
                ((BufferedReader) target).close();
                return null;
            case 1140979145:
                // Returns the HTTP status code of the OkHttp Response, such as 200 or 404, boxed
                // as Integer.
                return ((Response) target).code();
            case 1140979146:
                return ((MalformedURLException) target).getLocalizedMessage();
            case 1140979147: {
                // Calendar.set takes a zero-based month, so 0 is January. Under the default
                // lenient mode, out-of-range values roll over: month 12 becomes January of year+1.
                // The millisecond field is left as it was.
                Calendar instance = (Calendar) target;
                int year = ((Integer) arguments[0]).intValue();
                int month = ((Integer) arguments[1]).intValue();
                int day = ((Integer) arguments[2]).intValue();
                int hour = ((Integer) arguments[3]).intValue();
                int minute = ((Integer) arguments[4]).intValue();
                int second = ((Integer) arguments[5]).intValue();
                instance.set(year, month, day, hour, minute, second);
                return null;
            }
        }
        // Reached for any code without a case, returning null just as the void-call cases do.
        return null;
    }

    /**
     * Ignores all three parameters and returns null.
     */
    public static Object invokeFallback(Object target, int dispatchCode, Object[] arguments) throws Throwable {
        return null;
    }
}
