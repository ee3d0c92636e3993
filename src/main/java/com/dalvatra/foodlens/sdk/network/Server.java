/*
 * Wraps a Retrofit client for the FoodLens HTTP API, taking its base URL, context and credentials
 * from a ServerInfoProvider. When both user id and password are non-null, an OkHttp interceptor
 * stamps every request with Basic auth plus app, device and version headers. Each of the four
 * public calls starts a short thread that builds the request parts and enqueues the call, so
 * results reach the Retrofit Callback asynchronously. If building the request throws, the
 * exception is only printed and the callback never runs.
 */
package com.dalvatra.foodlens.sdk.network;

import android.content.Context;
import android.util.Base64;

import com.dalvatra.foodlens.sdk.BuildConfig;
import com.dalvatra.foodlens.sdk.network.model.FoodSearchResult;
import com.dalvatra.foodlens.sdk.network.model.rawtype.MultiPredict;
import com.dalvatra.foodlens.sdk.network.model.rawtype.Predict;
import com.dalvatra.foodlens.sdk.network.model.rawtype.RawNutrition;
import com.dalvatra.foodlens.sdk.ui.network.provider.ServerInfoProvider;
import com.dalvatra.foodlens.sdk.ui.util.FoodLensUUID;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class Server {
    public static final String CONTENT_TYPE = "image/jpeg";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Shared by every createService call; each call with credentials appends two more interceptors
     * to this same builder, so a second call would stack them.
     */
    private OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    /**
     * Carries the base URL and a Gson converter from the constructor; createService adds the
     * client to it.
     */
    private Retrofit.Builder builder;

    /**
     * Sent as "v2" in the ApiVersion header and quoted in the User-agent.
     */
    private String apiVersion = "2";
    private String sdkVersion = BuildConfig.FOODLENS_SDK_VERSION;

    private FoodLensAPI foodLensApi;
    private Context context;

    public Server(ServerInfoProvider provider) {
        builder = new Retrofit.Builder()
                .baseUrl(provider.getUrl())
                .addConverterFactory(GsonConverterFactory.create());

        // The interceptor reads this field at request time for the package name and the device
        // UUID.
        context = provider.getContext();
        // This is the only API instance the call methods use, built with the provider's
        // credentials and tokens.
        foodLensApi = createService(FoodLensAPI.class, provider.getUserId(), provider.getUserPassword(), provider.getAppToken(), provider.getCompanyToken());

    }

    /**
     * Returns a Retrofit proxy for the given interface. If username or password is null, no
     * interceptors are added and requests carry none of the custom headers; null tokens alone
     * still allow them.
     */
    public <S> S createService(Class<S> serviceClass, String username, String password, String apptoken, String companytoken) {
        if (username != null && password != null) {
            // Example: user "a" and password "b" give the bytes of "a:b", which encode to Base64
            // "YTpi" and the header "Basic YTpi". NO_WRAP keeps a newline out of the header value.
            String basic = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);

            //로그 생성
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // At level NONE this interceptor sits in the chain but logs nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient.addInterceptor(logging);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // header() replaces any header of the same name. Null tokens become empty
                    // strings because OkHttp rejects null header values. The method and body are
                    // copied unchanged from the original request.
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Authorization", basic)
                            .header("AppToken", apptoken == null ? "" : apptoken)
                            .header("CompanyToken", companytoken == null ? "" : companytoken)
                            .header("ApiVersion", "v" + apiVersion)
                            .header("AppVersion", sdkVersion)
                            .header("AppPackage", context.getPackageName())
                            .header("AppDevice", "android")
                            .header("AppDeviceId", FoodLensUUID.INSTANCE.getUUID(context))
                            .header("Accept", "application/json")
                            .header("User-agent", "FoodLens SDK " + sdkVersion + ", Dalvatra HTTP Version " + apiVersion)
                            .method(original.method(), original.body());

                    Request request = requestBuilder.build();

                    return chain.proceed(request);
                }
            });
        }

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Sends locale and filename as text parts plus the image as a part named "file"; the thread
     * ends as soon as enqueue hands the call to OkHttp's dispatcher.
     */
    public void predict(final byte[] imgData, final String locale, final String filename, final Callback<Predict> callback) {
        Thread t = new Thread() {
            public void run() {
                try {
                    Call<Predict> call = foodLensApi.predict(createPartFromString(locale), createPartFromString(filename), getBody(imgData));
                    call.enqueue(callback);
                } catch (Exception e) {
                    // Failures here are only logged, so the callback gets neither a response nor a
                    // failure.
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * locale goes as a raw text part, as predict sends its parts.
     */
    public void multiPredict(final byte[] imgData, final String locale, final Callback<MultiPredict> callback) {
        Thread t = new Thread() {
            public void run() {
                try {
                    // Arguments follow the interface order, file first and then locale, which is
                    // the reverse of predict.
                    Call<MultiPredict> call = foodLensApi.multiPredict(getBody(imgData), createPartFromString(locale));
                    call.enqueue(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Calls foodinfo/autocomplement with the keyword as the "key" query parameter, which Retrofit
     * URL-encodes.
     */
    public void searchFoodbyName(final String keyword, final Callback<FoodSearchResult> callback) {
        Thread t = new Thread() {
            public void run() {
                try {
                    Call<FoodSearchResult> call = foodLensApi.searchFoodbyName(keyword);
                    call.enqueue(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Puts the numeric id into the path, so id 42 requests foodinfo/42.
     */
    public void foodinfo(final int foodid, final Callback<RawNutrition> callback) {
        Thread t = new Thread() {
            public void run() {
                try {
                    Call<RawNutrition> call = foodLensApi.foodInfo(foodid);
                    call.enqueue(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Returns null for null data; otherwise wraps the bytes as image/jpeg under the fixed part
     * name "file" and the filename "foodimg.jpg".
     */
    private MultipartBody.Part getBody(byte[] data) {
        if (data == null) {
            return null;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse(CONTENT_TYPE), data);
        return MultipartBody.Part.createFormData("file", "foodimg.jpg", requestFile);
    }

    /**
     * Path-based variant: returns null when no file exists at the path, and uses the file's own
     * name instead of the fixed one.
     */
    private MultipartBody.Part getBody(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), file);
        return MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    }

    /**
     * Text parts are labeled multipart/form-data, and since that media type names no charset,
     * OkHttp encodes the string as UTF-8.
     */
    private RequestBody createPartFromString(String string) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), string);
    }

    /**
     * Endpoint paths are relative to the provider's base URL, and Gson parses each response into
     * the declared type.
     */
    public interface FoodLensAPI {

        @Multipart
        @POST("predict")
        Call<Predict> predict(@Part("locale") RequestBody description, @Part("filename") RequestBody filename,
                              @Part MultipartBody.Part file);

        @Multipart
        @POST("predict/multi")
        Call<MultiPredict> multiPredict(@Part MultipartBody.Part file,
                                        @Part("locale") RequestBody locale);

        @GET("foodinfo/autocomplement")
        Call<FoodSearchResult> searchFoodbyName(@Query("key") String key);

        @GET("foodinfo/{foodid}")
        Call<RawNutrition> foodInfo(@Path("foodid") int foodid);
    }
}
