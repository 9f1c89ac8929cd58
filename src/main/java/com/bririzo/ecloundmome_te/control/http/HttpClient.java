/*
 * A singleton that sends signed, encrypted calls to the API through one Volley queue and turns the
 * replies into Gson objects. Each call first fetches the server time in getTime. createMap then
 * builds the fields from a random salt, the 3DES-encrypted params and an MD5 token, and
 * CustomJsonRequest or UploadFileRequest posts them. Data replies are cached under an MD5 of
 * service plus params, then decrypted and parsed on MyApplication.mPools. A cached copy, when
 * asked for, goes to onLoading and the fresh one to onSucceed; status 555 calls onLoginOut.
 */
package com.bririzo.ecloundmome_te.control.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.ACache;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {

    /**
     * Tells parseResult which empty value to parse when a body is empty: TYPE_ARRAY gets "[]",
     * every other type "{}".
     */
    public static final int TYPE_OBJECT = 0;
    public static final int TYPE_ARRAY = 1;
    public static final int TYPE_STRING = -1;

    /**
     * Either status counts as success for both data and upload replies.
     */
    public static final int RESULT_STRING_OK = 200;
    public static final int RESULT_FILE_OK = 201;

    /**
     * The status for an ended session; data requests cancel the queued tagged requests and then
     * call onLoginOut.
     */
    public static final int RESULT_LOGIN_OUT = 555;

    /**
     * 加解密密钥
     */
    private static final String APP_SECRET = "YOUR_APP_SECRET";


    /**
     * 处理请求
     */
    private RequestQueue mQueue;

    /**
     * 缓存对象
     */
    private ACache mACache = ACache.get(new File(Constants.CACHE_PATH));


    ///---------------------------------单例-------------------------------------
    private static volatile HttpClient mInstance;

    /**
     * Double-checked locking; the field is volatile, so no thread sees a partly built instance.
     */
    public static HttpClient getInstance() {
        if (mInstance == null) {
            synchronized (HttpClient.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient();
                }
            }
        }
        return mInstance;
    }

    private HttpClient() {
        super();
        // The queue is built on the application context, so it outlives any activity.
        mQueue = Volley.newRequestQueue(MyApplication.getInstance());
    }

    /**
     * Cancels the requests whose tag is the given object. Data and upload requests are tagged with
     * the application instance, so only that object cancels them, and the time request has no tag
     * at all.
     */
    public void cancelRequest(Context mContext) {
        mQueue.cancelAll(mContext);
    }

    ///--------------------------------单例结束------------------------------------


    /**
     * json字符串请求
     *
     * @param service
     * @param params
     * @param clazz
     * @param listener
     */
    public void post(final String service, final String params, final Class clazz, final OnLoadState listener) {
        // Uses the cache by default.
        post(service, params, clazz, true, listener);
    }

    /**
     * json字符串请求
     *
     * @param service
     * @param params
     * @param clazz
     * @param listener
     */
    public void post(final String service, final String params, final Class clazz, final boolean useCache, final OnLoadState listener) {
        // A raw class becomes a ParameterizedType with no type arguments, and parsing uses
        // TYPE_OBJECT.
        post(service, params, TYPE_OBJECT, type(clazz), useCache, listener);
    }

    /**
     * json字符串请求
     *
     * @param service
     * @param params
     * @param clazz
     * @param listener
     */
    public void post(final String service, final String params, final int type, final Type clazz, final OnLoadState listener) {
        post(service, params, type, clazz, true, listener);
    }


    /**
     * json字符串请求
     *
     * @param service
     * @param params
     * @param clazz
     * @param listener
     * @param useCache
     */
    public void post(final String service, final String params, final int type, final Type clazz, final boolean useCache, final OnLoadState listener) {
        post(service, params, type, clazz, null, useCache, listener);
    }


    /**
     * json字符串请求
     *
     * @param service
     * @param params
     * @param clazz
     * @param listener
     * @param useCache
     */
    public void post(final String service, final String params, final int type, final Type clazz, final GsonBuilder mBuilder, final boolean useCache, final OnLoadState listener) {
        // The cache key leaves out time and salt, so repeat calls with the same service and params
        // share one entry.
        final String key = DigestUtils.md5(service + params);

        /** 是否使用缓存**/
        if (useCache) {
            // The cached reply is parsed on the pool and reaches onLoading apart from the network
            // call below.
            getCache(key, type, clazz, mBuilder, listener);
        }

        getTime(new OnLoadState() {
            @Override
            public void onLoading(Object object) {

            }

            @Override
            public void onSucceed(Object object) {
                // The server time becomes the time field and also part of the token.
                request(createMap(params, service, String.valueOf(object)), key, type, clazz, mBuilder, listener);
            }

            @Override
            public void onFailed(String text) {
                // If the time lookup fails, the whole call fails without being sent.
                listener.onFailed(text);
            }

            @Override
            public void onLoginOut() {

            }
        });
    }

    /**
     * json字符串请求
     *
     * @param listener
     */
    public void request(Map<String, String> mMap, final String key, final int type, final Type clazz, final GsonBuilder mBuilder, final OnLoadState listener) {
        /**
         * custom post请求
         */
        CustomJsonRequest mRequest = new CustomJsonRequest(Constants.BASE_URL, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // On success the reply is stored before decryption, so cached entries are
                // decrypted again each time they are read.
                if ((response.optInt("status") == RESULT_STRING_OK) || (response.optInt("status") == RESULT_FILE_OK)) {
                    /** 更新本地缓存**/
                    mACache.put(key, response);

                    /** 解析数据**/
                    parseResult(response, type, clazz, mBuilder, false, listener);
                } else if (response.optInt("status") == RESULT_LOGIN_OUT) {
                    // Cancels every request tagged with the application, including other pending
                    // calls, before reporting logout.
                    mQueue.cancelAll(MyApplication.getInstance());
                    listener.onLoginOut();
                } else {
                    // Passes the server's message when there is one, and a fixed failure text
                    // otherwise.
                    listener.onFailed(StringUtils.isEmpty(response.optString("message")) ? "获取数据失败" : response.optString("message"));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError) {
                    listener.onFailed("连接超时");
                } else listener.onFailed(error.getMessage());
            }
        }, mMap);
        // The application tag lets cancelRequest and the logout branch cancel this request.
        mRequest.setTag(MyApplication.getInstance());
        mQueue.add(mRequest);
        mQueue.start();
    }

    /**
     * 上传文件请求
     *
     * @param service
     * @param params
     * @param mFiles
     * @param listener
     */
    public void post(final String service, final String params, final File[] mFiles, final OnLoadState listener) {

        getTime(new OnLoadState() {
            @Override
            public void onLoading(Object object) {

            }

            @Override
            public void onSucceed(Object object) {
                // Upload replies are neither cached nor decrypted; success reports a fixed text.
                UploadFileRequest mRequest = new UploadFileRequest(Constants.BASE_FILE_URL, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if ((response.optInt("status") == RESULT_STRING_OK) || (response.optInt("status") == RESULT_FILE_OK)) {
                            listener.onSucceed("上传成功");
                        } else if (response.optInt("status") == RESULT_LOGIN_OUT) {
                            listener.onLoginOut();
                        } else {
                            listener.onFailed("获取数据失败");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof TimeoutError) {
                            listener.onFailed("连接超时");
                        } else listener.onFailed(error.getMessage());
                    }
                }, createMap(params, service, String.valueOf(object)), mFiles);
                mRequest.setTag(MyApplication.getInstance());
                mQueue.add(mRequest);
                mQueue.start();
            }

            @Override
            public void onFailed(String text) {
                listener.onFailed(text);
            }

            @Override
            public void onLoginOut() {
                mQueue.cancelAll(MyApplication.getInstance());
                listener.onLoginOut();
            }
        });
    }

    /**
     * 从本地获取缓存
     *
     * @param key
     * @param type
     * @param clazz
     * @param builder
     * @param listener
     */
    public void getCache(final String key, final int type, final Type clazz, final GsonBuilder builder, final OnLoadState listener) {
        // Nothing is delivered when the cache has no entry for the key.
        if (!StringUtils.isEmpty(key)) {
            JSONObject object = mACache.getAsJSONObject(key);
            if (null != object) {
                // isLoading is true, so the cached result is delivered through onLoading.
                parseResult(object, type, clazz, builder, true, listener);
            }
        }
    }

    /**
     * 创建请求报文
     *
     * @param params
     * @param service
     * @return
     */
    private Map<String, String> createMap(String params, String service, String time) {
        // data is the Base64 of params encrypted with 3DES-ECB under the key md5(salt +
        // APP_SECRET). token is md5 over service, time, data, salt, "1.0" and APP_SECRET joined in
        // that order, so changing the version or that order changes the token.
        Map<String, String> mParams = new HashMap<>();
        // salt
        String salt = getSalt();
        mParams.put("salt", salt);
        // time
        mParams.put("time", time);
        // service
        mParams.put("service", service);
        // version
        mParams.put("version", "1.0");
        // data
        String data = DigestUtils.encodeBase64(Des3Utils.des3EncodeECB(DigestUtils.md5(salt + APP_SECRET), params));
        mParams.put("data", data);
        // token
        mParams.put("token", DigestUtils.md5(service + time + mParams.get("data") + salt + "1.0" + APP_SECRET));
        return mParams;
    }

    /**
     * 获取服务器时间
     *
     * @param listener
     */
    private void getTime(final OnLoadState listener) {

        // Asks for systemTime with no form fields; the reply's body is decrypted into data, and
        // data.time goes to onSucceed as a long.
        CustomJsonRequest mRequest = new CustomJsonRequest(Constants.BASE_URL + "?service=systemTime", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // decode writes the decrypted body into the same object under data; a body that is
                // not a JSON object leaves this null and fails the call.
                JSONObject json = decode(response).optJSONObject("data");
                if (null != json) {
                    long time = json.optLong("time");
                    listener.onSucceed(time);
                } else {
                    listener.onFailed("获取系统时间出错");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailed("获取系统时间失败");
            }
        }, null);
        mQueue.add(mRequest);
        mQueue.start();
    }

    private String getSalt() {
        // Math.random() lies in [0,1), so the salt runs from 100000 to 1099999; for example, 0.5
        // gives 600000.
        return (int) (Math.random() * 1000000 + 100000) + "";
    }

    /**
     * Builds a ParameterizedType for Gson from a raw class and optional type arguments, with no
     * owner type; the Class overload of post passes none, so the array is empty.
     */
    ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * Decrypts body with the key md5(salt + APP_SECRET) and stores it in the same object under
     * data. It is stored as a JSONObject, a JSONArray or a plain string, depending on its first
     * and last characters. A missing salt reads as 0, and a null input returns a new empty object.
     */
    private JSONObject decode(JSONObject mJson) {
        JSONObject json;
        if (null != mJson) {
            json = mJson;
            String body = json.optString("body");
            long salt = json.optLong("salt");
            if (!StringUtils.isEmpty(body)) {

                body = Des3Utils.des3DecodeECB(DigestUtils.md5(salt + APP_SECRET), DigestUtils.decodeBase64(body));

                if (!StringUtils.isEmpty(body))
                    try {
                        if (body.startsWith("{") && body.endsWith("}"))
                            json.put("data", new JSONObject(body));
                        else if (body.startsWith("[") && body.endsWith("]"))
                            json.put("data", new JSONArray(body));
                        else json.put("data", body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        } else json = new JSONObject();
        return json;
    }

    /**
     * Returns the decrypted body for parseResult: the empty string when body is absent, or null
     * for a null reply.
     */
    private String decode(JSONObject mJson, int type) {
        String body = null;
        if (null != mJson) {
            body = mJson.optString("body");
            long salt = mJson.optLong("salt");
            if (!StringUtils.isEmpty(body)) {
                body = Des3Utils.des3DecodeECB(DigestUtils.md5(salt + APP_SECRET), DigestUtils.decodeBase64(body));
            }
        }
        return body;
    }

    private Object put(JSONObject mJson, String s, int type) {
        if (null != mJson) {
            switch (type) {
                case TYPE_OBJECT:
                    try {
                        JSONObject mObject = null;
                        if (!StringUtils.isEmpty(s)) {
                            mObject = new JSONObject(s);
                        }
                        if (mObject == null) {
                            mObject = new JSONObject();
                        }
                        mJson.put("data", mObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return mJson;
                case TYPE_ARRAY:
                    try {
                        JSONArray mArray = null;
                        if (!StringUtils.isEmpty(s)) {
                            mArray = new JSONArray(s);
                        }
                        if (mArray == null) {
                            mArray = new JSONArray();
                        }
                        mJson.put("data", mArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return mJson;
                case TYPE_STRING:
                    try {
                        mJson.put("data", s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return mJson;
                default:
                    return mJson;
            }
        }
        return s;
    }

    private void parseResult(final JSONObject mObject, final int type, final Type clazz, final GsonBuilder mBuilder, final boolean isLoading, final OnLoadState listener) {

        // Decryption and Gson parsing run as a task on MyApplication.mPools, so the callbacks from
        // here come from that task rather than from Volley's delivery.
        MyApplication.mPools.submit(new Runnable() {
            @Override
            public void run() {

                //设置线程优先级
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

                String response = decode(mObject, type);
                Object data = null;
                // An empty body is parsed as [] for type 1 and {} otherwise, so Gson still builds
                // an empty result.
                if (StringUtils.isEmpty(response)) {
                    switch (type) {
                        case 1:
                            response = new JSONArray().toString();
                            break;
                        default:
                            response = new JSONObject().toString();
                            break;
                    }
                }
                Gson g;
                // A builder passed by the caller lets Gson use custom settings for this call.
                if (mBuilder == null) {
                    g = new Gson();
                } else {
                    g = mBuilder.create();
                }
                try {
                    data = g.fromJson(response, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block always calls back, so a parse failure delivers null data
                    // instead of calling onFailed.
                    if (isLoading) {
                        listener.onLoading(data);
                    } else {
                        listener.onSucceed(data);
                    }
                }
            }
        });
    }
}
