/*
 * Asks the system to confirm the device's screen lock and opens the pattern setup only when that
 * comes back RESULT_OK; on any other outcome it shows a toast, and either way this screen closes.
 */
package com.brileria.applock;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Once the device's own screen lock is confirmed, a new pattern may be set.
 */
public class PasswordRecoveryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent confirm = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE))
                .createConfirmDeviceCredentialIntent(null, null);
        // The keyguard gives no intent when the device has no secure lock, so recovery is refused
        // then rather than skipped.
        if (confirm == null) {
            done(RESULT_CANCELED);
        } else {
            startActivityForResult(confirm, 0);
        }
    }

    /**
     * Only one request is ever made from here, so the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        done(resultCode);
    }

    private void done(int resultCode) {
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, PatterSetActivity.class));
        } else {
            Toast.makeText(this, "Screen Lock Not Confirmed", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
