/*
 * Drives MainActivity under Robolectric and checks what the user sees. On start the home page
 * shows its help texts, rendered from markup to plain text. Each bottom tab brings its own page
 * and toolbar title, the toolbar menu starts browser intents, and Back on the home page finishes
 * the activity. Each test gets a freshly set-up activity, and the static tab helper is shared with
 * SearchTest and TeamTest.
 */
package com.selriren.lafzikar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start, home page, bottom tabs, options menu and Back on the home page, through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The home page title is also the stem of the about page's title, which adds one word after a
     * space.
     */
    static final String HOME_TITLE = "\u0633\u0646\u068c\u0633\u0644\u0627\u0645\u062a \u0644\u0641\u0638\u064a\u06aa\u0627\u0631";

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work queued on the main looper during setup, so fragment transactions are done
        // before any assertion reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a bottom tab as a tap does and returns the fragment then shown. */
    static Fragment tab(MainActivity activity, int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bot_nav)).setSelectedItemId(id);
        // Runs any fragment transaction the selection posted, so the lookup below sees the new
        // page rather than the one shown before.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startShowsTheHomePageWithItsHelpRendered() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertEquals(HOME_TITLE, activity.toolbar.getTitle().toString());
        String intro = ((TextView) activity.findViewById(R.id.intro_text)).getText().toString();
        String features = ((TextView) activity.findViewById(R.id.intro_features)).getText().toString();
        String howTo = ((TextView) activity.findViewById(R.id.intro_howTo)).getText().toString();
        assertTrue(intro.startsWith("\u0647\u064a \u0633\u0646\u068c\u064a"));
        assertTrue(features.startsWith("\u062e\u0635\u0648\u0635\u064a\u062a\u0648\u0646:"));
        // No leftover angle bracket here, and no entity or tag below, shows the texts were parsed
        // as HTML and not shown raw.
        assertFalse(features.contains("<"));
        assertTrue(howTo.contains("\u201d\u0645\u0646\u062f\u201c"));
        assertFalse(howTo.contains("&rdquo;") || howTo.contains("<strong>"));
    }

    @Test
    public void eachTabShowsItsPageAndTitle() {
        assertTrue(tab(activity, R.id.nav_search_by) instanceof SearchFragment);
        assertEquals("\u06b3\u0648\u0644\u0627 \u06aa\u0631\u064a\u0648", activity.toolbar.getTitle().toString());
        assertTrue(tab(activity, R.id.nav_about_lafzikar) instanceof AboutFragment);
        assertEquals(HOME_TITLE + " \u0628\u0627\u0628\u062a", activity.toolbar.getTitle().toString());
        assertTrue(tab(activity, R.id.nav_home) instanceof HomeFragment);
        assertEquals(HOME_TITLE, activity.toolbar.getTitle().toString());
    }

    @Test
    public void menuOpensTheOnlineDictionaryAndTheForum() {
        // performIdentifierAction fires the item as a tap would. Started intents are taken from
        // the shadow's queue in order, so the two reads pair with the two actions.
        activity.toolbar.getMenu().performIdentifierAction(R.id.nav_online, 0);
        Intent dictionary = shadowOf(activity).getNextStartedActivity();
        activity.toolbar.getMenu().performIdentifierAction(R.id.nav_forum, 0);
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dictionary.getAction());
        assertEquals("https://dictionary.example", dictionary.getDataString());
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("https://forum.example", forum.getDataString());
    }

    @Test
    public void backOnTheHomePageFinishes() {
        // Moving to another tab and back checks that Back still finishes after navigation, not
        // only on the first page shown.
        tab(activity, R.id.nav_search_by);
        tab(activity, R.id.nav_home);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
