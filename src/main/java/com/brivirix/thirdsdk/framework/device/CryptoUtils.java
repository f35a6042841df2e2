/*
 * Wraps ZipUtils.Encode and Decode with two kinds of variant. The URL-safe pair removes '=' and
 * maps '/' and '+' to '_' and '-', then reverses the mapping. The game-key pair takes its key from
 * ThirdSDKCommonDataConfig instead of an argument.
 */
package com.brivirix.thirdsdk.framework.device;

import android.content.Context;

import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ZipUtils;

public class CryptoUtils {
    public static String encode(String source, String key) {

        return ZipUtils.Encode(source,key);
    }

    public static String decode(String source, String key) {
        return ZipUtils.Decode(source,key);
    }

    // 去掉 =，并将 /、+ 替换为 _、-
    public static String encodeUrlSafe(String source, String key) {
        // replaceAll takes a regular expression, hence the escaped plus.
        return ZipUtils.Encode(source, key)
                .replaceAll("=", "")
                .replaceAll("/", "_")
                .replaceAll("\\+", "-");
    }

    public static String decodeUrlSafe(String source, String key) {
        // In the replacement, "\\+" yields a literal '+'. The removed '=' padding is not put back,
        // so Decode receives the string without it.
        source = source.replaceAll("_", "/").replaceAll("-", "\\+");
        return ZipUtils.Decode(source, key);
    }

    public static String encodeWithGameKey(Context context, String source){
        // Reads the key through getGameKey on every call rather than keeping it here.
        return ZipUtils.Encode(source, ThirdSDKCommonDataConfig.getGameKey(context));
    }

    public static String decodeWithGameKey(Context context, String source){
        return ZipUtils.Decode(source, ThirdSDKCommonDataConfig.getGameKey(context));
    }

    // 去掉 =，并将 /、+ 替换为 _、-
    public static String encodeUrlSafeWithGameKey(Context context, String source) {
        return ZipUtils.Encode(source, ThirdSDKCommonDataConfig.getGameKey(context))
                .replaceAll("=", "")
                .replaceAll("/", "_")
                .replaceAll("\\+", "-");
    }
    public static String decodeUrlSafeWithGameKey(Context context, String source) {
        source = source.replaceAll("_", "/").replaceAll("-", "\\+");
        return ZipUtils.Decode(source, ThirdSDKCommonDataConfig.getGameKey(context));
    }
}
