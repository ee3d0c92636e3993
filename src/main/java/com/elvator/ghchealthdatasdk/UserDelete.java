/*
 * Deletes a partner's user on a remote server through two chained, encrypted requests.
 * setUserDelete stores the partner key, user ids and listener, then generateKey makes a fresh RSA
 * key pair and a self-signed certificate, which secure_session_set posts to open a session. On
 * error_code 0 the session id, expiry and server public key go into fields, and setUserDeleteData
 * encrypts a JSON packet holding user_ci with a random AES key and IV. That key and IV are
 * RSA-encrypted with the server key and sent by user_delete. The listener gets the response object
 * on success or a code: 100 local error, 101 non-2xx status, 103 transport failure, 1000 plus the
 * server's error code.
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

public class UserDelete {
    /**
     * Shared instance, created lazily by getInstance; the public constructor still lets callers
     * make separate instances.
     */
    private static UserDelete userDelete;

    public UserDelete() {
    }

    public static UserDelete getInstance() {
        if (userDelete == null) {
            userDelete = new UserDelete();
        }
        return userDelete;
    }

    Context mContext = null;
    /**
     * Receives the outcome of the chain, whether success or a failure code.
     */
    GhcHealthDataService.GhcCallback mListener = null;

    String partner_key;
    String partner_user_id;
    /**
     * Sent only inside the AES-encrypted packet, never as plain JSON.
     */
    String user_ci = "";

    /**
     * Returns before any network reply; results arrive later on mlistener, which must be non-null
     * because even the local failure path calls it with code 100.
     */
    public void setUserDelete(String partnerKey, String pUserId, String userCi, GhcHealthDataService.GhcCallback mlistener) {

        partner_key = partnerKey;
        partner_user_id = pUserId;
        user_ci = userCi;
        mListener = mlistener;

        try {
            // Despite the variable name, this holds the PEM certificate carrying the new public
            // key.
            String private_key = generateKey();
            secure_session_set(private_key);

        } catch (Exception e) {
            mListener.onFailResponse(100);
        }
    }

    /**
     * Builds a 2048-bit RSA pair, keeps the private half in mPrivateKey, and wraps the public half
     * in an X.509 v3 certificate signed with SHA256WithRSA by its own private key, returned as PEM
     * text.
     */
    public String generateKey() throws NoSuchAlgorithmException, CertificateException, OperatorCreationException {
        // Add the BouncyCastle provider
        Security.addProvider(new BouncyCastleProvider());

        // Generate a key pair
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(2048);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        mPrivateKey = keyPair.getPrivate();

        X500Name subject = new X500Name("cn=selfsigned");

        // Generate a self-signed certificate valid for two days
        X500Name issuer = new X500Name("dc=ElvaTor");
        // The serial is the current time in milliseconds, so two certificates made in the same
        // millisecond share a serial.
        BigInteger serialNumber = BigInteger.valueOf(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        Date start = cal.getTime();
        // Validity runs from now to exactly two days later; DAY_OF_YEAR arithmetic rolls across
        // year ends.
        cal.add(Calendar.DAY_OF_YEAR, 2);
        Date end = cal.getTime();
        JcaX509v3CertificateBuilder v3CertBuilder = new JcaX509v3CertificateBuilder(issuer, serialNumber, start, end, subject, keyPair.getPublic());
        JcaContentSignerBuilder signerBuilder = new JcaContentSignerBuilder("SHA256WithRSA");
        signerBuilder.setProvider(new BouncyCastleProvider());
        ContentSigner signer = signerBuilder.build(keyPair.getPrivate());
        X509CertificateHolder certHolder = v3CertBuilder.build(signer);
        JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
        X509Certificate cert = converter.getCertificate(certHolder);

        // Convert the certificate to PEM format
        String public_key = this.convertToPem(cert);

        return public_key;
    }

    /**
     * The whole DER encoding becomes one unbroken Base64 line between the BEGIN and END markers,
     * each followed by CRLF, including a trailing CRLF.
     */
    protected String convertToPem(X509Certificate certToDump) throws CertificateEncodingException {

        String line = "\r\n";

        String certBegin = "-----BEGIN CERTIFICATE-----";
        String certEnd = "-----END CERTIFICATE-----";
        byte[] derCert = certToDump.getEncoded();
        String pemCertPre = new String(Base64.encode(derCert));
        String pemCert = certBegin + line + pemCertPre + line + certEnd + line;

        return pemCert;
    }

    /**
     * Decrypts Base64 text with AES/CBC/PKCS5Padding; aesKey must be 16, 24 or 32 bytes and iv 16
     * bytes, or init throws.
     */
    public static String decrypt(byte[] aesKey, byte[] iv, String encrypted) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec newKey = new SecretKeySpec(aesKey, "AES");
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
        String decryptedStr = new String(cipher.doFinal(android.util.Base64.decode(encrypted, 0)), "UTF-8");
        return decryptedStr;

    }

    /**
     * Reused by both requests, so each builder clears it first to keep session fields out of the
     * delete request and the reverse.
     */
    Map<String, Object> jsonParams = new ArrayMap<>();
    String session_id;
    String expires_at;
    String ghc_public_key = ""; // GHC RSA 공개키
    /**
     * Posts the partner key and certificate; the reply decides whether the delete step runs.
     */
    private void secure_session_set(String public_key) {
        jsonParams.clear();
        jsonParams.put("partner_key", partner_key);
        jsonParams.put("partner_public_key", public_key);

        RequestBody body = RequestBody.create(new JSONObject(jsonParams).toString(),MediaType.parse("application/json; charset=utf-8"));

        Call<ResponseBody> call = RetrofitClient.getApiService().secure_session_set(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    ResponseBody body = response.body();

                    JSONObject jObject;
                    try {
                        jObject = new JSONObject(body.string());
                        int error_code = jObject.getInt("error_code");
                        // Its value is discarded, but a reply lacking error_msg throws
                        // JSONException and is reported as 100 even when error_code is 0.
                        jObject.getString("error_msg");
                        if(error_code != 0) {
                            // Server codes are shifted into the 1000 range, for example error_code
                            // 5 becomes 1005, and the chain stops.
                            error_code += 1000;
                            mListener.onFailResponse(error_code);
                            return;
                        }
                    } catch (JSONException | IOException e) {
                        mListener.onFailResponse(100);
                        return;
                    }

                    // Failures past the error check are logged and reported as code 100
                    try {
                        // Reset first so that if a later getString throws, the fields not yet read
                        // stay empty rather than keeping an earlier session's values.
                        session_id = "";
                        expires_at = "";
                        ghc_public_key = "";

                        session_id = jObject.getString("session_id");
                        expires_at = jObject.getString("expires_at");
                        ghc_public_key = jObject.getString("ghc_public_key");

                        // Reached only when session_id, expires_at and ghc_public_key were all
                        // present.
                        setUserDeleteData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mListener.onFailResponse(100);
                    }
                }
                else {
                    // Any non-2xx HTTP status maps to 101 without reading the body.
                    mListener.onFailResponse(101);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or timeout map to 103.
                mListener.onFailResponse(103);
            }
        });
    }

    private void setUserDeleteData() {
        JSONObject jPacket = new JSONObject();

        try {
            jPacket.put("user_ci", user_ci);

            // A fresh 32-byte AES-256 key and 16-byte IV are drawn for every delete request.
            SecureRandom random = new SecureRandom();
            byte[] AesKey = new byte[32];
            random.nextBytes(AesKey);
            byte[] IV = new byte[16];
            random.nextBytes(IV);

            // AES key and IV are sent RSA-encrypted with the server's public key
            PublicKey PubKey = EncryptManager.getRSAPublicKey(ghc_public_key);
            // android.util.Base64.DEFAULT breaks lines every 76 characters; removing the platform
            // line separator leaves a single-line string for the JSON field.
            String sec_key = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(PubKey, AesKey), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");
            String sec_iv = android.util.Base64.encodeToString(EncryptManager.RSA_encrypt(PubKey, IV), android.util.Base64.DEFAULT).replace(System.getProperty("line.separator"), "");

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] packetByte = EncryptManager.AES_encrypt(AesKey, IV, jPacket.toString().getBytes());
            // BouncyCastle's encoder adds no line breaks, so unlike the RSA fields this needs no
            // stripping.
            String sec_data = Base64.toBase64String(packetByte);

            user_delete(sec_key, sec_iv, session_id, sec_data);

        } catch (Exception e) {
            // Failures here are logged and reported to the listener as code 100.
            e.printStackTrace();
            mListener.onFailResponse(100);
        }
    }

    /**
     * Sends the RSA-wrapped key and IV, the session id from the first step and the AES-encrypted
     * packet under the same partner key.
     */
    private void user_delete(String secret_key, String secret_iv, String session_id, String encrypted_data) {
        jsonParams.clear();
        jsonParams.put("partner_key", partner_key);
        jsonParams.put("secret_key", secret_key);
        jsonParams.put("secret_iv", secret_iv);
        jsonParams.put("session_id", session_id);
        jsonParams.put("encrypted_data", encrypted_data);

        RequestBody body = RequestBody.create(new JSONObject(jsonParams).toString(),MediaType.parse("application/json; charset=utf-8"));

        Call<ResponseBody> call = RetrofitClient.getApiService().user_delete(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    ResponseBody body = response.body();
                    try {
                        JSONObject jObject = new JSONObject(body.string());
                        int error_code = jObject.getInt("error_code");
                        // As in the session step, a missing error_msg throws and ends up as code
                        // 100.
                        jObject.getString("error_msg");
                        // error_code 0 passes the full response object on; a refusal reports 1000 + code.
                        if(error_code == 0) {
                            mListener.onSuccessResponse(jObject);
                        } else {
                            mListener.onFailResponse(error_code + 1000);
                        }
                    } catch (Exception e) {
                        // Any failure while reading or parsing the reply, including a missing
                        // error_code, reports 100.
                        mListener.onFailResponse(100);
                    }
                }
                else {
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
     * Private half of the pair made by generateKey; each call replaces it.
     */
    PrivateKey mPrivateKey;

}
