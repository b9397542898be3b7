/*
 * Shows platform dialogs and returns the user's choice through two small callback interfaces. The
 * confirm dialog hands back its own message text. The date picker works entirely in yyyy-MM-dd
 * strings: it parses the input and formats the chosen day with the same formatter.
 */
package com.galvenex.fangjilu.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DialogUitl {

    /**
     * 确认对话框，点确定时回调 onConfirmClick
     */
    public static void showSimpleDialog(Context context, String title, final String content, boolean cancelable,
                                        final SimpleCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The DialogInterface is cast to Dialog before being handed on, and
                        // content is passed back unchanged.
                        callback.onConfirmClick((Dialog) dialog, content);
                    }
                })
                .show();
    }

    /**
     * 日期选择对话框，初始为 date（yyyy-MM-dd，解析不了时为今天），确定后回调 yyyy-MM-dd
     */
    public static void showDatePickerDialog(Context context, boolean cancelable, String date,
                                            final DataPickerCallback callback) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        try {
            // On a ParseException the calendar keeps the current time, so the picker opens on
            // today.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker gives a zero-based month, which matches Calendar's month field, so no
                // adjustment is needed.
                calendar.set(year, month, dayOfMonth);
                callback.onConfirmClick(format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }

    public interface DataPickerCallback {
        void onConfirmClick(String date);
    }
}
