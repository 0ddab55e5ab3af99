/*
 * Sends one analytics event through the app-wide tracker, first setting the screen it is reported
 * under; the Application must already be created.
 */
package com.brileria.applock.utils;

import com.brileria.applock.AppLockApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AppLockLogEvents {

    public static void logEvents(String screen, String event, String id, String label) {
        Tracker t = AppLockApplication.getInstance().getTracker(AppLockApplication.TrackerName.APP_TRACKER);
        t.setScreenName(screen);
        t.send(new HitBuilders.EventBuilder(event, id).setLabel(label).build());
    }
}
