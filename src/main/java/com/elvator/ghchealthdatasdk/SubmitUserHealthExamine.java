/*
 * Submits a user's health checkup data and attached photos or a PDF to the partner API in two
 * asynchronous steps. submitUserHealthExamine stores the inputs, generates an RSA key pair with a
 * self-signed certificate, and posts the PEM through secure_session_set. On success, the returned
 * session ID and server public key drive setUserHealthExamineData, which encrypts the user fields
 * and calls user_health_examine_submit to upload everything as multipart. Results reach the stored
 * GhcCallback as onSuccessResponse with the final JSON, or onFailResponse with 100 for local or
 * parse errors, 101 for non-2xx replies, 103 for transport failures and 1000 plus the server's
 * error_code. Per-request state lives in fields of the shared instance, so a new call replaces the
 * inputs and listener used by any callbacks still pending.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import androidx.collection.ArrayMap;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitUserHealthExamine {

    private static SubmitUserHealthExamine submitUserHealthExamine = null;
    Context mContext = null;
    GhcHealthDataService.GhcCallback mListener = null;

    public static SubmitUserHealthExamine getInstance() {
        if (submitUserHealthExamine == null) {
            submitUserHealthExamine = new SubmitUserHealthExamine();
        }
        return submitUserHealthExamine;
    }

    String partner_key;
    PrivateKey mPrivateKey;
    String user_ci = "";
    String session_id;
    String ghc_public_key = "";
    String expires_at;
    int smoking_type;
    int medical_treatment;
    int content_type = 0; // 2 : PDF, otherwise photos
    ArrayList<String> arr_photos;
    File f_pdf;

    /**
     * Reused to build JSON bodies; secure_session_set clears it before filling it, so entries from
     * an earlier request are not sent again.
     */
    Map<String, Object> jsonParams = new ArrayMap<>();

    /**
     * Exceptions thrown while generating the key or queuing the first request are reported at once
     * as onFailResponse(100); later failures arrive through the Retrofit callbacks. Every path
     * ends by calling the listener, so it must be non-null.
     */
    public void submitUserHealthExamine(String partner_key, String user_ci, int smoking_type, int medical_treatment,
                                         int content_type, ArrayList<String> arr_photos, File f_pdf, GhcHealthDataService.GhcCallback listner) {
        this.mListener = listner;

        this.partner_key = partner_key;
        this.user_ci = user_ci;
        this.smoking_type = smoking_type;
        this.medical_treatment = medical_treatment;
        this.content_type = content_type;
        this.arr_photos = arr_photos;
        this.f_pdf = f_pdf;

        try {
            String public_key = generateKey();
            secure_session_set(public_key);
        } catch (Exception e) {
            mListener.onFailResponse(100);
        }
    }

    /**
     * Creates a 2048-bit RSA pair, keeps the private key in mPrivateKey, and self-signs a
     * certificate over the public key with SHA256WithRSA through Bouncy Castle. The certificate is
     * returned as PEM text for secure_session_set.
     */
    public String generateKey() throws NoSuchAlgorithmException, CertificateException, OperatorCreationException {

        // Security.addProvider does nothing and returns -1 when a provider with the same name is
        // already installed, so repeated submissions do not stack providers.
        Security.addProvider(new BouncyCastleProvider());

        // create the keys
        KeyPairGenerator kpGen = KeyPairGenerator.getInstance("RSA");
        kpGen.initialize(2048);
        KeyPair pair = kpGen.generateKeyPair();

        mPrivateKey = pair.getPrivate();

        //create a Certificate (self signed)
        X500Name dnName = new X500Name("cn=selfsigned");
        X500Name issuerDN = new X500Name("dc=ElvaTor");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        Date startDate = calendar.getTime();
        // The validity window starts now and ends two days later; for example, a certificate made
        // at noon stays valid until noon two days on.
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date endDate = calendar.getTime();
        // The serial number is the creation time in epoch milliseconds.
        BigInteger serialNum = BigInteger.valueOf(System.currentTimeMillis());
        X509v3CertificateBuilder generatedCertBuilder = new JcaX509v3CertificateBuilder(
                issuerDN, serialNum, startDate, endDate, dnName, pair.getPublic());

        ContentSigner sigGen = new JcaContentSignerBuilder("SHA256WithRSA")
                .setProvider(new BouncyCastleProvider()).build(pair.getPrivate());

        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(generatedCertBuilder.build(sigGen));
        return convertToPem(cert);
    }

    /**
     * Produces a PEM block made of a header line, the DER bytes as one unbroken Base64 line, and a
     * footer, each line ending in CRLF. Bouncy Castle's encoder inserts no line breaks.
     */
    protected String convertToPem(X509Certificate cert) throws CertificateEncodingException {
        String CERT_TITLE = "-----BEGIN CERTIFICATE-----";
        String END_CERT_TITLE = "-----END CERTIFICATE-----";
        String NEWLINE = "\r\n";
        String mCertificate = CERT_TITLE + NEWLINE;

        byte[] encoded = cert.getEncoded();
        byte[] bb = encoded;

        mCertificate += new String(Base64.encode(bb));
        mCertificate += NEWLINE + END_CERT_TITLE + NEWLINE;

        return mCertificate;
    }

    /**
     * Reverses AES/CBC/PKCS5 encryption: the message is Base64-decoded with Android's decoder,
     * decrypted with the given key and 16-byte IV, and read as UTF-8. A 16-, 24- or 32-byte key
     * selects AES-128, -192 or -256. A wrong key, IV or padding makes doFinal throw, typically
     * BadPaddingException.
     */
    public static String decrypt(byte[] secretKeyBytes, byte[] ivBytes, String message) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec skeySpec = new SecretKeySpec(secretKeyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        byte[] decodedEncryptedData = android.util.Base64.decode(message, android.util.Base64.DEFAULT);
        byte[] results = cipher.doFinal(decodedEncryptedData);

        return new String(results, "UTF-8");
    }

    /**
     * Posts the partner key and PEM certificate as JSON. On error_code 0 it stores session_id,
     * expires_at and ghc_public_key, then continues to setUserHealthExamineData inside the
     * Retrofit callback.
     */
    private void secure_session_set(String public_key) {

        jsonParams.clear();
        jsonParams.put("partner_key", partner_key);
        jsonParams.put("partner_public_key", public_key);

        JSONObject parameter = new JSONObject(jsonParams);

        RequestBody params = RequestBody.create(parameter.toString(),
                MediaType.parse("application/json; charset=utf-8"));

        RetrofitClient.getApiService().secure_session_set(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    ResponseBody mRespCode = response.body();
                    JSONObject object;

                    try {
                        object = new JSONObject(mRespCode.string());

                        int error_code = object.getInt("error_code");
                        String error_msg = object.getString("error_msg");

                        if (error_code == 0) {

                            try {
                                // The three fields are blanked first so that a failed read of a
                                // later key cannot leave a previous session's values mixed with
                                // new ones.
                                session_id = "";
                                expires_at = "";
                                ghc_public_key = "";

                                session_id = object.getString("session_id");
                                expires_at = object.getString("expires_at");
                                ghc_public_key = object.getString("ghc_public_key");

                                setUserHealthExamineData();
                            } catch (Exception e) {
                                e.printStackTrace();
                                mListener.onFailResponse(100);
                            }

                        } else {
                            // Offsetting by 1000 keeps server codes apart from the local codes
                            // 100, 101 and 103; for example, server code 5 reaches the listener as
                            // 1005.
                            error_code += 1000;
                            mListener.onFailResponse(error_code);
                        }
                    } catch (JSONException | IOException e) {
                        mListener.onFailResponse(100);
                    }
                } else {
                    mListener.onFailResponse(101);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mListener.onFailResponse(103);
            }
        });
    }

    /**
     * Encrypts user_ci, smoking_type and medical_treatment as one JSON object and hands the
     * results to user_health_examine_submit. It depends on ghc_public_key and session_id having
     * been set by secure_session_set first.
     */
    private void setUserHealthExamineData() {

        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("user_ci", user_ci);
            dataObject.put("smoking_type", smoking_type);
            dataObject.put("medical_treatment", medical_treatment);

            // A fresh 32-byte key (AES-256) and 16-byte IV are drawn for each submission, and only
            // the holder of the private key matching ghc_public_key can recover them.
            byte[] rand_key = new byte[32];
            new SecureRandom().nextBytes(rand_key);
            byte[] rand_iv = new byte[16];
            new SecureRandom().nextBytes(rand_iv);

            PublicKey publicKey = EncryptManager.getRSAPublicKey(ghc_public_key);

            // Android's DEFAULT Base64 flag wraps output with newlines; removing line.separator,
            // which is a newline on Android, leaves a single-line value for the form field.
            String secret_key = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(publicKey, rand_key), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");
            String secret_iv = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(publicKey, rand_iv), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");

            // Bouncy Castle's toBase64String emits no line breaks, so the payload needs no
            // stripping. getBytes uses the platform charset, which is UTF-8 on Android.
            String encrypted_data = Base64.toBase64String(EncryptManager.AES_encrypt(rand_key, rand_iv, dataObject.toString().getBytes()));

            user_health_examine_submit(secret_key, secret_iv, session_id, encrypted_data);

        } catch (Exception e) {
            e.printStackTrace();
            mListener.onFailResponse(100);
        }
    }

    /**
     * Wraps a plain string as a multipart/form-data part so it is sent as a text form field.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(value, MediaType.parse("multipart/form-data"));
        return requestBody;
    }

    /**
     * Sends the five text fields plus one file part per attachment. Part names are numbered from
     * 01 with two digits: a PDF is always user_health_examine_01, while three photos become
     * user_health_examine_01, _02 and _03.
     */
    private void user_health_examine_submit(String secret_key, String secret_iv, String session_id, String encrypted_data) {

        Map<String, RequestBody> params = new HashMap<>();
        params.put("partner_key", toRequestBody(partner_key));
        params.put("secret_key", toRequestBody(secret_key));
        params.put("secret_iv", toRequestBody(secret_iv));
        params.put("session_id", toRequestBody(session_id));
        params.put("encrypted_data", toRequestBody(encrypted_data));

        ArrayList<MultipartBody.Part> part_arrayList = new ArrayList<>();

        // content_type 2 sends f_pdf as the single file part. Any other value sends arr_photos,
        // which must then be non-null; an empty list sends no file parts at all.
        if (content_type == 2) {
            RequestBody requestFile = RequestBody.create(f_pdf, MediaType.parse("application/pdf"));

            String name = "user_health_examine_" + String.format("%02d", 1);

            // The part's filename is the full path string returned by File.toString.
            MultipartBody.Part body = MultipartBody.Part.createFormData(name, f_pdf.toString(), requestFile);
            part_arrayList.add(body);
        } else {
            for (int i=0;i<arr_photos.size();i++) {

                // Each entry is read as a file path and labeled image/jpg whatever its actual
                // format.
                RequestBody requestFile = RequestBody.create(new File(arr_photos.get(i)), MediaType.parse("image/jpg"));
                String name = "user_health_examine_" + String.format("%02d", i+1);

                MultipartBody.Part body = MultipartBody.Part.createFormData(name, arr_photos.get(i), requestFile);
                part_arrayList.add(body);
            }
        }

        // Uses the same result mapping as secure_session_set, and error_code 0 passes the whole
        // response object to onSuccessResponse.
        RetrofitClient.getApiService().user_health_examine_submit(part_arrayList, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    ResponseBody mRespCode = response.body();
                    JSONObject object;

                    try {
                        object = new JSONObject(mRespCode.string());

                        int error_code = object.getInt("error_code");
                        String error_msg = object.getString("error_msg");

                        if (error_code == 0) {
                            mListener.onSuccessResponse(object);
                        } else {
                            error_code += 1000;
                            mListener.onFailResponse(error_code);
                        }
                    } catch (Exception e) {
                        mListener.onFailResponse(100);
                    }

                } else {
                    mListener.onFailResponse(101);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mListener.onFailResponse(103);
            }
        });
    }
}
