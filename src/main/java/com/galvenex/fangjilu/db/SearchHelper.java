/*
 * Opens search.db at version 1. On first creation it makes a records table that holds one text
 * title per row, keyed by an autoincrement id. onUpgrade leaves the table untouched.
 */
package com.galvenex.fangjilu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索记录数据库：records 表
 */
public class SearchHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "search.db";
    private static final int DB_VERSION = 1;

    public SearchHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement, title text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
