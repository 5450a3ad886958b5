// Stand-in for the ycuwq date picker (com.ycuwq.datepicker.date): year, month and day wheels reporting the picked date.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Months are 1-based in setDate and in onDateSelected. */
public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnDateSelectedListener listener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        year = wheel(1900, 2100, now.get(Calendar.YEAR));
        month = wheel(1, 12, now.get(Calendar.MONTH) + 1);
        day = wheel(1, 31, now.get(Calendar.DAY_OF_MONTH));
        fitDays();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
                fire();
            }
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void fire() {
        if (listener != null) {
            listener.onDateSelected(year.getValue(), month.getValue(), day.getValue());
        }
    }

    public void setSelectedItemTextColor(int color) {
        // Below API 29 this does nothing, and from 29 on it colours every value on the wheels
        // rather than only the selected one, as the ycuwq picker does on any API level.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            year.setTextColor(color);
            month.setTextColor(color);
            day.setTextColor(color);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the date and reports it as selected. */
    public void setDate(int y, int m, int d) {
        year.setValue(y);
        month.setValue(m);
        fitDays();
        day.setValue(d);
        fire();
    }
}
