/*
 * Builds, in code, a screen of three stacked buttons, each of which opens the setup screen for one
 * lock type: PIN, password or pattern.
 */
package com.brileria.applock.fingerlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brileria.applock.PatterSetActivity;
import com.brileria.applock.passwordchlock.PasswordCharRegister;
import com.brileria.applock.pinlock.Login;

public class FingerprintActivity extends AppCompatActivity {

    /**
     * Filled by addButton, so it must be created before the first call.
     */
    LinearLayout buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addButton("PIN", Login.class);
        addButton("Password", PasswordCharRegister.class);
        addButton("Pattern", PatterSetActivity.class);
        setContentView(buttons);
    }

    /**
     * The target class is captured by the listener, so each button opens its own screen; the order
     * of the calls sets the order of the buttons on screen.
     */
    private void addButton(String text, final Class<?> setup) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FingerprintActivity.this, setup));
            }
        });
        buttons.addView(button);
    }
}
