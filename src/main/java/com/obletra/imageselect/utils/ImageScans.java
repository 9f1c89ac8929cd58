/*
 * One process-wide scanner walks image paths from MediaStore newest first, groups them by parent
 * directory, and keeps the groups as the last result that getList returns. The descending query
 * order combined with an insertion-ordered map is what produces the ordering of folders and of
 * names within them. Callers run scan off the main thread and read getList afterwards.
 */
package com.obletra.imageselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obletra.imageselect.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描MediaStore中的图片，按所在目录分组。目录按其中最新图片的时间排序，目录内也是新的在前。
 */
public class ImageScans {

    private static ImageScans sInstance;

    private final Context mContext;
    /**
     * Volatile so that a list written by scan on a worker thread is seen by threads calling
     * getList.
     */
    private volatile List<Folder> mList;

    private ImageScans(Context context) {
        // Keeps the application context where there is one, so the singleton does not hold on to
        // an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ImageScans getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ImageScans(context);
        }
        return sInstance;
    }

    /**
     * 上次扫描的结果，尚未扫描时为null
     */
    public List<Folder> getList() {
        return mList;
    }

    /**
     * Queries MediaStore (a slow call, meant for a worker thread) and replaces the list. Entries
     * whose file no longer exists are left out.
     */
    public List<Folder> scan() {
        // Keyed by absolute directory path; the first image seen for a directory fixes that
        // folder's place in the result.
        Map<String, Folder> folders = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                File parent = file.getParentFile();
                // Skips rows whose file is gone or is not a regular file, and paths with no parent
                // directory.
                if (parent == null || !file.isFile()) {
                    continue;
                }
                Folder folder = folders.get(parent.getAbsolutePath());
                if (folder == null) {
                    folder = new Folder(parent.getAbsolutePath(), parent.getName());
                    folders.put(folder.getDir(), folder);
                }
                folder.getFiles().add(file.getName());
            }
        } catch (SecurityException e) {
            // Without the storage permission there is nothing to show.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // After a SecurityException or an empty query the list becomes empty rather than staying
        // null.
        mList = new ArrayList<>(folders.values());
        return mList;
    }
}
