/*
 * Opens the team page as a user does, from the about tab and its team entry, in the setup every
 * test shares, then checks the list it shows. One test reads the rendered rows for names,
 * designations and a set picture. The other taps a row's three contact buttons and checks each
 * started intent's action and data. Rows are built straight from the adapter with getView, so they
 * need not be on screen.
 */
package com.selriren.lafzikar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About page, the team page it leads to, and the contact buttons on a member's row.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    MainActivity activity;
    /**
     * Set in setup once the team page is shown. It holds the list the tests build rows from.
     */
    ListView team;

    @Before
    public void openTheTeamPage() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityTest.tab(activity, R.id.nav_about_lafzikar);
        activity.findViewById(R.id.about_team).performClick();
        // The click posts a fragment change, so the looper is run first and team_list is looked up
        // only after the team page is in place.
        shadowOf(Looper.getMainLooper()).idle();
        team = activity.findViewById(R.id.team_list);
    }

    /**
     * Reads the text of one TextView in an adapter-built row. A wrong id or view type fails with
     * an exception rather than an assertion.
     */
    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutLeadsToTheTeamWithNamesDesignationsAndPictures() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TeamFragment);
        assertEquals("\u0633\u0646\u068c\u0633\u0644\u0627\u0645\u062a \u067d\u064a\u0645", activity.toolbar.getTitle().toString());
        // The team table must hold exactly three members, so indexes 0 and 2 below are its first
        // and last rows.
        assertEquals(3, team.getAdapter().getCount());
        View first = team.getAdapter().getView(0, null, team);
        assertEquals("Placeholder Member One", text(first, R.id.team_memberName));
        assertEquals("Developer", text(first, R.id.team_member_designation));
        // Checks only that some drawable was set on the image, not which one.
        assertNotNull(((ImageView) first.findViewById(R.id.team_memberImg)).getDrawable());
        View last = team.getAdapter().getView(2, null, team);
        assertEquals("Placeholder Member Three", text(last, R.id.team_memberName));
        assertEquals("Designer", text(last, R.id.team_member_designation));
    }

    @Test
    public void rowButtonsCallEmailAndOpenFacebook() {
        View row = team.getAdapter().getView(1, null, team);
        row.findViewById(R.id.member_dial).performClick();
        // Each intent is taken from the shadow right after its click, so each read matches the
        // button just pressed.
        Intent call = shadowOf(activity).getNextStartedActivity();
        // ACTION_CALL, not ACTION_DIAL: the row places the call directly instead of opening the
        // dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+10000000002", call.getDataString());
        row.findViewById(R.id.member_email).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:two@example.com", email.getDataString());
        row.findViewById(R.id.member_fb).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        // Only the end of the link is checked, the member's numeric id, so the host and the rest
        // of the path are not part of this test.
        assertTrue(facebook.getDataString().endsWith("/100000000000002"));
    }
}
