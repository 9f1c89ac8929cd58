/*
 * Caches JSON objects as files in a directory, one file per key, with the key used directly as the
 * file name. get returns a single shared instance for each absolute directory path, so the
 * synchronized put and getAsJSONObject calls of one instance serialize all access to that
 * directory. A later put on the same key overwrites the earlier file.
 */
package com.bririzo.ecloundmome_te.control.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件缓存: 每个 key 一个文件, 存在给定目录下
 */
public class ACache {

    /**
     * Keyed by absolute path, so two File objects that point to the same directory share one
     * cache.
     */
    private static final Map<String, ACache> mInstances = new HashMap<>();

    private final File mDir;

    public static ACache get(File dir) {
        // Locks the map so that two threads cannot create two instances for the same directory.
        synchronized (mInstances) {
            ACache mCache = mInstances.get(dir.getAbsolutePath());
            if (mCache == null) {
                mCache = new ACache(dir);
                mInstances.put(dir.getAbsolutePath(), mCache);
            }
            return mCache;
        }
    }

    private ACache(File dir) {
        mDir = dir;
    }

    public synchronized void put(String key, JSONObject value) {
        // A null key or value is ignored silently, and nothing is written.
        if (key == null || value == null) {
            return;
        }
        // The directory is created on the first write; a failure to create it shows up as the
        // IOException below.
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates any existing file, so the new JSON replaces the old
            // content completely.
            out = new FileOutputStream(new File(mDir, key));
            out.write(value.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 没有缓存或内容不是JSON对象时返回null
     */
    public synchronized JSONObject getAsJSONObject(String key) {
        File mFile = new File(mDir, key);
        // Also returns null when the key names a directory.
        if (!mFile.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(mFile);
            ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                mBytes.write(buf, 0, len);
            }
            // Empty or partial file content fails JSON parsing and returns null, like a missing
            // entry.
            return new JSONObject(mBytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
