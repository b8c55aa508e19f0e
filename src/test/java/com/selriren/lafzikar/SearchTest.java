/*
 * Tests the search flow end to end. The search helper switches to the search tab, types into the
 * field, taps search and reads the words from the result list's adapter, returning null when no
 * adapter was set. message returns the text of the result page's notice view only while that view
 * is visible. Together they check the order of rhymes, the one-letter wildcard in both spellings
 * the tests use and the any-length wildcard, and how word length widens the match. They also check
 * the notices for empty and unmatched input, and that Back from the results brings back the
 * activity's own search fragment.
 */
package com.selriren.lafzikar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selriren.lafzikar.database_items.WordsDbBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search page, results and Back from the results, as a user types and taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the word on the search tab, taps search and returns the words listed, null with no adapter. */
    List<String> search(String word) {
        // Goes through the tab on every call, so several searches in one test each start again
        // from the search page.
        MainActivityTest.tab(activity, R.id.nav_search_by);
        ((EditText) activity.findViewById(R.id.search_word)).setText(word);
        activity.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails at once if the tap did not lead to the result page, so a null result below can
        // only come from the result page itself.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ResultFragment);
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.resultList)).getAdapter();
        // A null adapter is how the result page shows it listed nothing. The tests pair this with
        // the notice text.
        if (adapter == null) {
            return null;
        }
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is cast to WordsDbBean, so the adapter must hold those beans. The
            // adapter's order is kept, because the tests compare lists in order.
            words.add(((WordsDbBean) adapter.getItem(i)).getWord());
        }
        return words;
    }

    String message() {
        TextView sindhi = activity.findViewById(R.id.getSindhi);
        // Returns null while the notice is hidden, so assertNull(message()) means no notice was
        // shown, whatever text the view holds.
        return sindhi.getVisibility() == View.VISIBLE ? sindhi.getText().toString() : null;
    }

    @Test
    public void searchListsTheRhymesByFrequency() {
        // "\u0645\u0646\u062f" rhymes with "\u0628\u0646\u062f" (ff 90) and "\u068f\u0646\u062f" (ff 40); "\u0633\u0646\u062f" and "\u0642\u0646\u062f" have ff 20 or less
        assertEquals(Arrays.asList("\u0628\u0646\u062f", "\u0645\u0646\u062f", "\u068f\u0646\u062f"), search("\u0645\u0646\u062f"));
        // After the search, the toolbar carries the result page's title rather than the search
        // tab's.
        assertEquals("\u0646\u062a\u064a\u062c\u0627", activity.toolbar.getTitle().toString());
        ListView list = activity.findViewById(R.id.resultList);
        // Builds the first row's view to check that the adapter renders the word into word_sd, not
        // only that it holds the word.
        assertEquals("\u0628\u0646\u062f", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.word_sd)).getText().toString());
        assertNull(message());
    }

    @Test
    public void patternsFollowTheWildcardsAndTheWordLength() {
        List<String> oneLetter = Arrays.asList("\u0645\u062f\u062f", "\u0645\u0631\u062f", "\u0645\u0646\u062f", "\u0645\u0699\u062f");
        // Both calls expect the same four words, so the two spellings of the single-letter
        // wildcard behave alike.
        assertEquals(oneLetter, search("\u0645?\u062f"));
        assertEquals(oneLetter, search("\u0645\u061f\u062f"));
        // With * the middle may be any length, so the expected words run from three to six letters
        // between the same fixed first and last letters.
        assertEquals(Arrays.asList("\u0645\u062d\u0645\u062f", "\u0645\u062f\u062f", "\u0645\u0631\u062f", "\u0645\u0648\u062c\u0648\u062f",
                "\u0645\u0633\u062c\u062f", "\u0645\u0642\u0635\u062f", "\u0645\u0631\u0627\u062f", "\u0645\u0646\u062f",
                "\u0645\u062d\u0645\u0648\u062f", "\u0645\u0646\u062c\u0647\u0646\u062f", "\u0645\u0699\u062f"),
                search("\u0645*\u062f"));
        // 4 and 5 letters leave the first two open: "\u0645\u0645\u0646\u062f" finds "\u067e\u0633\u0646\u062f", not "\u0645\u0646\u062f"
        assertEquals(Arrays.asList("\u067e\u0633\u0646\u062f"), search("\u0645\u0645\u0646\u062f"));
        // 6 letters and more leave any start open: "\u0627\u0645\u0648\u062c\u0648\u062f" finds the shorter "\u0645\u0648\u062c\u0648\u062f"
        assertEquals(Arrays.asList("\u0645\u0648\u062c\u0648\u062f"), search("\u0627\u0645\u0648\u062c\u0648\u062f"));
    }

    @Test
    public void anEmptyWordAndAWordWithNoMatchShowTheirMessages() {
        // An empty word still reaches the result page, which sets no adapter and shows a prompt. A
        // word with no rhyme gets a different notice.
        assertNull(search(""));
        assertEquals("\u0628\u0631\u0627\u0621\u064e \u0645\u06be\u0631\u0628\u0627\u0646\u064a \u06aa\u0648 \u0628\u06c1 \u0644\u0641\u0638 \u0644\u06a9\u064a \u067b\u064a\u06be\u0631 \u06b3\u0648\u0644\u0627 \u06aa\u0631\u064a\u0648", message());
        assertNull(search("\u0642\u0642\u0642"));
        assertEquals("\u062a\u0648\u06be\u0627\u0646 \u062c\u064a \u06b3\u0648\u0644\u0627 \u06aa\u064a\u0644 \u0644\u0641\u0638 \u062c\u0648 \u06aa\u0648\u0628\u06c1 \u0646\u062a\u064a\u062c\u0648 \u0646\u06c1 \u0645\u0644\u064a\u0648..!", message());
    }

    @Test
    public void backOnTheResultsShowsTheSearchPage() {
        search("\u0645\u0646\u062f");
        activity.onBackPressed();
        // Back posts its fragment change, so the looper is run before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame rather than instanceof, because Back must return to the very instance the
        // activity keeps in searchFragment, not to a new one.
        assertSame(activity.searchFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
