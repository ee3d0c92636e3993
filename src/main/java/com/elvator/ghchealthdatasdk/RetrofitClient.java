/*
 * Builds and caches the Retrofit instance used for every API call, pointed at
 * GhcHealthDataService.api_url. An OkHttp interceptor adds platform headers to each request and
 * sets per-call timeouts in minutes from optional request headers.
 */
package com.elvator.ghchealthdatasdk;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {

        // Timeout headers are read as whole minutes, defaulting to 3; a READ-TIME-OUT value of 1
        // gives a one-minute read timeout, and a non-numeric value makes parseInt throw.
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            String readTimeoutHeaderValue = request.header("READ-TIME-OUT");
            String writeTimeoutHeaderValue = request.header("WRITE-TIME-OUT");
            String connectTimeoutHeaderValue = request.header("CONNECT-TIME-OUT");
            int readTimeoutValue = readTimeoutHeaderValue == null ? 3 : Integer.parseInt(readTimeoutHeaderValue);
            int writeTimeoutValue = writeTimeoutHeaderValue == null ? 3 : Integer.parseInt(writeTimeoutHeaderValue);
            int connectTimeoutValue = connectTimeoutHeaderValue == null ? 3 : Integer.parseInt(connectTimeoutHeaderValue);

            //새로운 요청
            Request request2 = request.newBuilder()
                    .addHeader("PLATFORM-TYPE", "Mobile")
                    .addHeader("OS-TYPE","ANDROID")
                    .build();
            // The timeouts apply to this chain only, so each request can set its own.
            return chain.withReadTimeout(readTimeoutValue, TimeUnit.MINUTES)
                    .withWriteTimeout(writeTimeoutValue, TimeUnit.MINUTES)
                    .withConnectTimeout(connectTimeoutValue, TimeUnit.MINUTES)
                    .proceed(request2);
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.interceptors().add(interceptor);

        // getClient always builds a new instance, overwrites the cached one and reads api_url at
        // this moment.
        retrofit = new Retrofit.Builder()
                .baseUrl(GhcHealthDataService.api_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit;
    }

    public static ApiInterface getApiService() {
        // Built once here; later changes to api_url do not reach the cached client.
        if (retrofit == null) {
            retrofit = getClient();
        }
        // create returns a new service proxy on each call, all sharing the same client.
        return retrofit.create(ApiInterface.class);
    }
}
