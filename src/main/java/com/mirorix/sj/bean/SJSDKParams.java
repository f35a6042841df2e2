package com.mirorix.sj.bean;

import android.content.Context;

import com.mirorix.sj.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The SJ platform's channel parameters: the key/value pairs of one properties file in the app's
 * assets (game key, analytics settings, plugin class names).
 */
public class SJSDKParams {

    /**
     * Filled only by the constructor. When the file cannot be read, every getter below returns
     * null, 0 or false.
     */
    private final Properties properties = new Properties();

    /**
     * Reads the assets file (UTF-8). A missing or unreadable file leaves the params empty.
     */
    public SJSDKParams(Context context, String assetFileName) {
        try (InputStream in = context.getAssets().open(assetFileName)) {
            // Properties.load on a raw stream reads ISO-8859-1, so the UTF-8 reader is what keeps
            // non-Latin values intact.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("cannot read assets/" + assetFileName, e);
        }
    }

    /**
     * The trimmed value, or null when the key is absent.
     */
    public String getString(String key) {
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }

    /**
     * The value as an int, or 0 when the key is absent or not a number.
     */
    public int getInt(String key) {
        try {
            // An absent key passes null here, which parseInt also rejects with
            // NumberFormatException, so it too gives 0.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only when the value is "true" (any case).
     */
    public boolean getBoolean(String key) {
        // Boolean.parseBoolean(null) is false, so an absent key reads as false.
        return Boolean.parseBoolean(getString(key));
    }
}
