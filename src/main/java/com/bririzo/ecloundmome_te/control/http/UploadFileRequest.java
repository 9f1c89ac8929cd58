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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传文件请求(multipart/form-data): 表单每项一个文本段, 每个文件一个名为 file 的文件段。
 * cookie 与返回解析同 CustomJsonRequest。
 */
public class UploadFileRequest extends Request<JSONObject> {

    private static final String FILE_PART_NAME = "file";

    private final String mBoundary = "----UploadFileBoundary" + System.currentTimeMillis();

    private Response.Listener<JSONObject> mListener;

    private Map<String, String> mMap;

    private File[] mFiles;

    public UploadFileRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, Map<String, String> map, File[] files) {
        super(Request.Method.POST, url, errorListener);
        this.mListener = listener;
        this.mMap = map;
        this.mFiles = files;

        // 超时时间50秒, 不重试
        setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "UTF-8");
        if (CustomJsonRequest.mCookies != null) {
            headers.put("Cookie", CustomJsonRequest.mCookies);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (mMap != null) {
                for (Map.Entry<String, String> entry : mMap.entrySet()) {
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
                }
            }
            if (mFiles != null) {
                for (File file : mFiles) {
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + FILE_PART_NAME + "\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                    write(out, "\r\n");
                }
            }
            write(out, "--" + mBoundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> mResponse;
        try {
            String json = new String(response.data, "UTF-8");
            // 获取cookie
            String cookie = response.headers.get("Set-Cookie");
            if (!StringUtils.isEmpty(cookie)) {
                for (String c : cookie.split(";")) {
                    if (c.contains(CustomJsonRequest.COOKIE_NAME)) {
                        CustomJsonRequest.mCookies = c;
                        if (SharedPreferencesUtils.getBoolean(MyApplication.getInstance(), "app_config", "remember", true)) {
                            SharedPreferencesUtils.putString(MyApplication.getInstance(), "app_config", "cookie", c);
                        }
                        break;
                    }
                }
            }
            mResponse = Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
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
