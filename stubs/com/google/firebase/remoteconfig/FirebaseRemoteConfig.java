// Stand-in for Firebase Remote Config (not served by any registry). It fetches nothing: the values are
// the in-app defaults from setDefaultsAsync, and fetchAndActivate always fails (there is no server).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalvabex.notification.heytap.screen.off.MyApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads a {@code <defaultsMap>} of {@code <entry><key/><value/></entry>} items. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Parses at once on the calling thread and returns an already finished task, whereas
        // Firebase applies defaults in the background.
        try (XmlResourceParser parser = MyApplication.getAppContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("no server"));
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, counts here, whereas Firebase also accepts values such
        // as "1", "yes" or "on".
        return Boolean.parseBoolean(values.get(key));
    }

    public long getLong(String key) {
        String value = values.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }
}
