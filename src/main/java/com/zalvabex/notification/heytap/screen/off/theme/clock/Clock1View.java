/*
 * Renders a clock face from clock_view_1 with separate hour and minute labels and a long date,
 * updated only when a caller invokes updateTime. The constructors store the default preferences
 * before init, because updateTime reads the "format" flag from them on each call. init only
 * inflates the layout and finds the labels, so they show the layout's own text until the first
 * updateTime.
 */
package com.zalvabex.notification.heytap.screen.off.theme.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvabex.notification.heytap.screen.off.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Clock1View extends ClockView {
    TextView dateText;
    TextView hourText;
    TextView minuteText;
    SharedPreferences preferences;

    public Clock1View(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }

    public Clock1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_1, this, true);


        dateText = view.findViewById(R.id.edmy);
        hourText = view.findViewById(R.id.hh);
        minuteText = view.findViewById(R.id.mm);

    }

    @Override
    public void updateTime() {

        // The Date is taken once so all three labels describe the same instant. getTime() turns it
        // into the millisecond value, which format accepts as a Number.
        Date currentDateTime = Calendar.getInstance().getTime();
        // "HH" gives 00–23, with midnight as 00; "hh" gives 01–12. The minute and date patterns are
        // the same in both branches.
        if (preferences.getBoolean("format", false)) {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            hourText.setText(new SimpleDateFormat("HH").format(currentDateTime.getTime()));
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
        } else {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            // At 00:30, "hh" gives 12, not 00, and this face shows no am/pm marker to tell the
            // halves of the day apart.
            hourText.setText(new SimpleDateFormat("hh").format(currentDateTime.getTime()));
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
        }
    }
}
