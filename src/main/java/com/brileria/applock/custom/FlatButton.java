/*
 * A plain AppCompatButton with only the constructor that layout inflation calls; it adds no
 * behaviour.
 */
package com.brileria.applock.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class FlatButton extends AppCompatButton {

    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
