/*
 * Shows a long date and a combined hours:minutes label from clock_view_2, refreshed only by calls
 * to updateTime. The preferences are stored before init so they exist when updateTime reads
 * "format" on each refresh. init inflates the layout and binds the two labels without filling
 * them, so the owner must call updateTime once before the face shows the current time.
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

public class Clock2View extends ClockView {

    TextView dateText;
    TextView timeText;
    SharedPreferences preferences;

    public Clock2View(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }

    public Clock2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_2, this, true);

        dateText = view.findViewById(R.id.ddMMyy);
        timeText = view.findViewById(R.id.hhmm);

    }

    @Override
    public void updateTime() {
        // One captured instant drives both labels, so the date and time agree even across
        // midnight.
        Date currentDateTime = Calendar.getInstance().getTime();
        // True selects 24-hour "HH:mm", so 13:05 shows as 13:05 and midnight as 00:05. False
        // selects 12-hour "hh:mm", so 13:05 shows as 01:05, with no am/pm marker on this face.
        if (preferences.getBoolean("format", false)) {
            // The date pattern is the same in both branches: full weekday, abbreviated month,
            // two-digit day and four-digit year, in the device's default locale.
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            timeText.setText(new SimpleDateFormat("HH:mm").format(currentDateTime.getTime()));
        } else {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            timeText.setText(new SimpleDateFormat("hh:mm").format(currentDateTime.getTime()));
        }
    }
}
