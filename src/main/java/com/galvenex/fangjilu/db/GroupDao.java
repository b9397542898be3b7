/*
 * Looks up a single note group in db_group, either by id or by name. Each public query hands its
 * SQL and one bound argument to a shared helper, which maps the first row to a MyGroup. Every call
 * opens its own database connection and closes it, together with the cursor, before returning.
 */
package com.galvenex.fangjilu.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvenex.fangjilu.bean.MyGroup;

/**
 * 笔记分组管理类
 */
public class GroupDao {
    private MyOpenHelper helper;

    public GroupDao(Context context) {
        helper = new MyOpenHelper(context);
    }

    /**
     * 根据分组id查询分组，没有时返回 null
     */
    public MyGroup queryGroupById(int groupId) {
        return queryGroup("select * from db_group where g_id=?", String.valueOf(groupId));
    }

    /**
     * 根据分组名称查询分组，没有时返回 null
     */
    public MyGroup queryGroupByName(String groupName) {
        return queryGroup("select * from db_group where g_name=?", groupName);
    }

    private MyGroup queryGroup(String sql, String arg) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        MyGroup group = null;
        try {
            cursor = db.rawQuery(sql, new String[]{arg});
            // Only the first row is read, so a name stored twice yields whichever matching row the
            // query returns first.
            if (cursor.moveToFirst()) {
                group = new MyGroup();
                group.setId(cursor.getInt(cursor.getColumnIndex("g_id")));
                group.setName(cursor.getString(cursor.getColumnIndex("g_name")));
            }
        } catch (Exception e) {
            // A failure is only printed, and the caller then gets null unless the row was already
            // mapped.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
        return group;
    }
}
