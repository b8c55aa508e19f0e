/*
 * Collects the word typed on the search page and passes it to the result fragment the activity
 * keeps. onViewCreated keeps a reference to the text field, turns on the options menu and wires
 * the search button. Each tap builds a new Bundle holding the text under the key "word", sets it
 * as that fragment's arguments and asks MainActivity to show it.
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
import android.widget.EditText;

/**
 * Takes a word or pattern and hands it, as the "word" argument, to the activity's ResultFragment.
 */
public class SearchFragment extends Fragment {

    /**
     * Assigned in onViewCreated before the click listener exists, so each tap reads the field of
     * the current view.
     */
    EditText etWord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        etWord = view.findViewById(R.id.search_word);
        view.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                Bundle bundle = new Bundle();
                // The text goes on as typed, and an empty string is not stopped here. SearchTest
                // expects the result page to show a notice for it.
                bundle.putString("word", etWord.getText().toString());
                // The same ResultFragment instance is reused, so every search replaces its
                // arguments instead of making a new fragment.
                activity.resultFragment.setArguments(bundle);
                activity.goToFragment(activity.resultFragment, false);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_titled, menu);
    }
}
