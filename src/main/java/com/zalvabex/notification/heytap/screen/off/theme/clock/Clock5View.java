/*
 * Shows a short weekday, an hours:minutes time and a day/month date from clock_view_5. Both
 * constructors store the default preferences before init, so the updateTime call at the end of
 * init can read the "format" flag. init binds the three labels and fills them at once. Later
 * refreshes happen only when a caller invokes updateTime again.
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

public class Clock5View extends ClockView {

    TextView weekText;
    TextView timeText;
    TextView dateText;
    SharedPreferences preferences;
    private Calendar calendar;

    public Clock5View(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }

    public Clock5View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_5, this, true);

        timeText = view.findViewById(R.id.hhmm);
        weekText = view.findViewById(R.id.eee);
        dateText = view.findViewById(R.id.ddMM);

        updateTime();

    }

    @Override
    public void updateTime() {
        // A single captured instant keeps the weekday, time and date in step, even at midnight.
        Date currentDateTime = Calendar.getInstance().getTime();
        // True uses 24-hour "HH:mm" and false uses 12-hour "hh:mm"; neither branch shows an am/pm
        // marker.
        if (preferences.getBoolean("format", false)) {
            // "EEE" gives the weekday abbreviated in the default locale.
            weekText.setText(new SimpleDateFormat("EEE").format(currentDateTime.getTime()));
            timeText.setText(new SimpleDateFormat("HH:mm").format(currentDateTime.getTime()));
            // "dd/MM" puts the day first, two digits each, so the fourth of March shows as 04/03,
            // with no year.
            dateText.setText(new SimpleDateFormat("dd/MM").format(currentDateTime.getTime()));

        } else {
            weekText.setText(new SimpleDateFormat("EEE").format(currentDateTime.getTime()));
            timeText.setText(new SimpleDateFormat("hh:mm").format(currentDateTime.getTime()));
            dateText.setText(new SimpleDateFormat("dd/MM").format(currentDateTime.getTime()));
        }
    }
}
