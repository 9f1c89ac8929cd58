/*
 * Opens the app's SQLite database at version 3 and migrates older schemas one step at a time.
 * onCreate only sets the Chinese locale, while onUpgrade adds columns to the push and calendar
 * tables.
 */
package com.bririzo.ecloundmome_te.control.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bririzo.ecloundmome_te.app.MyApplication;

import java.util.Locale;

public class DataBaseHelper extends SQLiteOpenHelper {

    // 数据库名称
    private static final String DB_NAME = "obletra_te.db";
    // 数据库版本
    private static final int VERSION = 3;

    public DataBaseHelper(Context mContext) {
        super(mContext, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.setLocale(Locale.CHINA);

    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                          final int newVersion) {
        // Case 1 has no break, so a version 1 database runs both migrations in order, while
        // version 2 runs only the calendar step.
        switch (oldVersion) {
            case 1:
                String addColumn = "alter table push add column notificationId integer";
                db.execSQL(addColumn);
                addColumn = "alter table push add column time integer";
                db.execSQL(addColumn);
                // Existing push rows get notificationId -1 and the upgrade time in milliseconds,
                // so the new columns hold values instead of null.
                String update = "update push set notificationId=-1,time=" + System.currentTimeMillis();
                db.execSQL(update);
            case 2:
                String addCalendar = "alter table calendar add column uid text";
                db.execSQL(addCalendar);
                // Raises MyApplication.updateCalendar so the app can tell that the calendar table
                // has just gained its uid column.
                MyApplication.updateCalendar = true;
                break;
            default:
                break;
        }
    }

}
