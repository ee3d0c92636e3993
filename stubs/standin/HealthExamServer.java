/*
 * Stand-in for the health-exam partner server of com.elvator.ghchealthdatasdk, on the JDK's
 * com.sun.net.httpserver at 127.0.0.1 under /partner/ (GhcHealthDataService.api_url). Its secure
 * session is real: secure_session_set keeps the partner's certificate and answers with this
 * server's RSA key; requests carry an AES/CBC payload whose key and IV are RSA-wrapped to that key,
 * and replies are wrapped to the partner's certificate. It knows one partner key (others get
 * error_code 1), keeps the users who asked for terms, deletes them on user_delete, and keeps the
 * exam files (JPG or PDF parts) of user_health_examine_submit per user. sign_up (session values in
 * headers) answers a health grade by a stand-in's rule: 1, plus one for a current smoker, plus one
 * for a user under treatment, from the submitted exam's answers or else the sign-up's.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HealthExamServer extends LocalServer {
    private final String partnerKey;
    private final KeyPair keys;
    private final Map<String, PublicKey> sessions = new ConcurrentHashMap<>();
    /** partner_user_id -> user_name of the users who asked for the terms. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** user_ci -> the submitted exam: smoking and treatment answers, and each file part's name and size. */
    public final Map<String, JSONObject> exams = new ConcurrentHashMap<>();

    public HealthExamServer(String partnerKey) throws IOException, GeneralSecurityException {
        super("/partner/");
        this.partnerKey = partnerKey;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    public String apiUrl() {
        return baseUrl() + "/partner/";
    }


    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/partner/".length());
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> files = new LinkedHashMap<>();
            JSONObject body = type.startsWith("multipart/form-data")
                    ? multipart(exchange, raw, files)
                    : new JSONObject(new String(raw, StandardCharsets.UTF_8));
            for (String header : new String[]{"partner_key", "secret_key", "secret_iv", "session_id"}) {
                String value = exchange.getRequestHeaders().getFirst(header.replace('_', '-').toUpperCase());
                if (value != null && !body.has(header)) body.put(header, value);
            }
            if (!partnerKey.equals(body.optString("partner_key"))) {
                reply(exchange, 200, new JSONObject().put("error_code", 1).put("error_msg", "unknown partner_key"));
                return;
            }
            if (path.equals("secure_session_set")) {
                String pem = body.getString("partner_public_key").replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
                PublicKey partner = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(pem))).getPublicKey();
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, partner);
                reply(exchange, 200, new JSONObject().put("error_code", 0).put("error_msg", "ok").put("session_id", sessionId)
                        .put("expires_at", String.valueOf(System.currentTimeMillis() + 3600000L))
                        .put("ghc_public_key", "-----BEGIN PUBLIC KEY-----\n"
                                + Base64.getMimeEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----"));
                return;
            }
            PublicKey partner = sessions.get(body.optString("session_id"));
            if (partner == null) {
                reply(exchange, 200, new JSONObject().put("error_code", 2).put("error_msg", "no session"));
                return;
            }
            JSONObject data = new JSONObject(new String(aes(Cipher.DECRYPT_MODE, rsa(Cipher.DECRYPT_MODE, body.getString("secret_key")),
                    rsa(Cipher.DECRYPT_MODE, body.getString("secret_iv")), Base64.getMimeDecoder().decode(body.getString("encrypted_data"))),
                    StandardCharsets.UTF_8));
            switch (path) {
                case "user_terms_get_list":
                    users.put(data.getString("partner_user_id"), data.optString("user_name"));
                    JSONObject terms = new JSONObject().put("partner_user_id", data.getString("partner_user_id"))
                            .put("terms", new JSONArray().put(new JSONObject().put("terms_id", 1).put("title", "개인정보 수집 및 이용 동의").put("required", true))
                                    .put(new JSONObject().put("terms_id", 2).put("title", "건강검진 정보 제3자 제공 동의").put("required", true)));
                    reply(exchange, 200, encryptTo(partner, terms).put("error_code", 0).put("error_msg", "ok"));
                    break;
                case "user_delete":
                    boolean known = users.remove(data.getString("user_ci")) != null;
                    reply(exchange, 200, new JSONObject().put("error_code", known ? 0 : 3).put("error_msg", known ? "ok" : "unknown user"));
                    break;
                case "user_health_examine_submit":
                    if (files.isEmpty()) {
                        reply(exchange, 200, new JSONObject().put("error_code", 6).put("error_msg", "no exam file"));
                        break;
                    }
                    JSONObject parts = new JSONObject();
                    for (Map.Entry<String, byte[]> file : files.entrySet()) parts.put(file.getKey(), file.getValue().length);
                    exams.put(data.getString("user_ci"), new JSONObject().put("smoking_type", data.getInt("smoking_type"))
                            .put("medical_treatment", data.getInt("medical_treatment")).put("files", parts));
                    reply(exchange, 200, new JSONObject().put("error_code", 0).put("error_msg", "ok"));
                    break;
                case "sign_up":
                    String userId = data.getString("partner_user_id");
                    users.put(userId, data.optString("user_name"));
                    JSONObject answers = exams.containsKey(userId) ? exams.get(userId) : data;
                    int grade = 1 + (answers.optInt("smoking_type") == 3 ? 1 : 0) + (answers.optInt("medical_treatment") == 1 ? 1 : 0);
                    reply(exchange, 200, encryptTo(partner, new JSONObject().put("partner_user_id", userId).put("health_grade", grade)
                            .put("from_exam", exams.containsKey(userId))).put("error_code", 0).put("error_msg", "ok"));
                    break;
                default:
                    reply(exchange, 200, new JSONObject().put("error_code", 4).put("error_msg", "no such api"));
            }
        } catch (JSONException | GeneralSecurityException e) {
            reply(exchange, 200, new JSONObject(Map.of("error_code", 5, "error_msg", String.valueOf(e))));
        }
    }

    private byte[] rsa(int mode, String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, keys.getPrivate());
        return cipher.doFinal(Base64.getMimeDecoder().decode(base64));
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** The reply envelope: the JSON under a fresh AES key and IV, both RSA-wrapped to the partner. */
    private static JSONObject encryptTo(PublicKey partner, JSONObject json) throws GeneralSecurityException, JSONException {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(key);
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, partner);
        String wrappedKey = Base64.getEncoder().encodeToString(cipher.doFinal(key));
        cipher.init(Cipher.ENCRYPT_MODE, partner);
        String wrappedIv = Base64.getEncoder().encodeToString(cipher.doFinal(iv));
        return new JSONObject().put("secret_key", wrappedKey).put("secret_iv", wrappedIv).put("encrypted_data",
                Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, json.toString().getBytes(StandardCharsets.UTF_8))));
    }

}
