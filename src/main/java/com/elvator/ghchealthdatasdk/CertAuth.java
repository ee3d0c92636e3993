/*
 * Builds the user's sign-up JSON on the caller's thread, then runs one blocking network exchange
 * on a new thread, so the listener hears success or failure from that thread. The static exchange
 * is shared with SimpleAuth, which hands it a request of its own. Inside it, call turns each
 * Retrofit response into a reply object or a reported failure, and the RetrofitManager singleton
 * is set up with the new session's values before sign_up goes through it.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Health grade with certificate authentication: the user's data goes to sign_up inside a secure
 * session (fresh partner certificate from KeyGen, secure_session_set, then the session headers of
 * RetrofitManager with an AES payload whose key and IV are RSA-wrapped to the server's key); the
 * reply's payload, decrypted with the partner key, is the grade. Failure codes as GetTermsList:
 * 100 local, 101 non-2xx, 103 transport, 1000 + error_code refused.
 */
public class CertAuth {
    /**
     * Created lazily under the class lock by getInstance; the object keeps no fields, so one
     * instance serves every call.
     */
    private static CertAuth instance;

    public static synchronized CertAuth getInstance() {
        if (instance == null) instance = new CertAuth();
        return instance;
    }

    public void getHealthGradeWithCertAuth(Context context, String partner_key, String partner_user_id, String user_name,
                                           String user_mobile, int gender, String jumin1, String jumin2, String cert_content,
                                           String cert_key, String cert_password, String date_birth, int telecom, int smoking,
                                           int medical, GhcHealthDataService.GhcGetHealthGradeCallback listener) {
        // Passes null CI and DI, which JSONObject.put then leaves out of the request entirely.
        getHealthGradeWithCertAuthMemberJoin(context, partner_key, partner_user_id, user_name, user_mobile, gender, jumin1, jumin2,
                cert_content, cert_key, cert_password, date_birth, null, null, telecom, smoking, medical, listener);
    }

    public void getHealthGradeWithCertAuthMemberJoin(Context context, String partner_key, String partner_user_id, String user_name,
                                                     String user_mobile, int gender, String jumin1, String jumin2, String cert_content,
                                                     String cert_key, String cert_password, String date_birth, String user_ci,
                                                     String user_di, int telecom, int smoking, int medical,
                                                     GhcHealthDataService.GhcGetHealthGradeCallback listener) {
        // Every field, certificate password included, goes into this one object, which is later
        // encrypted as a whole; auth_mode cert marks it as SimpleAuth marks its own as simple.
        JSONObject data = new JSONObject();
        try {
            data.put("partner_user_id", partner_user_id).put("user_name", user_name).put("user_mobile", user_mobile)
                    .put("gender", gender).put("jumin1", jumin1).put("jumin2", jumin2).put("cert_content", cert_content)
                    .put("cert_key", cert_key).put("cert_password", cert_password).put("date_birth", date_birth)
                    .put("user_ci", user_ci).put("user_di", user_di).put("telecom", telecom)
                    .put("smoking_type", smoking).put("medical_treatment", medical).put("auth_mode", "cert");
        } catch (JSONException e) {
            // Reported on the caller's thread, before any thread starts.
            listener.onResponse(100);
            return;
        }
        // exchange blocks on network I/O, so it runs on a new thread, and the listener is called
        // from that thread rather than the caller's.
        new Thread(() -> exchange(partner_key, data, listener)).start();
    }

    /** One sign_up exchange in a fresh secure session; runs on the caller's thread. */
    static void exchange(String partner_key, JSONObject data, GhcHealthDataService.GhcGetHealthGradeCallback listener) {
        // Any exception below, from crypto, key parsing or a missing JSON field, ends as code 100;
        // call has already reported non-2xx, transport and refused replies itself.
        try {
            // This KeyGen must stay in use to the end: the reply's key and IV are wrapped to the
            // certificate it produces here.
            KeyGen keyGen = new KeyGen();
            String certificate = keyGen.generateKey();
            JSONObject sessionRequest = new JSONObject().put("partner_key", partner_key).put("partner_public_key", certificate);
            JSONObject session = call(RetrofitClient.getApiService().secure_session_set(json(sessionRequest)), listener);
            // null means call has already told the listener the failure, so the exchange just
            // stops.
            if (session == null) return;

            // A 32-byte key selects AES-256, and CBC needs a 16-byte IV; both are fresh for each
            // exchange.
            byte[] key = new byte[32];
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(key);
            new SecureRandom().nextBytes(iv);
            java.security.PublicKey serverKey = EncryptManager.getRSAPublicKey(session.getString("ghc_public_key"));
            // The key and IV travel RSA-encrypted to the server's key, as single-line base64, the
            // same form as the reply's secret_key and secret_iv.
            String secret_key = base64(EncryptManager.RSA_encrypt(serverKey, key));
            String secret_iv = base64(EncryptManager.RSA_encrypt(serverKey, iv));
            RetrofitManager manager = RetrofitManager.getInstance();
            // The sign_up call below goes through this manager, so it must be set up with this
            // session's id and wrapped secrets before manager.server is used.
            manager.initRetrofit(partner_key, secret_key, secret_iv, session.getString("session_id"));
            // Only the whole request JSON is encrypted; the body carries nothing but
            // encrypted_data.
            JSONObject body = new JSONObject().put("encrypted_data", base64(EncryptManager.AES_encrypt(key, iv, data.toString().getBytes())));
            JSONObject reply = call(manager.server.sign_up(json(body)), listener);
            if (reply == null) return;
            // The reply's key and IV are wrapped to the partner certificate sent with the session
            // request, so the same KeyGen's private key unwraps them; flag 0 is Base64.DEFAULT.
            byte[] replyKey = EncryptManager.RSA_decrypt(keyGen.mPrivateKey, android.util.Base64.decode(reply.getString("secret_key"), 0));
            byte[] replyIv = EncryptManager.RSA_decrypt(keyGen.mPrivateKey, android.util.Base64.decode(reply.getString("secret_iv"), 0));
            // The decrypted payload must itself be JSON, or the JSONException lands in the catch
            // as 100.
            listener.onSuccessResponse(new JSONObject(KeyGen.decrypt(replyKey, replyIv, reply.getString("encrypted_data"))));
        } catch (Exception e) {
            listener.onResponse(100);
        }
    }

    private static RequestBody json(JSONObject body) {
        // The media type names UTF-8, and the string is encoded with that charset.
        return RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    private static String base64(byte[] bytes) {
        // NO_WRAP keeps the base64 on one line, without the newline Base64.DEFAULT adds every 76
        // characters.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /** The reply of a 2xx answer with error_code 0; otherwise the listener hears the failure and null returns. */
    private static JSONObject call(Call<ResponseBody> call, GhcHealthDataService.GhcGetHealthGradeCallback listener) throws JSONException {
        retrofit2.Response<ResponseBody> response;
        String text;
        try {
            response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                listener.onResponse(101);
                return null;
            }
            // string() reads the whole body and closes it, so it can be read only once.
            text = response.body().string();
        } catch (IOException e) {
            listener.onResponse(103);
            return null;
        }
        // A body that is not JSON, or lacks error_code, throws out of call into exchange's catch,
        // giving 100 rather than 101.
        JSONObject reply = new JSONObject(text);
        int status = reply.getInt("error_code");
        if (status != 0) {
            listener.onResponse(status + 1000);
            return null;
        }
        return reply;
    }
}
