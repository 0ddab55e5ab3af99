/*
 * Checks a typed character password against the one the register screen stored under SANKET in
 * MyPreferences, on the keyboard's send action. Empty input only shows a field error. On a match,
 * it records "2" under PASSWORDCHOICE in the default shared preferences, opens DashBoardActivity
 * and closes itself. On a mismatch it shows a toast and stays open so the user can try again.
 */
package com.brileria.applock.passwordchlock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.applock.DashBoardActivity;
import com.brileria.applock.R;

public class PaswordCharLogin extends AppCompatActivity {

    EditText editText;
    SharedPreferences settings;
    String result2;
    int passwordAttempt=0;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    Context context;
    CheckBox cb1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pasword_char_login);

        editText=findViewById(R.id.etresultchar);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // the password is checked when the keyboard's send action is pressed
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    String  result1=editText.getText().toString().trim();
                    if(result1.equals("")){
                        editText.setError("Empty Field");
                        // The early return means an empty entry is never compared against the
                        // stored value and never triggers a toast. Only the field error is shown.
                        return true;
                    }
                    else{
                        settings=getSharedPreferences("MyPreferences",MODE_PRIVATE);
                        // This falls back to the empty string when nothing was registered. Empty
                        // input has already returned above, so with no stored password no entry
                        // can match.
                        result2=settings.getString("SANKET","");
                    }
                    // equals compares the text content. For example, a typed "ab" against a stored
                    // "ab" succeeds, while "ab" against "aB" fails because the comparison is
                    // case-sensitive.
                    if(result1.equals(result2))
                    {
                        // The choice goes to the default preferences file, not MyPreferences. Any
                        // code reading PASSWORDCHOICE must use getDefaultSharedPreferences to see
                        // it.
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PaswordCharLogin.this);
                        editor = sharedPreferences.edit();
                        editor.putString("PASSWORDCHOICE", "2");
                        editor.commit();


                        Intent isend=new Intent(PaswordCharLogin.this, DashBoardActivity.class);
                        startActivity(isend);
                        Toast.makeText(PaswordCharLogin.this, "Login Successfully", Toast.LENGTH_SHORT).show();
                        editText.setText("");
                        // Finishing after starting the dashboard removes this screen from the back
                        // stack, so Back does not return to the login prompt.
                        finish();
                    }
                    else if(result1!=result2)
                        Toast.makeText(PaswordCharLogin.this, "Password Is Not Matched", Toast.LENGTH_SHORT).show();

                    // Both a match and a mismatch consume the send action, so the keyboard does
                    // nothing further with it.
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
