/*
 * Shows the about page inside MainActivity and, when its team entry is tapped, asks the activity
 * to switch to a new TeamFragment. onCreateView inflates the layout, and onViewCreated then wires
 * the click and turns on the shared titled options menu.
 */
package com.selriren.lafzikar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the app's name and the way on to the team page.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The cast assumes MainActivity hosts this fragment. Each tap builds a fresh TeamFragment,
        // so the team rows are read from the database again every time.
        view.findViewById(R.id.about_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).goToFragment(new TeamFragment(), false);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_titled, menu);
    }
}
