/*
 * Null-tolerant readers for org.json objects. A null object or a missing key gives a default
 * instead of an exception. A key that is present but holds a value of the wrong type still throws
 * JSONException.
 */
package com.brivirix.thirdsdk.framework.uitls;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjUtils {
    public static JSONObject getJsonObj(JSONObject obj,String key) throws JSONException {
        JSONObject resultObj=null;
        // Defaults to null, so callers must null-check before reading nested values.
        if (obj!=null&& obj.has(key)){
            resultObj=obj.getJSONObject(key);

        }
        return resultObj;
    }

    public static String getJsonStr(JSONObject obj,String key) throws JSONException {
        // Defaults to the empty string, so an absent key and an empty value look the same to
        // callers.
        String str="";
        if (obj!=null&&obj.has(key)){
            str=obj.getString(key);
        }
        return str;
    }

    public static int getJsonInt(JSONObject obj,String key) throws JSONException {
        // Defaults to 0, which is indistinguishable from a stored 0.
        int i=0;
        if (obj!=null&&obj.has(key)){
            i=obj.getInt(key);
        }
        return i;
    }
    public static boolean getJsonBoolean(JSONObject obj,String key) throws JSONException {
        boolean i=false;
        if (obj!=null&&obj.has(key)){
            i=obj.getBoolean(key);
        }
        return i;
    }
}
