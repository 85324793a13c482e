// Stand-in for Firebase Remote Config (firebase-config is not served here and there is no config
// server): values come from the defaults the app sets from its XML resource
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>); fetchAndActivate stands for the server:
// when the system property quarinex.remoteconfig names a file of the same form, its values are
// fetched and activated over the defaults, else nothing new is fetched. A key with no value reads as
// "" / false, as in Remote Config.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Application app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig(Application app) {
        this.app = app;
    }

    /** One instance for the running app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** No config server, so there is no fetch for the settings to time. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** The values of the file quarinex.remoteconfig names are fetched and activated; without one, none. */
    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("quarinex.remoteconfig", "");
        if (file.isEmpty()) {
            return Tasks.forResult(false);
        }
        try (Reader reader = new FileReader(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            read(parser, activated);
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = app.getResources().getXml(resourceId)) {
            read(parser, defaults);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static void read(XmlPullParser parser, Map<String, String> values) throws Exception {
        String tag = null, key = null, value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if (tag.equals("entry")) {
                    key = null;
                    value = "";
                }
            } else if (event == XmlPullParser.TEXT) {
                if ("key".equals(tag)) key = parser.getText().trim();
                else if ("value".equals(tag)) value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals("entry") && key != null) values.put(key, value);
                tag = null;
            }
        }
    }

    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
