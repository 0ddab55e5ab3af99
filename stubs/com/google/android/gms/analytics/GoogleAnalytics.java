package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics: its trackers write each hit to Logcat and send nothing.
 */
public class GoogleAnalytics {

    static final String TAG = "Analytics";

    public static GoogleAnalytics getInstance(Context context) {
        // A new object on each call, unlike the library's single shared instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "start " + activity.getLocalClassName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "stop " + activity.getLocalClassName());
    }
}
