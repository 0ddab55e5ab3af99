/*
 * Lets the user register a character password and then sends them to the login screen. When the
 * keyboard's send action fires, the trimmed text is rejected if empty. Otherwise it is written
 * under the key SANKET in the private MyPreferences store, and the screen opens PaswordCharLogin
 * and closes itself. The login screen reads the same file and key, so both names must stay in
 * step.
 */
package com.brileria.applock.passwordchlock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.applock.R;

public class PasswordCharRegister extends AppCompatActivity {

    EditText et1;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    Context context;
    CheckBox cb1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_char_register);
        et1=findViewById(R.id.etresultchar);
        et1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // the password is saved when the keyboard's send action is pressed
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    // Trimming means input made only of spaces counts as empty, and input like "
                    // ab " is stored as "ab". The login screen trims the same way, so the two
                    // still match.
                    String  result=et1.getText().toString().trim();
                    if(result.equals("")){
                        et1.setError("Empty Field");
                    }
                    else{
                        settings=getSharedPreferences("MyPreferences",MODE_PRIVATE);
                        editor=settings.edit();
                        editor.putString("SANKET",result);
                        // commit writes synchronously, so the value is saved before the login
                        // screen starts and reads it.
                        editor.commit();
                        et1.setText("");

                        Intent isend=new Intent(PasswordCharRegister.this,PaswordCharLogin.class);
                        startActivity(isend);
                        // finish removes this screen from the back stack, so pressing Back on the
                        // login screen does not return here.
                        finish();
                        Toast.makeText(PasswordCharRegister.this, "Password Registered Successfully", Toast.LENGTH_SHORT).show();

                    }
                    // The send action is consumed whether or not the field was empty. Any other
                    // action returns false and gets the keyboard's default handling.
                    handle = true;

                }
                return handle;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
