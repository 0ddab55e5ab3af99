/*
 * Same as PatternLoginLowActivity; the splash opens this name for choice "3".
 */
package com.brileria.applock;

public class PatternLoginActivity extends PatternLoginLowActivity {
}
