/*
 * Checks a drawn nine-dot pattern against the one saved under the "password" key in the
 * "MyPreferences" file. On a match it opens LoadingActivity, finishes itself and logs a
 * correct-password event. Otherwise it shows a toast and stays open for another try. Creating the
 * screen sends a screen view to the analytics tracker. The forget-password button opens
 * PasswordRecoveryActivity and logs its own event.
 */
package com.brileria.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.brileria.applock.custom.FlatButton;
import com.brileria.applock.utils.AppLockLogEvents;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.takwolf.android.lock9.Lock9View;

public class PatternLoginLowActivity extends AppCompatActivity {

    Lock9View lock9View;
    SharedPreferences sharedPreferences;
    Context context;
    FlatButton forgetPassword;
    Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_login_low);

        // Get tracker.
        Tracker t = ((AppLockApplication) getApplication()).getTracker(
                AppLockApplication.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("password_check_screen");
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        //font
        tf = Typeface.createFromAsset(getAssets(), "fonts/brileria.TTF");
        // Views are looked up only after setContentView has inflated the layout, because before
        // that findViewById returns null for them.
        forgetPassword = findViewById(R.id.forgetPassword);
        forgetPassword.setText("Forget Password");
        forgetPassword.setTypeface(tf);
        // A single-argument setTextSize is read in scaled pixels, so 25 grows with the user's
        // font-size setting.
        forgetPassword.setTextSize(25);

        lock9View = findViewById(R.id.lock_9_view);                    // Get Lock 9 View Instance
        // This is the same file and mode that SplashActivity reads, so both screens see one stored
        // value. If no password was ever saved, the lookup yields an empty string.
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);   //Shared Preferences storage for Password

        // The callback gets the finished pattern as a string each time a drawing ends, so one
        // listener handles every attempt.
        lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {

                if ((sharedPreferences.getString("password", "")).matches(password)) {

                    //Make Toast If Password Match
                    Toast.makeText(getApplicationContext(), "Password Match Successfully And If Your Device Is LoLLipop Then U Have to take Permiision From Setting", Toast.LENGTH_SHORT).show();

                    //Start another Activity After Match Password
                    Intent i = new Intent(PatternLoginLowActivity.this, LoadingActivity.class);
                    startActivity(i);
                    // Finishing here removes the lock screen from the back stack, so pressing back
                    // from LoadingActivity does not return to it.
                    finish();

                    //latest analytics
                    AppLockLogEvents.logEvents("password_check_screen", "Correct Password", "correct_password", "");

                } else if ((sharedPreferences.getString("password", "")) != (password)) {

                    // The activity is not finished on this path, so the user can draw the pattern
                    // again right away.
                    Toast.makeText(PatternLoginLowActivity.this, "Wrong Patterns", Toast.LENGTH_SHORT).show();                   //If Password Not Match
                }
            }
        });      // You can get a password by CallBack

        //FORGET PASSWORD LISTENER

        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This screen is not finished, so returning from recovery lands back on the
                // pattern check.
                Intent i = new Intent(PatternLoginLowActivity.this, PasswordRecoveryActivity.class);
                startActivity(i);
                AppLockLogEvents.logEvents("password_check_screen", "Forget Password", "forget_password", "");

            }
        });

    }
}
