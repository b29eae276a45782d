/*
 * Checks that application start leaves an alarm scheduled whose pending intent, when fired, ends
 * with RestartService being started.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.zalvabex.notification.heytap.screen.off.service.RestartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundManagerTest {

    @Test
    public void appStartAlarmStartsRestartService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // No test code schedules this alarm, so it must come from the app's own start.
        // getNextScheduledAlarm gives null, and this line throws, if start scheduled nothing.
        // Sending the PendingIntent and idling the main looper delivers it.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
