/*
 * Shows a full-screen pattern grid; the first finished pattern is stored as the password, pattern
 * is recorded as the lock type, and the flow moves on through the loading screen.
 */
package com.brileria.applock;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.takwolf.android.lock9.Lock9View;

public class PatterSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lock9View lock9View = new Lock9View(this, null);
        setContentView(lock9View);
        lock9View.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                // The password is the dot numbers in the order drawn, e.g. 1, 2, 3, 6 gives
                // "1236"; "3" in the default preferences marks pattern as the chosen lock type.
                getSharedPreferences("MyPreferences", MODE_PRIVATE).edit().putString("password", password).commit();
                PreferenceManager.getDefaultSharedPreferences(PatterSetActivity.this).edit()
                        .putString("PASSWORDCHOICE", "3").commit();
                startActivity(new Intent(PatterSetActivity.this, LoadingActivity.class));
                finish();
            }
        });
    }
}
