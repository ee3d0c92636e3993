/*
 * Builds the Retrofit client for the partner API. initRetrofit adds an OkHttp interceptor that
 * stamps every request with the partner key, the platform and OS labels, and the caller's secret
 * key, IV and session ID, then stores the generated RetrofitInterface proxy in server. getInstance
 * hands out one shared, lazily created manager, so initRetrofit must run on it before server is
 * used. Calling initRetrofit again replaces server with a proxy bound to the new credentials.
 */
package com.elvator.ghchealthdatasdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class RetrofitManager {

    /**
     * Each endpoint is a POST resolved against API_URL and returns the raw ResponseBody, so
     * callers parse the JSON themselves; only the examine submission is multipart and takes extra
     * headers per call.
     */
    public interface RetrofitInterface {

        @POST("sign_up")
        Call<ResponseBody> sign_up(@Body RequestBody params);

        @POST("nhis_captcha_get")
        Call<ResponseBody> nhis_captcha_get(@Body RequestBody params);

        @POST("user_terms_get_list")
        Call<ResponseBody> user_terms_get_list(@Body RequestBody params);

        @POST("secure_session_set")
        Call<ResponseBody> secure_session_set(@Body RequestBody params);

        @POST("update_health_data_client_start")
        Call<ResponseBody> update_health_data_client_start(@Body RequestBody params);

        @POST("update_health_data_client_finish")
        Call<ResponseBody> update_health_data_client_finish(@Body RequestBody params);

        @Multipart
        @POST("user_health_examine_submit")
        Call<ResponseBody> user_health_examine_submit(@HeaderMap Map<String, String> headers,
                                                       @Part ArrayList<MultipartBody.Part> params);
    }

    /**
     * Instance field initializers run at construction, so this holds the api_url value current
     * when getInstance first creates the manager, and later changes to it are not seen.
     */
    String API_URL = GhcHealthDataService.api_url;

    /**
     * Null until initRetrofit runs on this instance.
     */
    public RetrofitInterface server = null;

    public void initRetrofit(String partner_key, String secret_key, String secret_iv, String session_id) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create());

        // The header values are captured from initRetrofit's arguments and stay fixed for every
        // call made through this proxy. addHeader appends rather than replaces, so a request that
        // already carries one of these names ends up with both values.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("PARTNER-KEY", partner_key)
                        .addHeader("PLATFORM-TYPE", "Mobile")
                        .addHeader("OS-TYPE", "ANDROID")
                        .addHeader("SECRET-KEY", secret_key)
                        .addHeader("SECRET-IV", secret_iv)
                        .addHeader("SESSION-ID", session_id)
                        .build();
                return chain.proceed(request);
            }
        };

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.interceptors().add(interceptor);
        retrofitBuilder.client(client.build());

        Retrofit retrofit = retrofitBuilder.build();
        this.server = retrofit.create(RetrofitInterface.class);
    }

    private static RetrofitManager retrofitManager = null;

    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }
}
