/*
 * Creates an RSA key pair per call, returns its public half inside a two-day self-signed
 * certificate in PEM form, and keeps the private half in mPrivateKey for later decryption. A
 * static helper opens AES-CBC payloads given a raw key, an IV and Base64 text.
 */
package com.elvator.ghchealthdatasdk;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Base64;

public class KeyGen {

    /**
     * Set by generateKey; null until it has run, and replaced by each later call.
     */
    PrivateKey mPrivateKey;

    public String generateKey() throws NoSuchAlgorithmException, CertificateException, OperatorCreationException {
        // Registration happens at most once, since addProvider returns -1 without adding when the
        // provider is already present.
        Security.addProvider(new BouncyCastleProvider());
        KeyPair keyPair = null;
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(2048);
        keyPair = keyPairGen.generateKeyPair();
        mPrivateKey = keyPair.getPrivate();

        // generating self signed certificate
        X500Name cn = new X500Name("cn=selfsigned");
        X500Name dn = new X500Name("dc=ExampleVendor");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Date notBefore = calendar.getTime();
        // notAfter is two days after notBefore, both taken from the same clock reading.
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date notAfter = calendar.getTime();

        // The serial is the creation time in milliseconds; dn is the issuer and cn the subject.
        X509v3CertificateBuilder certbuilder = new JcaX509v3CertificateBuilder(
                dn,
                BigInteger.valueOf(System.currentTimeMillis()),
                notBefore,
                notAfter,
                cn,
                keyPair.getPublic());

        // Signed with the pair's own private key, which is what makes the certificate self-signed.
        X509CertificateHolder certholder = certbuilder.build(new JcaContentSignerBuilder("SHA256WithRSA").setProvider(new BouncyCastleProvider()).build(keyPair.getPrivate()));
        X509Certificate         cert = new JcaX509CertificateConverter().getCertificate(certholder);
        return convertToPem(cert);
    }

    /**
     * The Bouncy Castle encoder emits the Base64 body as one unbroken line between the CRLF-ended
     * header and footer.
     */
    protected String convertToPem(X509Certificate cert) throws CertificateEncodingException {
        byte[] encoder = cert.getEncoded();

        return "-----BEGIN CERTIFICATE-----\r\n" + new String(Base64.encode(encoder)) + "\r\n-----END CERTIFICATE-----\r\n";
    }

    /**
     * Base64-decodes msg, deciphers it with AES-CBC and PKCS5 padding, and reads UTF-8; the key
     * must be 16, 24 or 32 bytes and the IV 16.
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
}
