/*
 * Replaces the form body of CustomJsonRequest with a multipart/form-data body assembled in memory.
 * The headers come from the superclass, with its Content-Type removed, so the boundary type from
 * getBodyContentType is the one sent. getBody writes one text part for each form entry, one file
 * part for each readable file, and a closing boundary, using the same boundary string in every
 * part.
 */
package com.bririzo.ecloundmome_te.control.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传文件请求(multipart/form-data): 表单每项一个文本段, 每个文件一个名为 file 的文件段。
 * cookie、超时与返回解析沿用 CustomJsonRequest。
 */
public class UploadFileRequest extends CustomJsonRequest {

    private static final String FILE_PART_NAME = "file";

    /**
     * Built once per request from the current time, and shared by getBodyContentType and every
     * part of the body.
     */
    private final String mBoundary = "----UploadFileBoundary" + System.currentTimeMillis();

    /**
     * Null, or entries that are null or not regular files, simply contribute no file parts.
     */
    private File[] mFiles;

    public UploadFileRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, Map<String, String> map, File[] files) {
        super(url, listener, errorListener, map);
        this.mFiles = files;
    }

    /**
     * CustomJsonRequest 的请求头(含cookie), 去掉其表单 Content-Type, 改用 getBodyContentType
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.remove("Content-Type");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The form fields are the map that getParams returns, which may be null.
        Map<String, String> form = getParams();
        try {
            if (form != null) {
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    // Each text part is the boundary line, a Content-Disposition header naming the
                    // field, a text/plain header, a blank line, then the value; a null value is
                    // sent as an empty string.
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
                }
            }
            if (mFiles != null) {
                for (File file : mFiles) {
                    // Missing files and directories are skipped without any error.
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    // The type is guessed from the extension, for example "a.png" gives image/png;
                    // an unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + FILE_PART_NAME + "\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                    // The whole file is copied into the in-memory buffer, so the body's size grows
                    // with the total file size.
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
                    // The CRLF ends the file data, so the next boundary starts on its own line.
                    write(out, "\r\n");
                }
            }
            // The trailing "--" marks the final boundary; it is written even when there are no
            // fields or files.
            write(out, "--" + mBoundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
            // getBody may only throw AuthFailureError, so a file read failure is wrapped in one.
            throw new AuthFailureError("Failed to build multipart body", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Headers, field names, values and file names are all written as UTF-8.
        out.write(text.getBytes("UTF-8"));
    }
}
