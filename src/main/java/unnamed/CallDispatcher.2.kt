package unnamed

import ai.asleep.asleepsdk.data.Session

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.CancellationSignal
import android.os.Parcel
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.UnsafeCasts

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import m.client.push.library.common.Logger
import m.client.push.library.common.PushLog

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject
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

import timber.log.Timber

/**
 * Dispatches library and framework calls by a numeric code.
 */
object CallDispatcher {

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
        when (methodCode) {
            1140978871 -> (target as Parcel).writeString(args[0] as String?)
            1140978872 -> return (target as Parcel).readStrongBinder()
            1140978873 -> (target as Parcel).writeNoException()
            1140978874 -> return java.lang.Long.hashCode(args[0] as Long)
            1140978875 -> return (target as Uri).hashCode()
            1140978876 -> return (target as Bitmap).hashCode()
            1140978877 -> (target as NotificationManager).cancel(args[0] as Int)
            1140978878 -> (target as OutputStream).close()
            1140978879 -> return (target as URLConnection).getContentLength()
            1140978880 -> (target as InputStream).close()
            1140978881 -> (target as HttpURLConnection).disconnect()
            1140978882 -> return (target as NotificationCompat.Builder).setProgress(args[0] as Int, args[1] as Int, args[2] as Boolean)
            1140978883 -> return (target as Resources).getString(args[0] as Int)
            1140978884 -> return (target as NotificationManager).getNotificationChannel(args[0] as String?)
            1140978885 -> (target as NotificationManager).deleteNotificationChannel(args[0] as String?)
            1140978886 -> return (target as NotificationCompat.Builder).setShowWhen(args[0] as Boolean)
            1140978887 -> return (target as NotificationCompat.Builder).setOngoing(args[0] as Boolean)
            1140978888 -> return (target as Intent).putExtra(args[0] as String?, args[1] as String?)
            1140978889 -> return (target as Context).getSharedPreferences(args[0] as String?, args[1] as Int)
            1140978890 -> return (target as SharedPreferences).getInt(args[0] as String?, args[1] as Int)
            1140978891 -> (target as NotificationManager).notify(args[0] as Int, args[1] as Notification?)
            1140978892 -> return (target as SharedPreferences).edit()
            1140978893 -> return (target as SharedPreferences.Editor).putInt(args[0] as String?, args[1] as Int)
            1140978894 -> (target as SharedPreferences.Editor).apply()
            1140978895 -> return UnsafeCasts.unsafeCast(args[0])
            1140978896 -> return (target as ServiceComponentManager).generatedComponent()
            1140978897 -> return listOf(*(args[0] as Array<out Any>))
            1140978898 -> return BitmapFactory.decodeFile(args[0] as String?, args[1] as BitmapFactory.Options?)
            1140978899 -> return (target as ImageProcessor.Builder).add(args[0] as ImageOperator)
            1140978900 -> return (target as ImageProcessor.Builder).add(args[0] as TensorOperator)
            1140978901 -> return (target as ImageProcessor.Builder).build()
            1140978902 -> (target as TensorImage).load(args[0] as Bitmap)
            1140978903 -> return (target as ImageProcessor).process(args[0] as TensorImage)
            1140978904 -> return TensorBuffer.createFixedSize(args[0] as IntArray, args[1] as DataType)
            1140978905 -> return (target as TensorImage).getBuffer()
            1140978906 -> return (target as TensorBuffer).getBuffer()
            1140978907 -> (target as Interpreter).run(args[0], args[1])
            1140978908 -> return (target as TensorBuffer).getFloatArray()
            1140978909 -> return Arrays.toString(args[0] as FloatArray?)
            1140978910 -> return Log.i(args[0] as String?, args[1] as String?)
            1140978911 -> (target as Interpreter).close()
            1140978912 -> return SupportSQLiteOpenHelper.Configuration.builder(args[0] as Context)
            1140978913 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).name(args[0] as String?)
            1140978914 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).callback(args[0] as SupportSQLiteOpenHelper.Callback)
            1140978915 -> return (target as SupportSQLiteOpenHelper.Configuration.Builder).build()
            1140978916 -> return (target as SupportSQLiteOpenHelper.Factory).create(args[0] as SupportSQLiteOpenHelper.Configuration)
            1140978917 -> return (target as SupportSQLiteOpenHelper).writableDatabase
            1140978918 -> return (target as SupportSQLiteDatabase).query(args[0] as String)
            1140978919 -> (target as Cursor).close()
            1140978920 -> return (target as SupportSQLiteDatabase).inTransaction()
            1140978921 -> (target as SupportSQLiteDatabase).execSQL(args[0] as String)
            1140978922 -> return (target as HashMap<Any?, Any?>).put(args[0], args[1])
            1140978923 -> return Arrays.asList(*(args[0] as Array<out Any?>))
            1140978924 -> return (target as ApplicationComponentManager).generatedComponent()
            1140978925 -> return args[0] as Long
            1140978926 -> return (target as SimpleDateFormat).format(args[0])
            1140978927 -> return args[0] as Int
            1140978928 -> return (target as Context).getString(args[0] as Int, *(args[1] as Array<out Any?>))
            1140978929 -> return (target as Intent).getAction()
            1140978930 -> return (target as Context).getApplicationContext()
            1140978931 -> return (target as AudioManager).getRingerMode()
            1140978932 -> return (target as AudioManager).getStreamVolume(args[0] as Int)
            1140978933 -> return (target as AudioManager).getStreamMaxVolume(args[0] as Int)
            1140978934 -> {
                // coroutineScope runs with the caller's continuation passed in args[1]
                val block = args[0] as suspend CoroutineScope.() -> Any?
                return (suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(args[1] as Continuation<Any?>)
            }
            1140978935 -> (target as SupportSQLiteStatement).bindLong(args[0] as Int, args[1] as Long)
            1140978936 -> (target as SupportSQLiteStatement).bindNull(args[0] as Int)
            1140978937 -> (target as SupportSQLiteStatement).bindString(args[0] as Int, args[1] as String)
            1140978938 -> return (target as Long).toLong()
            1140978939 -> return DBUtil.query(args[0] as RoomDatabase, args[1] as SupportSQLiteQuery, args[2] as Boolean, args[3] as CancellationSignal?)
            1140978940 -> (target as RoomSQLiteQuery).release()
            1140978941 -> return (target as AppUpdateManager).getAppUpdateInfo()
            1140978942 -> return (target as ActivityResult).getResultCode()
            1140978943 -> return (target as Function1<Any?, Any?>).invoke(args[0])
            1140978944 -> (target as AppUpdateManager).registerListener(args[0] as InstallStateUpdatedListener)
            1140978945 -> (target as AppUpdateManager).unregisterListener(args[0] as InstallStateUpdatedListener)
            1140978946 -> return (target as InstallState).installStatus()
            1140978947 -> return (target as InstallState).bytesDownloaded()
            1140978948 -> return (target as InstallState).totalBytesToDownload()
            1140978949 -> (target as Timber.Forest).e(args[0] as Throwable?)
            1140978950 -> return (target as ActivityManager).getRunningServices(args[0] as Int)
            1140978951 -> return (target as MutableList<out Any>).iterator()
            1140978952 -> return (target as Class<*>).getName()
            1140978953 -> return (target as ComponentName).getClassName()
            1140978954 -> return (target as JSONObject).getJSONObject(args[0] as String?)
            1140978955 -> return (target as JSONObject).toString(args[0] as Int)
            1140978956 -> Logger.i(args[0] as String?)
            1140978957 -> return (target as JSONObject).optString(args[0] as String?)
            1140978958 -> return (target as JSONObject).put(args[0] as String?, args[1])
            1140978959 -> return TextUtils.isEmpty(args[0] as CharSequence?)
            1140978960 -> return (target as JSONObject).getString(args[0] as String?)
            1140978961 -> return (target as JSONObject).has(args[0] as String?)
            1140978962 -> return Arrays.copyOf(args[0] as Array<out Any?>, args[1] as Int)
            1140978963 -> return (target as Context).getString(args[0] as Int)
            1140978964 -> return (target as Intent).addFlags(args[0] as Int)
            1140978965 -> return (target as Context).getPackageName()
            1140978966 -> (target as NotificationChannel).setDescription(args[0] as String?)
            1140978967 -> (target as NotificationChannel).enableVibration(args[0] as Boolean)
            1140978968 -> return RingtoneManager.getDefaultUri(args[0] as Int)
            1140978969 -> return (target as NotificationCompat.Builder).setSound(args[0] as Uri?)
            1140978970 -> (target as NotificationManager).notify(args[0] as String?, args[1] as Int, args[2] as Notification?)
            1140978971 -> return (target as ImageLoaderConfiguration.Builder).build()
            1140978972 -> return ImageLoader.getInstance()
            1140978973 -> (target as ImageLoader).init(args[0] as ImageLoaderConfiguration?)
            1140978974 -> (target as ImageLoader).loadImage(args[0] as String?, args[1] as ImageLoadingListener?)
            1140978975 -> return (target as NotificationCompat.BigPictureStyle).setBigContentTitle(args[0] as CharSequence?)
            1140978976 -> return (target as NotificationCompat.BigPictureStyle).setSummaryText(args[0] as CharSequence?)
            1140978977 -> return (target as NotificationCompat.BigPictureStyle).bigPicture(args[0] as Bitmap?)
            1140978978 -> return (target as NotificationCompat.Builder).setStyle(args[0] as NotificationCompat.Style?)
            1140978979 -> return (target as NotificationCompat.Builder).setDefaults(args[0] as Int)
            1140978980 -> (target as ConstraintLayout).setOnClickListener(args[0] as View.OnClickListener?)
            1140978981 -> return Parcel.obtain()
            1140978982 -> (target as Parcel).recycle()
            1140978983 -> return (target as Retrofit).create(args[0] as Class<Any>)
            1140978984 -> return DataBindingUtil.getDefaultComponent()
            1140978985 -> return (target as String).equals(args[0])
            1140978986 -> (target as GregorianCalendar).add(args[0] as Int, args[1] as Int)
            1140978987 -> return (target as GregorianCalendar).getTime()
            1140978988 -> return Math.tan(args[0] as Double)
            1140978989 -> return Math.cos(args[0] as Double)
            1140978990 -> return Math.log(args[0] as Double)
            1140978991 -> return Math.pow(args[0] as Double, args[1] as Double)
            1140978992 -> return Math.sin(args[0] as Double)
            1140978993 -> return (target as Intent).getDataString()
            1140978994 -> return (target as Pattern).matcher(args[0] as CharSequence)
            1140978995 -> return (target as Matcher).matches()
            1140978996 -> return (target as Intent).addCategory(args[0] as String?)
            1140978997 -> return (target as Intent).setComponent(args[0] as ComponentName?)
            1140978998 -> return (target as Intent).getSelector()
            1140978999 -> return (target as Context).getPackageManager()
            1140979000 -> return (target as PackageManager).queryIntentActivities(args[0] as Intent, args[1] as Int)
            1140979001 -> return (target as IntentFilter).countDataAuthorities()
            1140979002 -> return (target as IntentFilter).countDataPaths()
            1140979003 -> return (target as VibratorManager).defaultVibrator
            1140979004 -> (target as Vibrator).vibrate(args[0] as LongArray, args[1] as Int)
            1140979005 -> return VibrationEffect.createWaveform(args[0] as LongArray, args[1] as Int)
            1140979006 -> (target as Vibrator).vibrate(args[0] as VibrationEffect)
            1140979007 -> return (target as HttpLoggingInterceptor).setLevel(args[0] as HttpLoggingInterceptor.Level)
            1140979008 -> return (target as OkHttpClient.Builder).addInterceptor(args[0] as Interceptor)
            1140979009 -> return (target as OkHttpClient.Builder).build()
            1140979010 -> return (target as Moshi.Builder).addLast(args[0] as JsonAdapter.Factory)
            1140979011 -> return (target as Moshi.Builder).build()
            1140979012 -> return MoshiConverterFactory.create(args[0] as Moshi)
            1140979013 -> return (target as Retrofit.Builder).addConverterFactory(args[0] as Converter.Factory)
            1140979014 -> return (target as Retrofit.Builder).client(args[0] as OkHttpClient)
            1140979015 -> return (target as Retrofit.Builder).baseUrl(args[0] as String)
            1140979016 -> return (target as Retrofit.Builder).build()
            1140979017 -> return (target as Class<*>).isAssignableFrom(args[0] as Class<*>)
            1140979018 -> return (target as Response).body
            1140979019 -> return (target as ResponseBody).byteStream()
            1140979020 -> return (target as ResponseBody).bytes()
            1140979021 -> return (target as IOException).getLocalizedMessage()
            1140979022 -> return (target as Session).state
            1140979023 -> return (target as Session).sleepStages
            1140979024 -> return (target as ViewGroup).getContext()
            1140979025 -> return LayoutInflater.from(args[0] as Context)
            1140979026 -> return (target as MutableList<out Any>).get(args[0] as Int)
            1140979027 -> return (target as Activity).getPackageManager()
            1140979028 -> return (target as File).getPath()
            1140979029 -> (target as SQLiteException).printStackTrace()
            1140979030 -> (target as SQLiteDatabase).close()
            1140979031 -> return (target as Context).deleteDatabase(args[0] as String?)
            1140979032 -> return (target as SQLiteDatabase).query(args[0] as String?, args[1] as Array<String>?, args[2] as String?, args[3] as Array<String>?, args[4] as String?, args[5] as String?, args[6] as String?)
            1140979033 -> return (target as Cursor).getCount()
            1140979034 -> return (target as Cursor).moveToFirst()
            1140979035 -> return (args[0] as Long).toString()
            1140979036 -> return (args[0] as Class<*>).kotlin
            1140979037 -> return (target as SharedSQLiteStatement).acquire()
            1140979038 -> (target as SharedSQLiteStatement).release(args[0] as SupportSQLiteStatement)
            1140979039 -> return (target as Timber.Forest).tag(args[0] as String)
            1140979040 -> (target as Timber.Tree).d(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979041 -> (target as Timber.Tree).e(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979042 -> (target as Timber.Tree).i(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979043 -> (target as Timber.Tree).w(args[0] as String?, *(args[1] as Array<out Any?>))
            1140979044 -> PushLog.d(args[0] as String?, args[1] as String?)
            1140979045 -> (target as NotificationChannel).setSound(args[0] as Uri?, args[1] as AudioAttributes?)
            1140979046 -> return NotificationManagerCompat.from(args[0] as Context)
            1140979047 -> (target as NotificationManagerCompat).createNotificationChannel(args[0] as NotificationChannel)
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
            1140979058 -> return (args[0] as LifecycleOwner).lifecycleScope
            1140979059 -> return (args[0] as Flow<Any?>).catch(args[1] as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            1140979060 -> return (target as RemoteMessage).getFrom()
            1140979061 -> (target as RoomDatabase.Callback).onDestructiveMigration(args[0] as SupportSQLiteDatabase)
            1140979062 -> (target as RoomDatabase.Callback).onCreate(args[0] as SupportSQLiteDatabase)
            1140979063 -> (target as RoomDatabase.Callback).onOpen(args[0] as SupportSQLiteDatabase)
            1140979064 -> DBUtil.dropFtsSyncTriggers(args[0] as SupportSQLiteDatabase)
            1140979065 -> return TableInfo.read(args[0] as SupportSQLiteDatabase, args[1] as String)
            1140979066 -> return (target as TableInfo).equals(args[0])
            1140979067 -> return (target as StringBuilder).append(args[0])
            1140979068 -> return (target as Calendar).getTime()
            1140979069 -> return (target as SharedPreferences.Editor).putString(args[0] as String?, args[1] as String?)
            1140979070 -> return (target as SharedPreferences.Editor).putBoolean(args[0] as String?, args[1] as Boolean)
            else -> return null
        }
        return null
    }

    /** Always returns null. */
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeFallback(target: Any?, methodCode: Int, args: Array<Any?>): Any? {
        return null
    }

    // Values decoded once when the class is initialized
    @JvmField val DECODED_INT_1: Int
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
    @JvmField val DECODED_INT_200: Int

    init { 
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
        DECODED_INT_200 = StringDecoder.decodeDataThreeKeys(byteArrayOf(), -738989106, -1255777697, 739089110, false).toInt()
    }
}
