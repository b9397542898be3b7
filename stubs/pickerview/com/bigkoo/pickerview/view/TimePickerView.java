// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a year-month-day choice, here the platform
// DatePickerDialog. It opens on the last chosen date (today at first); the choice goes to onTimeSelect(date, null),
// as the real picker does when show() was called without a view.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                listener.onTimeSelect(date.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
