/*
 * Reads and writes note rows in the db_note table through a MyOpenHelper built from the caller's
 * context. Each public method gets a database from the helper, runs one query or change, then
 * closes it, so no connection is kept between calls and no call order is needed after
 * construction. Rows are mapped column by column to and from MyNote. Insert and update stamp times
 * with CommonUtil.date2string, and every writing method shows a toast through ToastUtil when it is
 * done.
 */
package com.galvenex.fangjilu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.galvenex.fangjilu.bean.MyNote;
import com.galvenex.fangjilu.utils.CommonUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据库管理类
 */
public class NoteDao {
    /**
     * Created once per NoteDao; each method asks it for a database and closes that database
     * itself.
     */
    private MyOpenHelper helper;

    public NoteDao(Context context) {
        helper = new MyOpenHelper(context);
    }

    /**
     * 查询全部数据，groupId 大于 0 时只查询该分组
     */
    public List<MyNote> queryNotesAll(int groupId) {
        // The database is opened before the try, so a failure to open it reaches the caller
        // instead of being caught below.
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        String sql;
        List<MyNote> list = new ArrayList<>();
        try {
            // A groupId of 0 or below selects every note with no ORDER BY, so rows come in
            // whatever order SQLite returns. A positive id keeps one group, newest n_create_time
            // first. Only a positive int is concatenated, so the SQL text gets nothing but digits.
            if(groupId>0){
                 sql = "select * from db_note where n_group_id ="+groupId+" order by n_create_time desc";
            }else {
                 sql = "select * from db_note ";
            }
            cursor = db.rawQuery(sql, null);
            // Columns are looked up by name on every row. getColumnIndex gives -1 for a column the
            // table lacks, and the getter then throws. The catch logs it, and the notes read so
            // far are returned.
            while (cursor.moveToNext()) {
                MyNote note = new MyNote();
                note.setId(cursor.getInt(cursor.getColumnIndex("n_id")));
                note.setTitle(cursor.getString(cursor.getColumnIndex("n_title")));
                note.setContent(cursor.getString(cursor.getColumnIndex("n_content")));
                note.setGroupId(cursor.getInt(cursor.getColumnIndex("n_group_id")));
                note.setGroupName(cursor.getString(cursor.getColumnIndex("n_group_name")));
                note.setType(cursor.getInt(cursor.getColumnIndex("n_type")));
                note.setCover(cursor.getString(cursor.getColumnIndex("n_cover")));
                note.setVideoName(cursor.getString(cursor.getColumnIndex("n_video_name")));
                note.setVideoUrl(cursor.getString(cursor.getColumnIndex("n_video_url")));
                note.setVideoPath(cursor.getString(cursor.getColumnIndex("n_video_path")));

                note.setMovieCover(cursor.getString(cursor.getColumnIndex("n_movie_cover")));
                note.setMovieId(cursor.getString(cursor.getColumnIndex("n_movie_id")));
                note.setMovieName(cursor.getString(cursor.getColumnIndex("n_movie_name")));

                note.setBgColor(cursor.getString(cursor.getColumnIndex("n_bg_color")));
                note.setIsEncrypt(cursor.getInt(cursor.getColumnIndex("n_encrypt")));
                note.setCreateTime(cursor.getString(cursor.getColumnIndex("n_create_time")));
                note.setUpdateTime(cursor.getString(cursor.getColumnIndex("n_update_time")));
                note.setGoodId(cursor.getString(cursor.getColumnIndex("n_good_id")));
                note.setGoodName(cursor.getString(cursor.getColumnIndex("n_good_name")));
                note.setGoodItemPic(cursor.getString(cursor.getColumnIndex("n_good_item_pic")));
                note.setGoodSalePrice(cursor.getDouble(cursor.getColumnIndex("n_good_sale_price")));
                list.add(note);
            }
        } catch (Exception e) {
            // Failures are only logged. The caller gets the list as filled up to that point, which
            // is empty if the query itself failed.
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
    public long insertNote(MyNote mn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into db_note(n_title,n_content,n_group_id,n_group_name,n_type,n_cover,n_video_name,n_video_url,n_video_path,n_movie_cover,n_movie_id,n_movie_name,n_bg_color,n_encrypt,n_create_time,n_update_time,n_good_id,n_good_name,n_good_item_pic,n_good_sale_price) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The statement is compiled before the transaction starts. Any placeholder left unbound is
        // inserted as NULL.
        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();
        long num = 0;
        try {
            // bindObjectToProgram binds a null value as NULL, where bindString would throw.
            DatabaseUtils.bindObjectToProgram(statement, 1, mn.getTitle());
            DatabaseUtils.bindObjectToProgram(statement, 2, mn.getContent());
            statement.bindLong(3, mn.getGroupId());
            DatabaseUtils.bindObjectToProgram(statement, 4, mn.getGroupName());
            statement.bindLong(5, mn.getType());
            // Cover, video, movie and good fields are bound only when their key field is
            // non-empty; otherwise their slots stay NULL. For example, a note with goodId "" and
            // price 12.5 stores NULL in all four good columns, price included.
            if (!TextUtils.isEmpty(mn.getCover())) statement.bindString(6, mn.getCover());
            if (!TextUtils.isEmpty(mn.getVideoName())) {
                statement.bindString(7, mn.getVideoName());
                DatabaseUtils.bindObjectToProgram(statement, 8, mn.getVideoUrl());
                DatabaseUtils.bindObjectToProgram(statement, 9, mn.getVideoPath());
            }
            if (!TextUtils.isEmpty(mn.getMovieId())) {
                DatabaseUtils.bindObjectToProgram(statement, 10, mn.getMovieCover());
                statement.bindString(11, mn.getMovieId());
                DatabaseUtils.bindObjectToProgram(statement, 12, mn.getMovieName());
            }
            DatabaseUtils.bindObjectToProgram(statement, 13, mn.getBgColor());
            statement.bindLong(14, mn.getIsEncrypt());
            // Creation and update times come from the clock at insert time; any times already set
            // on mn are ignored.
            statement.bindString(15, CommonUtil.date2string(new Date()));
            statement.bindString(16, CommonUtil.date2string(new Date()));
            if (!TextUtils.isEmpty(mn.getGoodId())) {
                statement.bindString(17, mn.getGoodId());
                DatabaseUtils.bindObjectToProgram(statement, 18, mn.getGoodName());
                DatabaseUtils.bindObjectToProgram(statement, 19, mn.getGoodItemPic());
                statement.bindDouble(20,mn.getGoodSalePrice());
            }
            // executeInsert returns the new row id, or -1 if SQLite inserted no row. num stays 0
            // if a bind or the insert throws.
            num = statement.executeInsert();
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unless setTransactionSuccessful ran, endTransaction rolls the insert back.
            db.endTransaction();
            db.close();
        }
        ToastUtil.showMsg("保存成功");
        return num;
    }

    /**
     * 更新一条数据
     */
    public void updateNote(MyNote mn) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Unlike insertNote, every column is written as it stands in mn. Null values become NULL
        // and empty strings stay empty, so a field cleared in the object is cleared in the row.
        values.put("n_title", mn.getTitle());
        values.put("n_content", mn.getContent());
        values.put("n_group_id", mn.getGroupId());
        values.put("n_group_name", mn.getGroupName());
        values.put("n_type", mn.getType());
        values.put("n_cover", mn.getCover());

        values.put("n_video_name", mn.getVideoName());
        values.put("n_video_url", mn.getVideoUrl());
        values.put("n_video_path", mn.getVideoPath());

        values.put("n_movie_cover", mn.getMovieCover());
        values.put("n_movie_id", mn.getMovieId());
        values.put("n_movie_name", mn.getMovieName());
        values.put("n_bg_color", mn.getBgColor());
        values.put("n_encrypt", mn.getIsEncrypt());

        // n_create_time is left out, so an update keeps the row's original creation time.
        values.put("n_update_time", CommonUtil.date2string(new Date()));
        values.put("n_good_id", mn.getGoodId());
        values.put("n_good_name", mn.getGoodName());
        values.put("n_good_item_pic", mn.getGoodItemPic());
        values.put("n_good_sale_price", mn.getGoodSalePrice());
        // The row is matched by id only. If no row has that id, nothing changes and no error is
        // raised.
        db.update("db_note", values, "n_id=?", new String[]{"" + mn.getId()});
        db.close();
        ToastUtil.showMsg("保存成功");
    }

    /**
     * 删除一条数据
     */
    public int deleteNote(int noteId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int num = 0;
        try {
            // num becomes 1 when the row existed and 0 when it did not. It also stays 0 if delete
            // throws.
            num = db.delete("db_note", "n_id=?", new String[]{"" + noteId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        ToastUtil.showMsg("删除成功");
        return num;
    }

    /**
     * 删除一组数据
     */
    public int deleteNote(List<MyNote> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int num = 0;
        try {
            // A null or empty list opens no transaction and returns 0.
            if (list != null && list.size() > 0) {
                // All deletes share one transaction and commit together. An exception inside rolls
                // back every delete of this call.
                db.beginTransaction();
                try {
                    for (MyNote mn : list) {
                        // Ids that repeat in the list count once, because the second delete finds
                        // no row. For example, ids [3, 3, 5] with rows 3 and 5 present give num 2.
                        num += db.delete("db_note", "n_id=?", new String[]{"" + mn.getId()});
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        ToastUtil.showMsg("删除成功");
        return num;
    }
}
