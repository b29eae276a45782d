/*
 * Displays a long date plus separate hour and minute labels from clock_view_3, with text written
 * only when updateTime runs. Each constructor fetches the default preferences before init, because
 * updateTime reads the "format" flag from them each time. init inflates the layout and binds the
 * labels but does not fill them, so a first updateTime call is needed before the face shows the
 * time. A change to the flag takes effect at the next refresh.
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

public class Clock3View extends ClockView {

    TextView dateText;
    TextView hourText;
    TextView minuteText;
    SharedPreferences preferences;
    private Calendar calendar;

    public Clock3View(Context context) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }

    public Clock3View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_3, this, true);

        dateText = view.findViewById(R.id.ddMMyyyy);
        hourText = view.findViewById(R.id.hh);
        minuteText = view.findViewById(R.id.mm);


    }

    @Override
    public void updateTime() {
        // Taking one Date keeps the three labels on the same minute.
        Date currentDateTime = Calendar.getInstance().getTime();
        // Only the hour pattern differs between the branches: "HH" gives 00–23 and "hh" gives
        // 01–12.
        if (preferences.getBoolean("format", false)) {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            hourText.setText(new SimpleDateFormat("HH").format(currentDateTime.getTime()));
            // "mm" always gives two digits, so nine minutes past the hour shows as 09.
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
        } else {
            dateText.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy").format(currentDateTime.getTime()));
            // In 12-hour mode 13:07 shows hour 01 and minute 07, with no marker for the afternoon.
            hourText.setText(new SimpleDateFormat("hh").format(currentDateTime.getTime()));
            minuteText.setText(new SimpleDateFormat("mm").format(currentDateTime.getTime()));
        }
    }
}
