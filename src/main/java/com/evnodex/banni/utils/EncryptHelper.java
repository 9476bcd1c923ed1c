package com.evnodex.banni.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encryption of the app: AES/CBC/PKCS5Padding with the IV that the H5 pages get as
 * {@code encryptIv}, the result in Base64. The keys come from the login answer
 * ({@code ret.secret} and {@code ret.key}) and are set by the login screens.
 */
public class EncryptHelper {

    /**
     * AES key of the logged-in user (login {@code ret.secret}).
     */
    public static String AES_KEY = "";
    /**
     * Client key of the logged-in user (login {@code ret.key}), sent as the client-key header.
     */
    public static String CLIENT_KEY = "";

    /**
     * The IV that MyFragment also passes to the H5 pages.
     */
    private static final byte[] IV = "FQFBCcQh59HNFr2M".getBytes(StandardCharsets.UTF_8);

    private EncryptHelper() {
    }

    /**
     * Encrypts {@code plain} (UTF-8) with {@code key}: the key's UTF-8 bytes, padded with zeros or
     * cut to 16 bytes. Returns Base64 without line breaks.
     */
    public static String encryptAESToBase64(String plain, String key) {
        byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }
}
