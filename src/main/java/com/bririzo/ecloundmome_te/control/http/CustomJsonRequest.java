/*
 * A Volley POST request that sends a form-encoded parameter map and parses the reply body as a
 * JSONObject. It also keeps the session cookie: parseNetworkResponse pulls the JSESSIONID pair
 * from Set-Cookie into the static mCookies and may save it to preferences, and getHeaders sends it
 * back on every later request from any instance. Parsed replies reach the listener through
 * deliverResponse, and unreadable bodies become a ParseError for the error listener.
 */
package com.bririzo.ecloundmome_te.control.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> mListener;

    /**
     * The form fields; Volley encodes them into the body, and a null map, as getTime passes, sends
     * no body.
     */
    private Map<String, String> mMap;

    /**
     * cookie名称
     **/
    static final String COOKIE_NAME = "JSESSIONID";

    /**
     * cookie,类变量
     **/
    public static String mCookies;

    public CustomJsonRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, Map<String, String> map) {
        super(Request.Method.POST, url, errorListener);
        this.mListener = listener;
        this.mMap = map;

        /**
         * 超时时间50秒
         * 不重试
         * 退让倍数1f
         */
        setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1f));
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        return mMap;
    }


    /**
     * 重写getHeaders()添加cookie
     **/
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "UTF-8");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        // Until a response has set a cookie, requests go out without one.
        if (mCookies != null) {
            headers.put("Cookie", mCookies);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> mResponse;
        try {
            String json = new String(
                    response.data, "UTF-8");
            // 获取cookie
            final String cookie = response.headers.get("Set-Cookie");

            if (!StringUtils.isEmpty(cookie)) {
                // For "JSESSIONID=abc; Path=/" the split yields "JSESSIONID=abc" and " Path=/";
                // only the first segment that contains the cookie name is kept.
                String[] cookies = cookie.split(";");
                for (String c : cookies) {
                    if (c.contains(COOKIE_NAME)) {
                        // 保存cookie
                        mCookies = c;
                        // The cookie is saved under app_config/cookie only while the remember
                        // preference is true, and true is the default when it is unset.
                        if (SharedPreferencesUtils.getBoolean(MyApplication.getInstance(), "app_config", "remember", true)) {
                            SharedPreferencesUtils.putString(MyApplication.getInstance(), "app_config", "cookie", mCookies);
                        }
                        break;
                    }
                }
            }
            // The body is decoded as UTF-8 whatever charset the response declares; a body that is
            // not a JSON object throws JSONException and becomes a ParseError. Cache headers are
            // taken from the response.
            mResponse = Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            mResponse = Response.error(new ParseError(e));
        } catch (JSONException je) {
            mResponse = Response.error(new ParseError(je));
        }

        return mResponse;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
