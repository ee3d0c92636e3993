/*
 * Supplies a Retrofit client for the scraping calls. It uses a persistent cookie jar, 180-second
 * connect, read and write timeouts, and an interceptor that adds browser-like Accept, Connection
 * and User-Agent headers. getApiService builds the client once and caches it in the static
 * retrofit field. initClient clears that cache, so the next getApiService call rebuilds the client
 * with the Context it is given.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ScrapingRetrofitClient {

    /**
     * Shared by all callers; getClient overwrites it on every call, not only when it is null.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient(Context mContext) {
        Interceptor interceptor = chain -> {
            Request newRequest = chain.request().newBuilder()
                    .addHeader("Accept", "*/*")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.116 Safari/537.36")
                    .build();
            return chain.proceed(newRequest);
        };

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Cookies are persisted in SharedPreferences through the Context, so sessions set by
        // earlier responses survive client rebuilds and app restarts.
        CookieJar cookieJar =  new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));
        client.connectTimeout(180, TimeUnit.SECONDS);
        client.readTimeout(180, TimeUnit.SECONDS);
        client.writeTimeout(180, TimeUnit.SECONDS);
        client.cookieJar(cookieJar).build();

        client.interceptors().add(interceptor);

        retrofit =  new Retrofit.Builder()
                .baseUrl(GhcHealthDataService.api_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        return retrofit;
    }

    public static void initClient(){
        retrofit = null;
    }

    /**
     * The Context is used only on the call that builds the client; while a cached client exists it
     * is ignored.
     */
    public static ApiInterface getApiService(Context mContext) {
        if(retrofit == null) {
            retrofit = getClient(mContext);
        }
        return retrofit.create(ApiInterface.class);
    }
}
