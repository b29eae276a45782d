/*
 * Builds a clock face from the clock_view_0 layout that shows the time, a long date and an am/pm
 * marker. Both constructors run init, which inflates the layout into this view, binds the three
 * labels, fills them once and then calls updateTime, so the face is already filled when
 * construction ends. The "format" preference is read again on every refresh. True picks 24-hour
 * text; false or unset picks 12-hour text plus the marker.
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

public class Clock0View extends ClockView {

    TextView timeText;
    TextView dateText;
    TextView amPmText;

    private SharedPreferences pref;

    public Clock0View(Context context) {
        super(context);
        init(context);
    }

    public Clock0View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views as children of this
        // FrameLayout, so findViewById on the returned view finds them.
        View view = inflater.inflate(R.layout.clock_view_0, this, true);

        pref = PreferenceManager.getDefaultSharedPreferences(context);

        timeText = view.findViewById(R.id.textView1);
        dateText = view.findViewById(R.id.textView2);
        amPmText = view.findViewById(R.id.textView5);

        String time;
        String date;
        String ampm;
        // One captured instant feeds every pattern, so the time, date and marker can't straddle a
        // minute boundary.
        Date currentDateTime = Calendar.getInstance().getTime();

        if (pref.getBoolean("format", false)) {
            // "HH" counts hours 00–23, so just after midnight this shows 00:05.
            time = new SimpleDateFormat("HH:mm").format(currentDateTime);
        } else {
            // "hh" runs 01–12, so 13:05 shows as 01:05 and the am/pm label carries the half of the
            // day.
            time = new SimpleDateFormat("hh:mm").format(currentDateTime);
        }

        date = new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime);
        ampm = new SimpleDateFormat("a").format(currentDateTime);

        if (!pref.getBoolean("format", false)) {
            amPmText.setText(ampm);
        } else {
            amPmText.setText("");
        }
        timeText.setText(time);
        dateText.setText(date);

        updateTime();

    }


    @Override
    public void updateTime() {
        String date;
        String ampm;
        String time;
        Date currentDateTime = Calendar.getInstance().getTime();

        if (pref.getBoolean("format", false)) {
            time = new SimpleDateFormat("HH:mm").format(currentDateTime);
        } else {
            time = new SimpleDateFormat("hh:mm").format(currentDateTime);
        }

        date = new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime);
        ampm = new SimpleDateFormat("a").format(currentDateTime);

        // In 24-hour mode the marker label is set to empty text, so a marker left by an earlier
        // 12-hour refresh doesn't linger.
        if (!pref.getBoolean("format", false)) {
            amPmText.setText(ampm);
        } else {
            amPmText.setText("");
        }
        timeText.setText(time);
        dateText.setText(date);
    }
}
