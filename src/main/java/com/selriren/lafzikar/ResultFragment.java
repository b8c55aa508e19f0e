/*
 * Shows the dictionary matches for the search term passed in the fragment arguments under the key
 * "word". When the view is created, it turns the term into a SQL LIKE pattern, asks
 * DBHelper.getResultByWord for matches and binds them to the list through WordAdapter. If the term
 * is empty or nothing matches, a fixed message appears in the getSindhi text view instead of the
 * list.
 */
package com.selriren.lafzikar;

import android.content.Context;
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
import android.widget.TextView;

import com.selriren.lafzikar.adapters.WordAdapter;

public class ResultFragment extends Fragment {

    private ListView resultList;
    WordAdapter adapter;

    private  String getword;

    Context mContext;
    DBHelper mDbHelper;

    private FragmentListener listener;

    /**
     * onViewCreated replaces the helper stored here with its own DBHelper built from the activity.
     * This factory sets no arguments, so the caller must still call setArguments with a "word"
     * string.
     */
    public static ResultFragment getNewInstance(DBHelper mDbHelper) {
        ResultFragment fragment = new ResultFragment();

        fragment.mDbHelper = mDbHelper;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and menu_titled is not shown.
        setHasOptionsMenu(true);

        TextView sindhiText=view.findViewById(R.id.getSindhi);

        resultList = view.findViewById(R.id.resultList);

        mDbHelper = new DBHelper(getActivity());

        // The arguments must be present and must hold a non-null "word" string, or the isEmpty
        // check below throws.
        Bundle bundle = this.getArguments();

        if(bundle.getString("word").isEmpty()){
            sindhiText.setVisibility(View.VISIBLE);
            sindhiText.setText("\u0628\u0631\u0627\u0621\u064e \u0645\u06be\u0631\u0628\u0627\u0646\u064a \u06aa\u0648 \u0628\u06c1 \u0644\u0641\u0638 \u0644\u06a9\u064a \u067b\u064a\u06be\u0631 \u06b3\u0648\u0644\u0627 \u06aa\u0631\u064a\u0648");
        }
        else {

            String word = "";

            // User wildcards are mapped to SQL LIKE wildcards
            if (bundle.getString("word").contains("*")) {
                word = bundle.getString("word").replace('*', '%');
            } else if (bundle.getString("word").contains("?")) {
                word = bundle.getString("word").replace('?', '_');
            }
            else if (bundle.getString("word").contains("؟")) {
                word = bundle.getString("word").replace('؟', '_');
            } else {
                // Without wildcards, the leading letters are left open depending on word length
                String searchedWord = bundle.getString("word");
                int length = searchedWord.length();
                // The leading letters become wildcards: "abc" becomes "_bc", "abcde" becomes
                // "__cde" and "abcdef" becomes "%bcdef", where % matches any run of letters. A
                // one-letter term becomes "_".
                if (length <= 3) {
                    word = "_" + searchedWord.substring(1);
                } else if (length >= 4 && length <= 5) {
                    word = "__" + searchedWord.substring(2);
                } else {
                    word = "%" + searchedWord.substring(1);
                }
            }

            adapter = new WordAdapter(getActivity(), mDbHelper.getResultByWord(word));

            // With no matches the list gets no adapter, so it stays empty and only the message is
            // seen.
            if (adapter.getCount() == 0) {
                sindhiText.setVisibility(View.VISIBLE);
                sindhiText.setText("\u062a\u0648\u06be\u0627\u0646 \u062c\u064a \u06b3\u0648\u0644\u0627 \u06aa\u064a\u0644 \u0644\u0641\u0638 \u062c\u0648 \u06aa\u0648\u0628\u06c1 \u0646\u062a\u064a\u062c\u0648 \u0646\u06c1 \u0645\u0644\u064a\u0648..!");
            } else
                resultList.setAdapter(adapter);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_titled,menu);
    }
}
