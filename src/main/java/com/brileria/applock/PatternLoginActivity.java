package com.brileria.applock;

/**
 * Pattern unlock screen for Android M and above: the same screen as PatternLoginLowActivity.
 */
public class PatternLoginActivity extends PatternLoginLowActivity {
}
