/*
 * Dagger module that wires the networking layer. One singleton OkHttp client with body-level
 * logging is shared by two Retrofit instances, which are told apart only by qualifier annotations.
 * One Retrofit targets the Asleep SDK's default base URL and the other targets a URL built by
 * TheHealthApplication. Each API interface is created from its matching Retrofit.
 */
package unnamed

import ai.asleep.asleepsdk.Asleep
import android.content.Context

import com.galrira.android.app.thehealth.TheHealthApplication
import com.galrira.android.app.thehealth.api.AsleepApi
import com.galrira.android.app.thehealth.api.TheHealthApi
import com.galrira.android.app.thehealth.service.SleepRecordViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {

        // The interceptor logs full request and response bodies, and every call through either
        // Retrofit instance goes through this one client.
        return HttpLoggingInterceptor.Level.BODY.let { level ->
            HttpLoggingInterceptor().setLevel(level).let { interceptor ->
                OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build()
            }
        }

    }

    @RetrofitQualifier
    @Singleton
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {

        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. The trailing "/"
        // is appended because Retrofit rejects base URLs that do not end in a slash.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build().let { moshi ->
                Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .client(client)
                    .baseUrl(Asleep.DEFAULT_BASE_URL + "/")
                    .build()
            }

    }

    @ApplicationQualifier
    @Singleton
    @Provides
    fun provideRetrofitForApp(client: OkHttpClient): Retrofit {

        // Uses the same converter setup as the Asleep instance, but the base URL is built by
        // buildServerUrlAlt from a decoded argument.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build().let { moshi ->
                Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .client(client)
                    .baseUrl(TheHealthApplication.buildServerUrlAlt(StringDecoder.decode(1132375620, byteArrayOf(), -678326134, false)))
                    .build()
            }

    }

    @Provides
    fun provideSleepRecordViewModel(@ApplicationContext context: Context, repository: HealthEntryRepository): SleepRecordViewModel {

        return SleepRecordViewModel(context, repository)
    }

    /**
     * Takes the application-qualified Retrofit, so TheHealthApi calls go to the app server, not
     * the Asleep URL.
     */
    @Singleton
    @Provides
    fun provideTheHealthApi(@ApplicationQualifier retrofit: Retrofit): TheHealthApi {

        return retrofit.create(TheHealthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAsleepApi(@RetrofitQualifier retrofit: Retrofit): AsleepApi {

        return retrofit.create(AsleepApi::class.java)
    }

    /**
     * Without these qualifiers, Dagger would see two unqualified Retrofit bindings and fail to
     * build the graph.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class RetrofitQualifier()

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ApplicationQualifier()
}
