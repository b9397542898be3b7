/*
 * Stores strings and two search histories in Android SharedPreferences, always opened through
 * MyApplication.instance so callers pass no Context. Single values go to the spf_data file. The
 * general history lives in a file named by SEARCH_RECORDS and the shop history in one named by
 * SHOP_SEARCH_RECORDS, both kept under the key "records" as one string in which each entry ends
 * with a comma. Save appends an entry, delete cuts it out, get splits the string into a list and
 * clean empties the whole file. getUserBean parses the JSON that saveStringValue stored under
 * USER_INFO.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.galvenex.fangjilu.base.MyApplication;
import com.galvenex.fangjilu.models.UserInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPFUtil {
    private static final String FILE_NAME = "spf_data";
    /**
     * Serves twice: as the file name of the general history and as the key of the history string
     * inside both history files.
     */
    private static final String SEARCH_RECORDS = "records";
    private static final String SHOP_SEARCH_RECORDS = "shop_records";

    public static final String USER_INFO = "userInfo";
    private SharedPreferences mSharedPreferences;

    /**
     * Last parsed user; it is kept and returned again when the stored JSON is later empty.
     */
    private UserInfoResponse mUserBean;//用户信息对象
    private static SPFUtil sInstance;

    /**
     * Lazily creates the one shared instance, checking again inside the lock so that two threads
     * racing on the first call don't both create it; the delete, get and getUserBean methods are
     * instance methods reached through it.
     */
    public static SPFUtil getInstance() {
        if (sInstance == null) {
            synchronized (SPFUtil.class) {
                if (sInstance == null) {
                    sInstance = new SPFUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes to spf_data with apply(), so getStringValue sees the value at once while the disk
     * write happens in the background; a missing key later reads back as "".
     */
    public static void saveStringValue(String key, String value) {        //保存String类型
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Adds value and a trailing comma, e.g. "a,b," plus "c" gives "a,b,c,". Nothing is written
     * when value is already one of the stored records.
     */
    public static void saveShopRecordsValue(String value) {        // 保存搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SHOP_SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        StringBuilder sb=new StringBuilder(tagRecords);
        sb.append(value).append(",");
        // The leading comma lets the first entry match and keeps partial matches out: for stored
        // "ab,b," and value "a", ",ab,b," holds no ",a,", so "a" is added.
        if(!(","+tagRecords).contains(","+value+",")){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_RECORDS,sb.toString());
            editor.apply();
        }
    }

    /**
     * Same append-if-absent rule as saveShopRecordsValue, applied to the general history file.
     */
    public static void saveRecordsValue(String value) {        // 保存搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        StringBuilder sb=new StringBuilder(tagRecords);
        sb.append(value).append(",");
        if(!(","+tagRecords).contains(","+value+",")){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_RECORDS,sb.toString());
            editor.apply();
        }
    }


    public   void deleteShopRecordsValue(String value) {        // 删除搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SHOP_SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        // Removes the record equal to value, e.g. "a,b,c," minus "b" gives "a,c,".
        tagRecords=(","+tagRecords).replace(","+value+",",",").substring(1);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SEARCH_RECORDS, tagRecords);
        editor.apply();
    }

    public   void deleteRecordsValue(String value) {        // 删除搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        // Same removal as in the shop version; when value is absent the string is written back
        // unchanged, and deleting from "" gives "," then "" again.
        tagRecords=(","+tagRecords).replace(","+value+",",",").substring(1);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SEARCH_RECORDS, tagRecords);
        editor.apply();
    }



    /**
     * clear() drops every key in the shop history file, not only the history string.
     */
    public static void cleanShopHistory() {        //清除搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SHOP_SEARCH_RECORDS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
    public static void cleanHistory() {        //清除搜索记录
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SEARCH_RECORDS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public List<String> getShopRecordValue() {                    //取得保存
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SHOP_SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        // An empty history gives null rather than an empty list, so callers must check for null.
        if(tagRecords.length()<1)return null;
        // split drops the trailing empty piece, so "a,b," gives [a, b]; the ArrayList copy makes
        // the result resizable, unlike the fixed-size Arrays.asList.
        String[] vals=tagRecords.split(",");

        return new ArrayList<>(Arrays.asList(vals));
    }
    public List<String> getRecordValue() {                    //取得保存
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(SEARCH_RECORDS, Context.MODE_PRIVATE);
        String tagRecords = sharedPreferences.getString(SEARCH_RECORDS, "");
        if(tagRecords.length()<1)return null;
        String[] vals=tagRecords.split(",");

        return new ArrayList<>(Arrays.asList(vals));
    }



    public static String getStringValue(String key) {
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }
    /**
     * Parsed from the JSON under USER_INFO on each call, so the info of the user logged in now is
     * seen. Returns null until something is stored.
     */
    public UserInfoResponse getUserBean() {        //用户信息对象
        String djw_userobj=getStringValue(USER_INFO);
        if (!TextUtils.isEmpty(djw_userobj)) {
            mUserBean = GsonUtils.fromJson(djw_userobj, UserInfoResponse.class);
        }
        return mUserBean;
    }
}
