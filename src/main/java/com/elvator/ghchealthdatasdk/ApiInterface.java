/*
 * Retrofit calls of the partner API; each returns the raw response body, so callers check the HTTP
 * status and parse the JSON themselves, as CertAuth.call does for secure_session_set.
 */
package com.elvator.ghchealthdatasdk;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/** The partner API under GhcHealthDataService.api_url. */
public interface ApiInterface {

    @POST("secure_session_set")
    Call<ResponseBody> secure_session_set(@Body RequestBody params);

    @POST("user_terms_get_list")
    Call<ResponseBody> user_terms_get_list(@Body RequestBody params);

    @POST("user_delete")
    Call<ResponseBody> user_delete(@Body RequestBody params);

    /**
     * Each file goes as its own part, and every map entry becomes a form part named by its key.
     */
    @Multipart
    @POST("user_health_examine_submit")
    Call<ResponseBody> user_health_examine_submit(@Part ArrayList<MultipartBody.Part> files,
                                                  @PartMap Map<String, RequestBody> params);
}
