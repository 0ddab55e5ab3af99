/*
 * Starts AppCheckServices and schedules a repeating broadcast to AlarmReceiver every 21600000 ms
 * (six hours). It then shows the splash layout and, after a 1000 ms delay, routes to a lock
 * screen. The choice of screen depends on "PASSWORDCHOICE" in the default shared preferences and
 * on the device API level. The splash finishes itself once the next screen is started. onStart and
 * onStop report the activity to Google Analytics, using the context saved in onCreate.
 */
package com.brileria.applock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brileria.applock.fingerlock.FingerprintActivity;
import com.brileria.applock.passwordchlock.PaswordCharLogin;
import com.brileria.applock.pinlock.Login;
import com.brileria.applock.services.AlarmReceiver;
import com.brileria.applock.services.AppCheckServices;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SplashActivity extends AppCompatActivity {

    String passwordChoice;
    //The duration of the splash screen
    private static int SPLASH_TIME_OUT = 1000;
    Context context;
    TextView splashblink;
    String passchar;
    String passwrdPin;
    SharedPreferences sharedPreferences, settings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // The service is started on every splash launch, before any lock screen is chosen.
        startService(new Intent(this, AppCheckServices.class));
        try {
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            AlarmManager manager = (AlarmManager) context.
                    getSystemService(Context.ALARM_SERVICE);
            int interval = 21600000;
            // The PendingIntent is matched by context, request code 999 and the AlarmReceiver
            // intent, so every launch builds an equal one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    999, alarmIntent, 0);
            if (manager != null) {
                // This cancels an alarm left by an earlier launch with an equal PendingIntent
                // before scheduling again.
                manager.cancel(pendingIntent);
            }
            // The first alarm fires at the current time, then repeats every interval; RTC_WAKEUP
            // wakes the device for each one.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    interval, pendingIntent);
        } catch (Exception e) {
            // Any failure while scheduling is only printed, so startup continues to the layout and
            // routing below.
            e.printStackTrace();
        }
        // These two values come from "MyPreferences", a different store from the default
        // preferences that hold the routing choice.
        settings = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        passchar = settings.getString("SANKET", "");
        settings = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        passwrdPin = settings.getString("SANKET_NEWPASS", "");

        setContentView(R.layout.activity_splash_screen);
        splashblink = findViewById(R.id.splashblink);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // This is an empty string when no choice was ever saved, which sends the flow to the final
        // two branches.
        passwordChoice = sharedPreferences.getString("PASSWORDCHOICE", "");
        System.out.println("CHOICE ID: " + passwordChoice);

        // The Handler binds to the main thread's looper here, so run() executes on the UI thread
        // and may start activities.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over

                if (passwordChoice.equals("1")) {
                    Intent ilogin = new Intent(SplashActivity.this, Login.class);
                    startActivity(ilogin);
                } else if (passwordChoice.equals("2")) {
                    Intent ipasschar = new Intent(SplashActivity.this, PaswordCharLogin.class);
                    startActivity(ipasschar);
                } else if (passwordChoice.equals("3")) {
                    // Devices on API 23 (Marshmallow) or newer get PatternLoginActivity; older
                    // ones get PatternLoginLowActivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent pattern = new Intent(SplashActivity.this, PatternLoginActivity.class);
                        startActivity(pattern);
                    } else {
                        Intent i = new Intent(SplashActivity.this, PatternLoginLowActivity.class);
                        startActivity(i);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent pinreg = new Intent(SplashActivity.this, FingerprintActivity.class);
                    startActivity(pinreg);
                } else {
                    Intent i = new Intent(SplashActivity.this, PatterSetActivity.class);
                    startActivity(i);
                }
                // Finishing after each branch keeps the splash out of the back stack.
                finish();
            }
        }, SPLASH_TIME_OUT);

//Google General Analytics
        Tracker t = ((AppLockApplication) getApplication()).getTracker(AppLockApplication.TrackerName.APP_TRACKER);
        t.setScreenName("splash_screen");
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    @Override
    protected void onStart() {
        // context was set in onCreate, which always runs before onStart, so it is non-null here.
        GoogleAnalytics.getInstance(context).reportActivityStart(this);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(context).reportActivityStop(this);

        super.onStop();
    }

    /**
     * This takes a View, the form used for click handlers. Each call loads blink_fast and starts
     * it on splashblink, which onCreate must have bound first.
     */
    public void blink(View view) {
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_fast);
        splashblink.startAnimation(animation1);
    }
}
