/*
 * Fetches a terms list for a partner user through two chained HTTP calls on a shared singleton.
 * getTermsList stores the caller's ids and listener, builds a fresh RSA key pair and a self-signed
 * certificate, and secure_session_set posts that certificate with the partner key. Its response
 * supplies a session id and the server's public key. setUserTermsGetListData uses that key to
 * RSA-wrap a random AES key and IV, encrypts the user record with them, and user_terms_get_list
 * posts the result. The reply's own wrapped key and IV are opened with the stored private key, and
 * the decrypted JSON goes to the listener; failures report an int code instead.
 */
package com.elvator.ghchealthdatasdk;

import android.content.Context;

import androidx.collection.ArrayMap;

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
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTermsList {
    Context mContext = null;
    /**
     * Failure codes used here: 100 for local errors, 101 for a non-2xx HTTP status, 103 for a
     * transport failure, and 1000 plus the server's error_code.
     */
    GhcHealthDataService.GhcCallback mListener = null;

    String partner_key;
    String partner_user_id;
    String user_name = "";

    /**
     * Session state filled by the first response and read by the second step; because the instance
     * is shared, a new getTermsList call overwrites it.
     */
    String ghc_public_key = "";
    String expires_at;
    String session_id;
    /**
     * Private half of the pair from generateKey, needed to unwrap secret_key and secret_iv in the
     * second response; a later getTermsList call replaces it.
     */
    PrivateKey mPrivateKey;

    /**
     * Request body map reused by both calls and cleared before each fill, so no key from the first
     * request carries into the second.
     */
    Map<String, Object> jsonParams = new ArrayMap<>();

    private static GetTermsList getTermsList = null;

    /**
     * Lazily creates the single shared instance on first call; every later caller gets the same
     * object and so the same fields.
     */
    public static GetTermsList getInstance() {
        if (getTermsList == null) {
            getTermsList = new GetTermsList();
        }
        return getTermsList;
    }

    /**
     * Arguments go into fields first because the asynchronous callbacks read them from there
     * later.
     */
    public void getTermsList(String partner_key, String partner_user_id, String user_name, GhcHealthDataService.GhcCallback listener) {
        this.partner_key = partner_key;
        this.partner_user_id = partner_user_id;
        this.user_name = user_name;
        mListener = listener;

        try {
            String publicKey = generateKey();//self-signed 인증서 생성
            secure_session_set(publicKey);
        } catch (Exception e) {
            // Only exceptions thrown synchronously land here, such as key or certificate
            // generation failing or the Retrofit client failing to build; network outcomes arrive
            // through the callbacks instead.
            mListener.onFailResponse(100);
        }
    }

    public String generateKey() throws NoSuchAlgorithmException, CertificateException, OperatorCreationException {
        // addProvider returns -1 without adding a second copy when Bouncy Castle is already
        // registered, so repeated calls leave one entry.
        Security.addProvider(new BouncyCastleProvider());
        KeyPair keyPair = null;
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        // A new 2048-bit pair is made on every call, so each session has its own key.
        keyPairGen.initialize(2048);
        keyPair = keyPairGen.generateKeyPair();
        mPrivateKey = keyPair.getPrivate();

        // generating self signed certificate
        X500Name cn = new X500Name("cn=selfsigned");
        // dn is the issuer and cn the subject; signing below with the pair's own private key makes
        // the certificate self-signed.
        X500Name dn = new X500Name("dc=ExampleVendor");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Date notBefore = calendar.getTime();
        // Validity runs two days from now: a certificate made at noon on one day has notAfter at
        // noon two days later.
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date notAfter = calendar.getTime();

        // The serial number is the current time in milliseconds, so two certificates made in the
        // same millisecond share a serial.
        X509v3CertificateBuilder certbuilder = new JcaX509v3CertificateBuilder(
                dn,
                BigInteger.valueOf(System.currentTimeMillis()),
                notBefore,
                notAfter,
                cn,
                keyPair.getPublic());

        // The signature is SHA-256 with RSA, produced by a Bouncy Castle provider instance passed
        // directly to the signer builder.
        X509CertificateHolder certholder = certbuilder.build(new JcaContentSignerBuilder("SHA256WithRSA").setProvider(new BouncyCastleProvider()).build(keyPair.getPrivate()));
        X509Certificate         cert = new JcaX509CertificateConverter().getCertificate(certholder);
        return convertToPem(cert);
    }

    /**
     * Wraps the DER bytes in Base64 between PEM header and footer with CRLF line ends; the Bouncy
     * Castle encoder emits one unbroken line, so the body is not split into rows.
     */
    protected String convertToPem(X509Certificate cert) throws CertificateEncodingException {
        byte[] encoder = cert.getEncoded();

        return "-----BEGIN CERTIFICATE-----\r\n" + new String(Base64.encode(encoder)) + "\r\n-----END CERTIFICATE-----\r\n";
    }

    /**
     * Base64-decodes msg, deciphers it with AES-CBC and PKCS5 padding, and reads the result as
     * UTF-8. A 16-, 24- or 32-byte key selects AES-128, -192 or -256, and the IV must be 16 bytes;
     * a wrong key usually surfaces as BadPaddingException.
     */
    public static String decrypt(byte[] Key, byte[] ivBytes, String msg) throws   UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
    {
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec skeySpec = new SecretKeySpec(Key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] decrypted = cipher.doFinal(android.util.Base64.decode(msg, android.util.Base64.DEFAULT));
        return new String(decrypted, "UTF-8");
    }

    /**
     * First step: registers the PEM certificate for this partner and, on success, starts the
     * second step from inside the callback.
     */
    private void secure_session_set(String publicKey) {
        jsonParams.clear();
        jsonParams.put("partner_key", partner_key);
        jsonParams.put("partner_public_key", publicKey);

        RequestBody requestBody = RequestBody.create(new JSONObject(jsonParams).toString(), MediaType.parse("application/json; charset=utf-8"));
        // getApiService builds the Retrofit client on first use from GhcHealthDataService.api_url,
        // so initialize must have run before the first request.
        Call<ResponseBody> call = RetrofitClient.getApiService().secure_session_set(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    int status;
                    try {
                        JSONObject jsObj = new JSONObject(responseBody.string());
                        // getInt throws on a missing or non-numeric error_code, which the catch
                        // below reports as 100.
                        status = jsObj.getInt("error_code");
                        // The message is discarded, but reading it makes a response without
                        // error_msg fail with 100.
                        jsObj.getString("error_msg");

                        if (status != 0) {
                            // Server errors move into their own range: error_code 7 reaches the
                            // listener as 1007.
                            mListener.onFailResponse(status + 1000);
                        } else {
                            try {
                                // Any field missing from here on is logged and reported as code
                                // 100, and step two is not sent.
                                session_id = "";
                                expires_at = "";
                                ghc_public_key = "";

                                // Read in this order after the resets above, so a response lacking
                                // expires_at leaves session_id filled and the other two empty.
                                session_id = jsObj.getString("session_id");
                                expires_at = jsObj.getString("expires_at");
                                ghc_public_key = jsObj.getString("ghc_public_key");

                                // Step two starts only after all three fields have been read.
                                setUserTermsGetListData();
                            } catch (Exception e) {
                                e.printStackTrace();
                                mListener.onFailResponse(100);
                            }
                        }
                    } catch (JSONException|IOException e) {
                        // Covers a body that cannot be read or parsed, or one that lacks
                        // error_code or error_msg.
                        mListener.onFailResponse(100);
                    }
                } else {
                    // Any non-2xx status is reported as 101 without reading the error body.
                    mListener.onFailResponse(101);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as a timeout or no connection arrive here as 103.
                mListener.onFailResponse(103);
            }
        });
    }

    /**
     * Builds the second step's payload: a JSON user record with fixed user_state 1 and join_mode
     * 1, AES-encrypted under a random key and IV that are themselves RSA-encrypted with the server
     * key from step one.
     */
    private void setUserTermsGetListData() {
        String encrypted_data = null;
        String secret_key = null;
        String secret_iv = null;

        JSONObject object = new JSONObject();
        try {
            object.put("partner_user_id", partner_user_id);
            object.put("user_name", user_name);
            object.put("user_state", 1);
            object.put("join_mode", 1);

            // 32 random bytes give an AES-256 key; the 16-byte IV matches the AES block size that
            // CBC needs.
            byte[] byte_secret_key = new byte[32];
            new SecureRandom().nextBytes(byte_secret_key);

            byte[] byte_secret_iv = new byte[16];
            new SecureRandom().nextBytes(byte_secret_iv);

            PublicKey tempPublicKey = EncryptManager.getRSAPublicKey(ghc_public_key);
            // Android's DEFAULT Base64 wraps output every 76 characters, and removing the line
            // separator joins it back into one line; with a 2048-bit server key the 256-byte
            // ciphertext is 344 characters and would span five lines.
            secret_key = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(tempPublicKey, byte_secret_key), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");
            secret_iv = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(tempPublicKey, byte_secret_iv), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");
            // The Bouncy Castle encoder does not wrap, so no stripping is needed; getBytes uses
            // the platform default charset, which on Android is UTF-8.
            encrypted_data = org.bouncycastle.util.encoders.Base64.toBase64String(EncryptManager.AES_encrypt(byte_secret_key, byte_secret_iv, object.toString().getBytes()));

            user_terms_get_list(secret_key, secret_iv, session_id, encrypted_data);

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the server key cannot be parsed or any encryption step fails; nothing
            // is sent in that case.
            mListener.onFailResponse(100);
        }
    }

    /**
     * error_code 0 hands the decrypted terms on; any other code is reported as 1000 + code.
     */
    private void user_terms_get_list(String secret_key, String secret_iv, String session_id, String encrypted_data) {
        // Sends the partner key, both wrapped secrets, the session id from step one and the
        // encrypted record.
        jsonParams.clear();
        jsonParams.put("partner_key", partner_key);
        jsonParams.put("secret_key", secret_key);
        jsonParams.put("secret_iv", secret_iv);
        jsonParams.put("session_id", session_id);
        jsonParams.put("encrypted_data", encrypted_data);

        RequestBody requestBody = RequestBody.create(new JSONObject(jsonParams).toString(), MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = RetrofitClient.getApiService().user_terms_get_list(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    int status;
                    try {
                        JSONObject jsObj = new JSONObject(responseBody.string());
                        status = jsObj.getInt("error_code");
                        jsObj.getString("error_msg");

                        if (status == 0) {
                            // Flag 0 is Base64.DEFAULT; only the private key matching the
                            // certificate sent in step one can unwrap these values.
                            byte[] rsa_secret_key = EncryptManager.RSA_decrypt(mPrivateKey, android.util.Base64.decode(jsObj.getString("secret_key"), 0));
                            byte[] rsa_secret_iv = EncryptManager.RSA_decrypt(mPrivateKey, android.util.Base64.decode(jsObj.getString("secret_iv"), 0));

                            String strEncryptedData = jsObj.getString("encrypted_data");

                            // 암호화된 데이터 복호화하기
                            String decryptedData = decrypt(rsa_secret_key, rsa_secret_iv, strEncryptedData);
                            // 복호화된 데이터
                            JSONObject jObj = new JSONObject(decryptedData);
                            // Only a decrypted body that parses as a JSON object reaches
                            // onSuccessResponse; a JSON array or plain text goes to the catch as
                            // 100.
                            mListener.onSuccessResponse(jObj);
                        } else {
                            mListener.onFailResponse(status + 1000);
                        }
                    } catch (Exception e) {
                        // Missing fields, RSA or AES failures and unparsable plaintext all map to
                        // 100, so the listener cannot tell them apart by code.
                        mListener.onFailResponse(100);
                    }
                } else {
                    // 101 and 103 carry the same meanings as in step one.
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
