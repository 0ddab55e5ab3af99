/*
 * A started service runs a check on the main looper that reads the last five seconds of usage
 * events and takes the latest app moved to the foreground. When that app differs from the previous
 * tick and is flagged locked in "MyPreferences", it opens the splash screen. The check then
 * reposts itself, and onDestroy removes it.
 */
package com.brileria.applock.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.brileria.applock.SplashActivity;

/**
 * Checks each second which app is in front; when that changes to a locked one, it opens the lock.
 */
public class AppCheckServices extends Service {

    private Handler handler;
    /**
     * Last foreground package seen; it starts empty, so the first locked app found counts as a
     * change.
     */
    private String currentApp = "";

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(now - 5000, now);
            UsageEvents.Event event = new UsageEvents.Event();
            // With no foreground event in the window, the app stays what it was, so nothing
            // reopens.
            String app = currentApp;
            // Events come oldest first, so the last MOVE_TO_FOREGROUND wins.
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    app = event.getPackageName();
                }
            }
            // Example: maps comes to the front unlocked, and nothing opens; mail, which is locked,
            // comes next, and the splash opens; on the next tick mail is still in the window but
            // unchanged, so nothing opens again.
            if (!app.equals(currentApp) && getSharedPreferences("MyPreferences", MODE_PRIVATE).getBoolean(app, false)) {
                // NEW_TASK is needed to start an activity from a Service context.
                startActivity(new Intent(AppCheckServices.this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            currentApp = app;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guarded so that repeated start commands, such as those from the alarm, don't post the
        // check twice.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(check);
        }
        // START_STICKY asks the system to recreate the service after it kills it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(check);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
