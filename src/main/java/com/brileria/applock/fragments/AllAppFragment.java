/*
 * Shows installed applications in a vertical RecyclerView list. newInstance stores a type string
 * in the fragment's arguments, and onCreate reads it back. onCreateView asks the hosting
 * DashBoardActivity for the installed-app list and passes it to ApplicationListAdapter together
 * with that type.
 */
package com.brileria.applock.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brileria.applock.DashBoardActivity;
import com.brileria.applock.R;
import com.brileria.applock.adapter.ApplicationListAdapter;

public class AllAppFragment extends Fragment {
    /** Read from the arguments, so each instance keeps its own, also after recreation. */
    String requiredAppsType;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    /**
     * Use this factory rather than the constructor, because onCreate expects the
     * "requiredAppsType" argument it sets.
     */
    public static AllAppFragment newInstance(String requiredApps) {
        AllAppFragment fragment = new AllAppFragment();
        Bundle args = new Bundle();
        args.putString("requiredAppsType", requiredApps);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this call
        // would then throw.
        requiredAppsType = getArguments().getString("requiredAppsType");
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_apps, container, false);
        this.mRecyclerView = v.findViewById(R.id.my_recycler_view);
        // Declares that the RecyclerView's own size does not change with adapter contents, letting
        // it skip relayout on item changes.
        this.mRecyclerView.setHasFixedSize(true);
        this.mLayoutManager = new LinearLayoutManager(getActivity());
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        // The cast requires the host to be DashBoardActivity. The app list is fetched again each
        // time the view is created.
        this.mAdapter = new ApplicationListAdapter(((DashBoardActivity) getActivity()).getListOfInstalledApp(getActivity()), getActivity(), requiredAppsType);
        this.mRecyclerView.setAdapter(this.mAdapter);
        return v;
    }
}
