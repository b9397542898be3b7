/*
 * Defines the note database file note.db at version 1, with a group table and a note table, and
 * seeds it with one default group. SQLiteOpenHelper runs onCreate once, on the first open on a
 * device without the file. So the seeded group exists before GroupDao or any other caller reads.
 */
package com.galvenex.fangjilu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 笔记数据库：笔记表 db_note 和分组表 db_group
 */
public class MyOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "note.db";
    private static final int DB_VERSION = 1;

    public MyOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table db_group(g_id integer primary key autoincrement, g_name text)");
        // Each note stores both n_group_id and n_group_name, and the schema declares no foreign
        // key linking them to db_group.
        db.execSQL("create table db_note(n_id integer primary key autoincrement, n_title text, n_content text, "
                + "n_group_id integer, n_group_name text, n_type integer, n_cover text, n_video_name text, "
                + "n_video_url text, n_video_path text, n_movie_cover text, n_movie_id text, n_movie_name text, "
                + "n_bg_color text, n_encrypt integer, n_create_time text, n_update_time text, n_good_id text, "
                + "n_good_name text, n_good_item_pic text, n_good_sale_price real)");
        //默认分组
        ContentValues values = new ContentValues();
        values.put("g_name", "默认笔记");
        // As the first row of a new autoincrement table, this group gets g_id 1.
        db.insert("db_group", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
