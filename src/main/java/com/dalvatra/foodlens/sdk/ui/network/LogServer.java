/*
 * Builds a Retrofit client that posts user log lists as JSON to a server whose base URL comes from
 * string resources. The constructor prepares the Retrofit builder first, then calls createService.
 * createService adds authentication and header interceptors to the shared OkHttp builder and binds
 * the UserService interface. loggingUserAction then sends batches asynchronously through that
 * service.
 */
package com.dalvatra.foodlens.sdk.ui.network;

import android.content.Context;
import android.util.Base64;

import com.dalvatra.foodlens.sdk.R;
import com.dalvatra.foodlens.sdk.ui.network.models.UserLogList;
import com.dalvatra.foodlens.sdk.ui.network.provider.AccessDefaultInfoProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class LogServer {
    public interface UserService {
        /**
         * The leading slash makes Retrofit resolve this from the host root, dropping any path in
         * the base URL. With the starting userId of -1, the request goes to /-1/log.
         */
        @POST("/{userId}/log")
        Call<Void> loggingUserAction(@Path("userId") int userId, @Body UserLogList data);
    }

    private Retrofit.Builder builder;
    private LogServer.UserService userService;
    /**
     * Shared by every createService call, so each call adds its interceptors again on top of
     * earlier ones.
     */
    private OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private int userId = -1;

    public LogServer(Context context) {

        builder =
                new Retrofit.Builder()
                        .baseUrl(context.getResources().getString(R.string.foodlens_log_server_address))
                        .addConverterFactory(GsonConverterFactory.create());

        this.userService =
                createService(
                        LogServer.UserService.class,
                        context.getResources().getString(R.string.foodlens_api_id),
                        context.getResources().getString(R.string.foodlens_api_pw),
                        AccessDefaultInfoProvider.INSTANCE.getCompanyToken(context)
                );
    }

    public <S> S createService(
            Class<S> serviceClass, final String username, final String password, final String companyToken) {
        // If either credential is null, no interceptors are added and requests go out without the
        // Authorization, Accept or AccessToken headers.
        if (username != null && password != null) {
            // NO_WRAP keeps the encoding on one line, as a header value needs. For example,
            // username a and password b give "Basic YTpi".
            final String authToken = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);

            // set logging
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // At level NONE this interceptor records nothing.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient.addInterceptor(interceptor);

            httpClient.addInterceptor(
                    new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();

                            // Request customization: add request headers
                            Request.Builder requestBuilder =
                                    original
                                            .newBuilder()
                                            .header("Authorization", authToken)
                                            .header("Accept", "application/json")
                                            .header("AccessToken", companyToken)
                                            .method(original.method(), original.body());

                            Request request = requestBuilder.build();
                            return chain.proceed(request);
                        }
                    }
            );
        }

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(serviceClass);
    }

    public void loggingUserAction(UserLogList data, Callback<Void> callback) {
        try {
            // enqueue returns at once and delivers the response or network failure to the
            // callback. The catch only covers exceptions thrown while building or queueing the
            // call.
            Call<Void> call = userService.loggingUserAction(userId, data);
            call.enqueue(callback);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
