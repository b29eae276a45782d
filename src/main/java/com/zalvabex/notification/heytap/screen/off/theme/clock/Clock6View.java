/*
 * Shows a short weekday, a 12-hour time and a day/month date from clock_view_6. The labels are
 * filled by the updateTime call at the end of init and again on each later call. This face reads
 * no preferences, so its time format is fixed.
 */
package com.zalvabex.notification.heytap.screen.off.theme.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvabex.notification.heytap.screen.off.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Clock6View extends ClockView {

    TextView weekText;
    TextView timeText;
    TextView dateText;
    private Calendar calendar;

    public Clock6View(Context context) {
        super(context);
        init();
    }

    public Clock6View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.clock_view_6, this, true);

        timeText = view.findViewById(R.id.hhmm);
        weekText = view.findViewById(R.id.eee);
        dateText = view.findViewById(R.id.ddMM);

        updateTime();

    }

    @Override
    public void updateTime() {
        // One captured instant feeds all three labels so they agree.
        Date currentDateTime = Calendar.getInstance().getTime();

        weekText.setText(new SimpleDateFormat("EEE").format(currentDateTime.getTime()));
        // "hh:mm" is always 12-hour with no marker: 00:15 and 12:15 both show as 12:15, and 18:40
        // shows as 06:40.
        timeText.setText(new SimpleDateFormat("hh:mm").format(currentDateTime.getTime()));
        dateText.setText(new SimpleDateFormat("dd/MM").format(currentDateTime.getTime()));

    }
}
