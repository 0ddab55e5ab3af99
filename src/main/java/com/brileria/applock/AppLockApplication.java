/*
 * Keeps the running Application in a static field so that code without a Context can reach it, and
 * hands out one analytics tracker per TrackerName, created on the first request and cached after
 * that.
 */
package com.brileria.applock;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AppLockApplication extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private static AppLockApplication instance;
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppLockApplication getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads asking at once can't each create and store a tracker for
     * the same name; the map is only touched here.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
        }
        return mTrackers.get(trackerId);
    }
}
