/*
 * Draws a clock face from clock_view_4 that pairs the hour and minute labels with two wave
 * progress views. The waves fill in step with how far the time has run through the day's hours and
 * through the hour's minutes. Both constructors store the default preferences and then run init,
 * which binds the labels and waves and calls updateTime at once, so the face is filled on
 * construction. Each updateTime reads the "format" flag and uses it both for the hour text and for
 * the scale of the hour wave.
 */
package com.zalvabex.notification.heytap.screen.off.theme.clock;

import android.app.Activity;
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

import me.itangqi.waveloadingview.WaveLoadingView;

public class Clock4View extends ClockView {

    Activity activity;
    WaveLoadingView hourWave;
    WaveLoadingView minuteWave;
    TextView dateText;
    TextView hourText;
    TextView minuteText;
    SharedPreferences preferences;
    private Calendar calendar;

    public Clock4View(Context context) {
        super(context);
        // This constructor needs an Activity as its context; any other Context makes the cast
        // throw ClassCastException.
        activity = (Activity) context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }

    public Clock4View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_4, this, true);

        dateText = view.findViewById(R.id.ddmmyy);
        hourText = view.findViewById(R.id.hh);
        minuteText = view.findViewById(R.id.mm);
        hourWave = view.findViewById(R.id.wave_hh);
        minuteWave = view.findViewById(R.id.wave_mm);


        // This refresh must run after every view lookup, since updateTime writes to all five
        // views.
        updateTime();

    }

    @Override
    public void updateTime() {
        Date currentDateTime = Calendar.getInstance().getTime();
        float time_h, time_m;
        if (preferences.getBoolean("format", false)) {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            hourText.setText(new SimpleDateFormat("HH").format(currentDateTime.getTime()));
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
            // Parses the same "HH" text the label shows, in the range 0–23.
            time_h = Integer.parseInt(new SimpleDateFormat("HH").format(currentDateTime.getTime()));
            // Scales the hour to a 0–100 fill. 18 gives 18 * 100 / 24 = 75, and 0 gives 0. The
            // int cast truncates, so 13 gives 54.16, which becomes 54.
            hourWave.setProgressValue((int) (time_h * 100.0F / 24.0F));
            time_m = Integer.parseInt(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
            minuteWave.setProgressValue((int) (time_m * 100.0F / 60.0F));

        } else {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            hourText.setText(new SimpleDateFormat("hh").format(currentDateTime.getTime()));
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
            time_h = Integer.parseInt(new SimpleDateFormat("hh").format(currentDateTime.getTime()));
            // On the 12-hour scale "hh" yields 1–12, so 6 gives 50, and 12, which covers both noon
            // and midnight, gives a full 100.
            hourWave.setProgressValue((int) (time_h * 100.0F / 12.0F));
            time_m = Integer.parseInt(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
            // Minutes 0–59 map to 0–98, so the minute wave never reaches 100; 45 gives 75.
            minuteWave.setProgressValue((int) (time_m * 100.0F / 60.0F));

        }

    }
}
