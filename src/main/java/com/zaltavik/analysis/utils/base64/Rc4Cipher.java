/*
 * Encrypts text with an RC4 stream cipher keyed from MD5 hex digests and emits it as a 4-character
 * key prefix followed by Base64 text. The public entry points Base64-encode the UTF-8 content and
 * pass it to authcode in ENCODE mode, which derives the keys with md5, prefixes a ten-zero field
 * and a 16-character MD5 check, applies the keystream and encodes the result with Base64Coder. The
 * DECODE branch reverses these steps and accepts only output whose zero field and check both
 * match. Every call builds its own tables, so no state is shared.
 */
package com.zaltavik.analysis.utils.base64;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Rc4Cipher {

    /**
     * Takes b characters starting at a, so substr("abcdef", 1, 3) gives "bcd".
     */
    private static String substr(String str, int a, int b) {
        return str.substring(a, b + a);
    }

    private static String authcode(String str, String operation, String key) {
        return authcode(str, operation, key, 0);
    }

    /**
     * A non-positive a counts from the end: substr("abcdef", -4) gives "cdef".
     */
    private static String substr(String str, int a) {
        if (a > 0)
            return str.substring(a);
        return str.substring(str.length() + a);
    }

    private static String authcode(String str, String operation, String key, int expiry) {
        String keya, keyb, keyc, cryptkey, string;
        String result = "";
        int key_length;
        key = md5(key);
        // The 32-character hex key splits into two 16-character halves; keya seeds the cipher key
        // and keyb feeds the integrity check.
        keya = md5(substr(key, 0, 16));
        keyb = md5(substr(key, 16, 16));
        keyc = substr(str, 0, 4);
        // In ENCODE mode the four-character prefix comes from hashing the current time, so each
        // call uses a different cipher key.
        String timeKey = substr(microtime(), -4);
        if (!operation.equals("DECODE")) {
            keyc = timeKey;
        }
        // 32 + 32 hex characters give a 64-character key, which the schedule below repeats four
        // times across 256 slots.
        cryptkey = keya + md5(keya + keyc);
        key_length = cryptkey.length();
        String data = base64_decode(substr(str, 4));
        if (!operation.equals("DECODE")) {
            // The plaintext layout is 10 zero digits, then 16 check characters, then the payload;
            // DECODE reads the same offsets 0, 10 and 26.
            data = lastTenDigits("", 0L) + substr(md5(str + keyb), 0, 16) + str;
        }
        str = data;
        int str_length = str.length();
        StringBuffer strbuf = new StringBuffer(result);
        // RC4 key scheduling
        int[] Arr = new int[256];
        for (int i = 0; i < 256; i++) {
            Arr[i] = i;
        }
        int[] Arr_key = new int[256];
        for (int i = 0; i <= 255; i++) {
            Arr_key[i] = cryptkey.charAt(i % key_length);
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + Arr[i] + Arr_key[i]) % 256;
            int tmp = Arr[i];
            Arr[i] = Arr[j];
            Arr[j] = tmp;
        }
        // RC4 keystream xored over the data
        int a = 0;
        int j2 = 0;
        for (int i = 0; i < str_length; i++) {
            a++;
            a %= 256;
            j2 = (j2 + Arr[a]) % 256;
            int _tmp = Arr[a];
            Arr[a] = Arr[j2];
            Arr[j2] = _tmp;
            int k = Arr[(Arr[a] + Arr[j2]) % 256];
            strbuf.append((char) (str.charAt(i) ^ k));
        }
        result = strbuf.substring(0, strbuf.length());
        string = result;
        if (operation.equals("DECODE")) {
            // Decrypted output is accepted only when the first 10 characters parse to 0 and the
            // check matches md5 of the payload plus keyb.
            if (Integer.parseInt(substr(string.toString(), 0, 10)) == 0
                    && substr(string.toString(), 10, 16).equals(substr(md5(substr(string.toString(), 26) + keyb), 0, 16))) {
                return substr(string.toString(), 26);
            } else {
                return "";
            }
        } else {
            return keyc + base64_encode(string.toString());
        }
    }

    public static String encryptWithKey(String content, String key) {
        String result = null;
        try {
            // Base64.DEFAULT inserts line breaks into long output; any failure is printed and null
            // is returned.
            result = authcode(Base64.encodeToString(content.getBytes("utf-8"), Base64.DEFAULT), "ENCODE", key + "");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    private static String microtime() {
        String md5str = md5(System.currentTimeMillis() + "");
        return md5str;
    }

    private static String lastTenDigits(String str, long i) {
        String s = "0000000000" + i;
        return s.substring(s.length() - 10);
    }

    private static String bytes2hex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        String tmp = null;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes negative bytes print as two hex digits; a single digit is
            // padded with a leading zero.
            tmp = Integer.toHexString(0xFF & bytes[i]);
            if (tmp.length() == 1) {
                sb.append("0");
                sb.append(tmp);
            } else {
                sb.append(tmp);
            }

        }
        return sb.toString();

    }

    private static String base64_decode(String str) {
        try {
            byte[] download = Base64Coder.decode(str);
            return new String(download);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static String encrypt(String result) {
        return encryptWithKey(result, "");
    }

    /**
     * getBytes() uses the platform default charset, and the result is exception-safe, returning
     * null on any Throwable.
     */
    private static String base64_encode(String str) {
        try {
            return new String(Base64Coder.encode(str.getBytes()));
        } catch (Throwable e) {
            return null;
        }
    }

    static private String md5(String s) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte hashBytes[] = messageDigest.digest(s.getBytes());
        return bytes2hex(hashBytes);
    }
}
