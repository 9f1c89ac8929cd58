/*
 * Collects request fields in a JSONObject, and toString returns them as compact JSON text.
 */
package com.bririzo.ecloundmome_te.control.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数, toString() 得到加密前的 JSON 报文
 */
public class RequestParams {

    private final JSONObject mJson = new JSONObject();

    public void put(String key, Object value) {
        try {
            // Under org.json rules a null value removes the key; a value JSON cannot hold, such as
            // NaN, is printed and dropped.
            mJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
