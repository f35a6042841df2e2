package com.brivirix.thirdsdk.framework.uitls;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Keyed text encoding shared with the server and the config tooling: the UTF-8 bytes of the text
 * are XORed with the UTF-8 bytes of the key (repeated as needed), then written as standard Base64
 * without line breaks. An empty key leaves the bytes as they are.
 */
public class ZipUtils {

    private ZipUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * A null text encodes as "", like an empty one.
     */
    public static String Encode(String source, String key) {
        if (source == null) {
            return "";
        }
        // getBytes returns a new array, so xor may change it in place without touching shared
        // data.
        byte[] data = xor(source.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts Base64 with or without its '=' padding. Returns "" when the input is not Base64.
     */
    public static String Decode(String source, String key) {
        try {
            byte[] data = Base64.decode(source, Base64.DEFAULT);
            return new String(xor(data, key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] xor(byte[] data, String key) {
        // A null key throws here. Decode turns that into "", while Encode lets it propagate.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length == 0) {
            return data;
        }
        // XOR undoes itself, so Encode and Decode share this step. With a 2-byte key, data byte 5
        // uses key byte 5 % 2 = 1.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return data;
    }
}
