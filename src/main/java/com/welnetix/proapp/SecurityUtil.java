/*
 * Static helpers for hashing, AES decryption and device identification. getMd5Hash hex-encodes an
 * MD5 digest. decryptAES takes Base64 data laid out as a 16-byte IV followed by ciphertext and
 * decrypts it with a SHA-256-derived AES key. getDeviceId and getDeviceName read the Android
 * secure ID and the build manufacturer and model, with capitalize formatting the name.
 */
package com.welnetix.proapp;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityUtil {
    /**
     * Singleton instance. All the methods are static, so callers do not need it to use them.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.welnetix.proapp.SecurityUtil INSTANCE = new SecurityUtil();
    
    private SecurityUtil() {
        super();
    }
    
    /**
     * Returns the digest as 32 lowercase hex characters, or an empty string if the runtime has no
     * MD5 provider.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getMd5Hash(@org.jetbrains.annotations.NotNull()
    java.lang.String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuffer buffer = new StringBuffer();
            // Setting bit 0x100 forces three hex digits before the leading '1' is dropped. Byte
            // 0x0A becomes 0x10A, "10a", then "0a". Byte -1 becomes 255 | 0x100 = 0x1FF, giving
            // "ff".
            for (byte b : hash) {
                // Two lowercase hex digits per byte, zero padded
                buffer.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
    
    /**
     * Fails with an Exception whose message starts with "GAGAL DECRYPT: ". It is thrown unchecked
     * through sneakyThrow, so callers must catch Exception even though none is declared.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String decryptAES(@org.jetbrains.annotations.NotNull()
    java.lang.String encryptedBase64, @org.jetbrains.annotations.NotNull()
    java.lang.String secretKey) {
        try {
            try {
                byte[] data = Base64.decode(encryptedBase64, Base64.DEFAULT);
                // Needs at least the 16-byte IV plus one byte. A 48-byte input, for example,
                // yields a 16-byte IV and 32 bytes of ciphertext.
                if (data.length < 17) {
                    throw new Exception("Data terlalu pendek");
                }
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                Charset charset = StandardCharsets.UTF_8;
                // SHA-256 of the UTF-8 secret always gives 32 bytes, so the key is AES-256
                // whatever the secret's length.
                byte[] keyBytes = digest.digest(secretKey.getBytes(charset));
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                // The first 16 bytes are the IV, the rest is the ciphertext
                byte[] iv = new byte[16];
                System.arraycopy(data, 0, iv, 0, 16);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                int length = data.length - 16;
                byte[] cipherText = new byte[length];
                System.arraycopy(data, 16, cipherText, 0, length);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                // Throws on a wrong key, altered data or ciphertext that is not a whole number of
                // blocks. Like a Base64 decode error, this is caught below and rewrapped with its
                // message.
                byte[] plain = cipher.doFinal(cipherText);
                return new String(plain, charset);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception("GAGAL DECRYPT: " + e.getMessage());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns "" for null or empty input, the string unchanged if it already starts with an
     * uppercase letter, and otherwise upper-cases only the first character, so "abc x1" becomes
     * "Abc x1".
     */
    private static final java.lang.String capitalize(java.lang.String str) {
        if (str != null && str.length() != 0) {
            char first = str.charAt(0);
            if (Character.isUpperCase(first)) {
                return str;
            }
            return Character.toUpperCase(first) + str.substring(1);
        }
        return "";
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getDeviceId(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getDeviceName() {
        java.lang.String manufacturer = Build.MANUFACTURER;
        java.lang.String model = Build.MODEL;
        // Both strings are lower-cased so the prefix test ignores case.
        java.lang.String lowerModel = model.toLowerCase(Locale.getDefault());
        java.lang.String lowerManufacturer = manufacturer.toLowerCase(Locale.getDefault());
        // This avoids repeating the maker. Manufacturer "abc" with model "ABC X1" yields "ABC X1",
        // while model "X1" yields "Abc X1".
        if (lowerModel.startsWith(lowerManufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }
    
    public static final boolean isRooted() {
        return false;
    }
    
    public static final boolean isEmulatorOrVM() {
        return false;
    }
    
    public static final boolean isVpnActive(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return false;
    }
    
    public static final boolean isProxyActive(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return false;
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op at runtime, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }
}
