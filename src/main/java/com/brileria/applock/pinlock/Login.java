/*
 * A PIN screen that both registers and checks: the keyboard's send action reads the trimmed entry,
 * the first PIN ever entered is stored, and any entry equal to the stored one records PIN as the
 * lock type and opens the dashboard.
 */
package com.brileria.applock.pinlock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.applock.DashBoardActivity;
import com.brileria.applock.R;

public class Login extends AppCompatActivity {

    EditText editText;
    /**
     * Same "MyPreferences" store that holds the lock flags and the pattern password.
     */
    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pasword_char_login);
        settings = getSharedPreferences("MyPreferences", MODE_PRIVATE);

        editText = findViewById(R.id.etresultchar);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the field's default handling.
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                String pin = editText.getText().toString().trim();
                // Checked after trimming, so an entry of only spaces also counts as empty; nothing
                // is saved or compared then.
                if (pin.equals("")) {
                    editText.setError("Empty Field");
                    return true;
                }
                // While no PIN is saved, the first one entered becomes the PIN.
                if (settings.getString("SANKET_NEWPASS", "").equals("")) {
                    settings.edit().putString("SANKET_NEWPASS", pin).commit();
                }
                // Example: on a first run "1234" is saved and then matches at once; afterwards
                // "4321" only shows the toast, while "1234" opens the dashboard.
                if (pin.equals(settings.getString("SANKET_NEWPASS", ""))) {
                    // "1" in the default preferences marks PIN as the chosen lock type.
                    PreferenceManager.getDefaultSharedPreferences(Login.this).edit()
                            .putString("PASSWORDCHOICE", "1").commit();
                    startActivity(new Intent(Login.this, DashBoardActivity.class));
                    finish();
                } else {
                    Toast.makeText(Login.this, "PIN Is Not Matched", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar was just given the toolbar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
