/*
 * Binds each installed app to a row showing its icon, its label and a lock switch, and keeps each
 * switch in step with a per-package boolean in the "MyPreferences" store, the same flags the
 * background checker reads to decide which apps to lock.
 */
package com.brileria.applock.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brileria.applock.R;

import java.util.List;

public class ApplicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ApplicationInfo> apps;
    private final Context context;
    /**
     * Keyed by package name; true means the app is locked.
     */
    private final SharedPreferences sharedPreferences;

    public ApplicationListAdapter(List<ApplicationInfo> apps, Context context, String requiredAppsType) {
        this.apps = apps;
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is enough; views are looked up by
        // id at each bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_app, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ApplicationInfo app = apps.get(position);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.appIcon)).setImageDrawable(app.loadIcon(context.getPackageManager()));
        ((TextView) row.findViewById(R.id.appName)).setText(app.loadLabel(context.getPackageManager()));
        Switch lockSwitch = row.findViewById(R.id.lockSwitch);
        // A recycled row must not save its old app's state as this one's.
        lockSwitch.setOnCheckedChangeListener(null);
        // A package that was never toggled has no key and shows as unlocked.
        lockSwitch.setChecked(sharedPreferences.getBoolean(app.packageName, false));
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes to disk in the background, but the in-memory value changes at once,
                // so a rebind reads the new state straight away.
                sharedPreferences.edit().putBoolean(app.packageName, isChecked).apply();
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
