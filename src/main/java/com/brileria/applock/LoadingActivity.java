/*
 * Passes straight on to the dashboard and finishes, so Back from the dashboard does not return
 * here.
 */
package com.brileria.applock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }
}
