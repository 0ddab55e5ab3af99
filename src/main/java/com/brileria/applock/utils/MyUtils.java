/*
 * Reports whether the device has an active network that is currently connected, using the system
 * ConnectivityManager.
 */
package com.brileria.applock.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MyUtils
{
        public static boolean isInternetConnected(Context context)
        {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // A null active network means there is no default network, which yields false.
            return activeNetwork != null && activeNetwork.isConnected();
        }
}
