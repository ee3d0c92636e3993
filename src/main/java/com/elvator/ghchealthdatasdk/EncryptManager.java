/*
 * Static helpers for CertAuth's exchange: one parses the server's key text, two run RSA in each
 * direction and one runs AES encryption. Each call builds a fresh Cipher, so no cipher state is
 * shared between calls or threads.
 */
package com.elvator.ghchealthdatasdk;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The secure session's ciphers: RSA/ECB/PKCS1Padding for the keys, AES/CBC/PKCS5Padding for the data. */
public class EncryptManager {
    private static final String RSA = "RSA/ECB/PKCS1Padding";

    /** The server's key: a PEM certificate, or a PEM or bare base64 X.509 public key. */
    public static PublicKey getRSAPublicKey(String key) throws GeneralSecurityException {
        // Drops any BEGIN and END armour lines and all whitespace, so PEM text split into short
        // lines and bare base64 decode alike.
        String base64 = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        // The original text is checked, not the stripped one, since stripping removes the
        // CERTIFICATE marker.
        if (key.contains("CERTIFICATE")) {
            return CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der)).getPublicKey();
        }
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static byte[] RSA_encrypt(PublicKey key, byte[] data) throws GeneralSecurityException {
        // PKCS#1 v1.5 padding limits one block to the modulus size minus 11 bytes, so a 32-byte
        // AES key or 16-byte IV fits any usual RSA key.
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] RSA_decrypt(PrivateKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] AES_encrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
