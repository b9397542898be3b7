/*
 * Keeps titled records in the records table of a SearchHelper database, with calls to list, add,
 * retitle and remove them one at a time or all together. As in NoteDao, each method opens the
 * database from the helper and closes it when done, so calls may come in any order after
 * construction. Records map to RecordBean, which carries only an id and a title.
 */
package com.galvenex.fangjilu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.galvenex.fangjilu.bean.RecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */
public class SearchDao {
    private SearchHelper helper;

    public SearchDao(Context context) {
        helper = new SearchHelper(context);
    }

    /**
     * 查询全部数据
     */
    public List<RecordBean> queryRecordsAll(int groupId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        String sql;
        List<RecordBean> list = new ArrayList<>();
        try {
            // The query has no WHERE or ORDER BY, so every record comes back in the order SQLite
            // returns it.
            sql = "select * from records";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                RecordBean rb = new RecordBean();
                rb.setId(cursor.getInt(cursor.getColumnIndex("id")));
                rb.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                list.add(rb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
        return list;
    }

    /**
     * 插入一条数据
     */
    public long insertRecord(String title) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into records(title) values(?)";
        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();
        long num = 0;
        try {
            // bindString throws IllegalArgumentException for a null title. The catch below logs
            // it, and the method returns 0 with nothing inserted.
            statement.bindString(1, title);
            // Gives the new row id, or -1 if SQLite inserted no row without throwing.
            num = statement.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return num;
    }

    /**
     * 更新一条数据
     */
    public void updateRecord(RecordBean rb) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title",rb.getTitle());
        // Only the title column changes, on the row whose id matches. An unknown id changes
        // nothing.
        db.update("records", values, "id=?", new String[]{"" + rb.getId()});
        db.close();
    }

    /**
     * 删除一条数据
     */
    public int deleteRecord(int recordId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int num = 0;
        try {
            // num is 1 if the record existed and 0 otherwise, including when delete throws.
            num = db.delete("records", "id=?", new String[]{"" + recordId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        return num;
    }
    /**
     * Removes every record inside one transaction and returns how many were removed. num stays 0
     * if the delete throws, and the transaction is then rolled back.
     */
    public int deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        int num = 0;
        try {
            db.beginTransaction();
            try {
                // The where clause "1" makes delete return the count of the rows it removed.
                num = db.delete("records", "1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        return num;
    }
}
