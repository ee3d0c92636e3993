/*
 * Builds a second Retrofit proxy for the scraping endpoints, where each method receives its URL at
 * call time through @Url instead of a fixed path. initScrapingRetrofit sets up an OkHttp client
 * with a SharedPreferences-backed persistent cookie jar and an interceptor that adds browser-like
 * Accept, Connection and User-Agent headers, then stores the proxy in server. getInstance returns
 * one lazily created shared manager, so initScrapingRetrofit must be called before server is read.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ScrapingRetrofitManager {

    /**
     * Every method returns the raw ResponseBody. The file_name argument is resolved by Retrofit
     * against API_URL, so a relative path is appended to the base while an absolute URL replaces
     * it entirely. Most methods also take a per-call header map; nhis_download_captcha_image_url
     * sends only the interceptor's headers.
     */
    public interface RetrofitInterface {
        @POST()
        Call<ResponseBody> nhis_captcha_enter_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                                    @Body RequestBody params);

        @GET()
        Call<ResponseBody> nhis_captcha_param_info(@Url String file_name, @HeaderMap Map<String, String> headers);

        @GET()
        Call<ResponseBody> nhis_download_captcha_image_url(@Url String file_name);

        @POST()
        Call<ResponseBody> nhis_login_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                           @Body RequestBody params);

        @POST()
        Call<ResponseBody> nhis_register_personal_sign_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                                     @Body RequestBody params);

        @GET()
        Call<ResponseBody> nhis_user_list_info(@Url String file_name, @HeaderMap Map<String, String> headers);

        @POST()
        Call<ResponseBody> nhis_hospital_visit_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                                            @Body RequestBody params);


        @GET()
        Call<ResponseBody> nhis_examine_info(@Url String file_name, @HeaderMap Map<String, String> headers);

        @POST()
        Call<ResponseBody> hira_login_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                           @Body RequestBody params);

        @POST()
        Call<ResponseBody> hira_init_info(@Url String file_name, @HeaderMap Map<String, String> headers);

        @POST()
        Call<ResponseBody> hira_medicine_history_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                                      @Body RequestBody params);

        @POST()
        Call<ResponseBody> hira_medicine_detail_info(@Url String file_name, @HeaderMap Map<String, String> headers,
                                                      @Body RequestBody params);
    }

    /**
     * Evaluated at construction, so it follows the api_url value current when getInstance first
     * creates the manager.
     */
    String API_URL = GhcHealthDataService.api_url;

    public RetrofitInterface server = null;

    public void initScrapingRetrofit(Context context) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create());

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("Accept", "*/*")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.116 Safari/537.36")
                        .build();
                return chain.proceed(request);
            }
        };

        // Cookies from responses are stored in SharedPreferences and replayed on later requests,
        // which keeps the scraped site's session across calls and across app restarts.
        CookieJar cookieJar =  new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        // Unlike ScrapingRetrofitClient, no timeouts are set here, so OkHttp's default timeouts
        // apply.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.interceptors().add(interceptor);
        client.cookieJar(cookieJar);
        retrofitBuilder.client(client.build());

        Retrofit retrofit = retrofitBuilder.build();
        // Replaces any earlier proxy, so callers that saved the old server keep using the previous
        // client and its cookie jar.
        this.server = retrofit.create(RetrofitInterface.class);
    }

    private static ScrapingRetrofitManager scrapingRetrofitManager = null;

    public static ScrapingRetrofitManager getInstance() {
        if (scrapingRetrofitManager == null) {
            scrapingRetrofitManager = new ScrapingRetrofitManager();
        }
        return scrapingRetrofitManager;
    }
}
