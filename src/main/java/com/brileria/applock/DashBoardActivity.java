/*
 * Shows the dashboard, which hosts the all-apps list fragment, and offers a helper that gathers
 * the installed apps a user can launch, leaving this app's own package out.
 */
package com.brileria.applock;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brileria.applock.fragments.AllAppFragment;

import java.util.ArrayList;
import java.util.List;

public class DashBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // Added only on a fresh start; after recreation the fragment manager restores the fragment
        // already there, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, AllAppFragment.newInstance("All Apps")).commit();
        }
    }

    public List<ApplicationInfo> getListOfInstalledApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            // An app counts only if it has a launch intent, so a package with no launcher activity
            // is dropped; this app's own package is always left out as well.
            if (packageManager.getLaunchIntentForPackage(app.packageName) != null
                    && !app.packageName.equals(context.getPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }
}
