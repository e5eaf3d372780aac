// Small replacement for Takisoft's datetimepicker (not served): a time picker dialog that hands on to android.app.TimePickerDialog.
package com.takisoft.datetimepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

public class TimePickerDialog extends android.app.TimePickerDialog {
    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute);
    }

    public TimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute) {
        super(context, listener::onTimeSet, hourOfDay, minute, DateFormat.is24HourFormat(context));
    }
}
