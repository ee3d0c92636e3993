/*
 * Sets up a Retrofit client for a food recognition and nutrition REST service and exposes it as
 * api. The constructor, or a ServerInfoProvider, supplies the base URL, credentials and tokens.
 * init creates the Retrofit builder, then createService configures the shared OkHttp builder with
 * timeouts and an interceptor that stamps auth and device headers on every request. Companion
 * helpers turn image bytes, image files and strings into multipart parts for the predict calls.
 */
package com.dalvatra.foodlens.sdk.ui.network

import android.content.Context
import android.util.Base64

import com.dalvatra.foodlens.sdk.ui.network.models.MultiPredict
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.models.Predict
import com.dalvatra.foodlens.sdk.ui.network.models.SearchList
import com.dalvatra.foodlens.sdk.ui.network.models.log.LogList
import com.dalvatra.foodlens.sdk.ui.network.provider.ServerInfoProvider
import com.dalvatra.foodlens.sdk.ui.util.FoodLensUUID

import java.io.File
import java.security.InvalidParameterException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

class FoodLensServer @JvmOverloads constructor(
    private val context: Context,
    url: String = "",
    username: String,
    password: String,
    appToken: String?,
    companyToken: String?,
    var timeout: Long = -1
) {
    /**
     * Kept as a builder rather than a built client, so createService can add interceptors and
     * timeouts before building it.
     */
    val httpClient = OkHttpClient.Builder()
    private val builder: Retrofit.Builder
    val api: Api
    /**
     * Declared before init, so both values are already assigned when init calls createService.
     */
    private val apiVersion = "2"
    private val sdkVersion = "2.6.3"

    /**
     * When provider is null, each of the five arguments reads from a newly built
     * ServerInfoProvider(context).
     */
    constructor(context: Context, provider: ServerInfoProvider?, timeout: Long = -1) : this(
        context,
        getProvider(context, provider).url,
        getProvider(context, provider).userId,
        getProvider(context, provider).userPassword,
        getProvider(context, provider).appToken,
        getProvider(context, provider).companyToken,
        timeout
    )

    interface Api {

        @GET("foodinfo/{foodid}")
        fun foodInfo(@Path("foodid") foodId: Int): Call<Nutrition>

        @Multipart
        @POST("predict/multi")
        fun multiPredict(
            @Part fileImage: MultipartBody.Part,
            @Part("locale") locale: RequestBody,
            @Part("isStore") isStore: Boolean = true
        ): Call<MultiPredict>

        @Multipart
        @POST("predict")
        fun predict(
            @Part("locale") locale: RequestBody,
            @Part("filename") filename: RequestBody,
            @Part fileImage: MultipartBody.Part,
            @Part("isStore") isStore:Boolean = true
        ): Call<Predict>

        // Retrofit leaves the key parameter out of the URL when name is null.
        @GET("foodinfo/autocomplement")
        fun searchFoodbyName(@Query("key")name: String?): Call<SearchList>

        // The leading slash makes Retrofit resolve this against the host root, ignoring any path
        // in the base URL, unlike the relative paths above.
        @POST("/logs/prediction")
        fun logsPrediction(@Body logList: LogList): Call<Void>

    }

    fun <S> createService(
        serviceClass: Class<S>,
        username: String?,
        password: String?,
        appToken: String?,
        companyToken: String?
    ): S {
        if (username != null && password != null) {
            // HTTP Basic credentials: "username:password" is Base64-encoded with NO_WRAP so no
            // line break ends up inside the header value.
            val authToken = "Basic " + Base64.encodeToString(
                (username + ":" + password).toByteArray(),
                Base64.NO_WRAP
            )
            httpClient.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            )
            // A timeout above -1 is used in milliseconds for connect, read and write alike, where
            // 0 means no limit in OkHttp. Otherwise connect gets 5000 ms and read and write get
            // 20000 ms each.
            if (timeout > -1) httpClient.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS) else httpClient.connectTimeout(
                CONNECTION_TIME_OUT,
                TimeUnit.MILLISECONDS
            ).readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
            // Runs on every request. header() replaces any header of the same name, null tokens
            // are sent as empty strings, and the method and body are copied unchanged.
            httpClient.addInterceptor { chain ->
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("Authorization", authToken)
                    .header("AppToken", appToken ?: "")
                    .header("CompanyToken", companyToken ?: "")
                    .header("ApiVersion", "v$apiVersion")
                    .header("AppVersion", sdkVersion)
                    .header("AppPackage", context.packageName)
                    .header("AppDevice", "android")
                    .header("AppDeviceId", FoodLensUUID.getUUID(context))
                    .header("Accept", "application/json")
                    .header(
                        "User-agent",
                        "FoodLens SDK $sdkVersion, Dalvatra HTTP Version $apiVersion"
                    )
                    .method(original.method, original.body)
                val request = requestBuilder.build()
                chain.proceed(request)
            }
        }
        // Relies on builder already holding the base URL, which is why init assigns builder before
        // calling this.
        val retrofit = builder
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(serviceClass)
    }

    companion object {
        private const val CONNECTION_TIME_OUT: Long = 5000
        private const val READ_TIME_OUT: Long = 20000
        private const val WRITE_TIME_OUT: Long = 20000
        val MULTIPART_FORM_DATA = "multipart/form-data"
        val CONTENT_TYPE = "image/jpeg"

        /**
         * Null bytes give null. Otherwise the part is named "file", gets a fixed file name, and is
         * declared as JPEG whatever the bytes hold.
         */
        fun getBody(imgData: ByteArray?): MultipartBody.Part? {
            if (imgData == null) return null
            val requestFile = RequestBody.create(
                CONTENT_TYPE.toMediaTypeOrNull(),
                imgData
            )
            return MultipartBody.Part.createFormData("file", "foodimg.jpg", requestFile)
        }

        /**
         * Returns null when nothing exists at path; otherwise the part uses the file's own name as
         * its file name.
         */
        fun getBody(path: String): MultipartBody.Part? {
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            val requeBody = RequestBody.create(CONTENT_TYPE.toMediaTypeOrNull(), file)
            return MultipartBody.Part.createFormData("file", file.name, requeBody)
        }

        fun createPartFromString(descriptionString: String): RequestBody {
            return RequestBody.create(MULTIPART_FORM_DATA.toMediaTypeOrNull(), descriptionString)
        }

        /**
         * Builds a default provider from the context when none is passed.
         */
        private fun getProvider(context: Context, provider: ServerInfoProvider?): ServerInfoProvider {
            return provider ?: ServerInfoProvider(context)
        }
    }

    init {
        builder = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
        // The checks below run after api is built; if any fails, construction aborts with
        // InvalidParameterException.
        api = createService(Api::class.java, username, password, appToken, companyToken)
        if (username.isEmpty()) throw InvalidParameterException("User name is empty!!")
        if (password.isEmpty()) throw InvalidParameterException("User password is empty!!")
        if (companyToken == null || companyToken.isEmpty()) throw InvalidParameterException("User company token is empty!!")
    }
}
