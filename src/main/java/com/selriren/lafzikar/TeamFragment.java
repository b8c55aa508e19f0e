/*
 * Fills the team page's list with the rows DBHelper returns from getAllMembers, rendered by
 * TeamAdapter, and turns on the shared titled options menu. The database is queried each time the
 * view is created, so returning to this page reads the rows again.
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
import android.widget.ListView;

import com.selriren.lafzikar.adapters.TeamAdapter;

/**
 * Lists the members of the team table through TeamAdapter.
 */
public class TeamFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ListView teamList = view.findViewById(R.id.team_list);
        // The rows are read once per view, before the adapter is set. TeamTest expects three of
        // them here.
        teamList.setAdapter(new TeamAdapter(getActivity(), new DBHelper(getActivity()).getAllMembers()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_titled, menu);
    }
}
