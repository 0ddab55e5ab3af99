/*
 * Each broadcast starts AppCheckServices; a start while it already runs adds no second check loop.
 */
package com.brileria.applock.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts AppCheckServices again on each alarm, so that a stopped service comes back.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AppCheckServices.class));
    }
}
