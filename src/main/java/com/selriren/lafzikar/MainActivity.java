/*
 * Hosts a single screen made of a toolbar, a bottom navigation bar and a fragment container whose
 * content goToFragment swaps. onCreate builds the DBHelper first, so the database file is ready
 * before the ResultFragment that receives it is created, and then shows HomeFragment without a
 * back-stack entry. Each bottom-navigation tap pushes a newly created fragment onto the back
 * stack. Back from the result screen returns to the kept SearchFragment, and back on the home
 * screen closes the activity. onPrepareOptionsMenu picks the toolbar title from the class of
 * whichever fragment is currently in the container.
 */
package com.selriren.lafzikar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    HomeFragment homeFragment;
    SearchFragment searchFragment;
    ResultFragment resultFragment;
    AboutFragment aboutFragment;
    MenuItem menuSetting;

    private DBHelper dbHelper;

    /**
     * A new fragment is created on every tap, so a tab's state is not carried over between visits;
     * returning true marks the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment selectedFragment = null;
            switch (item.getItemId()) {
                case R.id.nav_home:
                    selectedFragment = new HomeFragment();
                    break;
                case R.id.nav_search_by:
                    selectedFragment = new SearchFragment();
                    break;
                case R.id.nav_about_lafzikar:
                    selectedFragment = new AboutFragment();
                    break;
            }
            goToFragment(selectedFragment, false);
            return true;
        }
    };
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new DBHelper(this);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        BottomNavigationView bottomNav = findViewById(R.id.bot_nav);
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // Keeps the bar in step with the HomeFragment that is shown at the end of onCreate.
        bottomNav.getMenu().findItem(R.id.nav_home).setChecked(true);

        // Created once with the shared helper; searchFragment is kept so that back navigation from
        // the results reuses the same instance.
        resultFragment = ResultFragment.getNewInstance(dbHelper);
        searchFragment = new SearchFragment();

        // true skips addToBackStack, so popping the stack can never leave the container empty
        // beneath the home screen.
        goToFragment(new HomeFragment(), true);
    }

    @Override
    public void onBackPressed() {
        // The current fragment is identified by its simple class name; requireNonNull throws if
        // the container holds no fragment.
        String currentFragmentClass = Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getClass().getSimpleName();
        if (currentFragmentClass.equals(ResultFragment.class.getSimpleName())) {
            // This pushes a new transaction instead of popping one, so the back stack keeps
            // growing.
            goToFragment(searchFragment, false);
        } else if (currentFragmentClass.equals(HomeFragment.class.getSimpleName())) {
            // Finishing directly means back on the home screen exits, even when back-stack entries
            // remain.
            MainActivity.this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        menuSetting = menu.findItem(R.id.action_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled ids launch an ACTION_VIEW intent for an external URL; any other item is
        // left to the superclass.
        switch (item.getItemId()) {

            case R.id.nav_online: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://dictionary.example"));
                startActivity(intent);
                break;
            }
            case R.id.nav_forum: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://forum.example"));
                startActivity(intent);
                break;
            }
        }
        // The superclass runs for every item, including the two handled above, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * replace removes whatever fragment the container holds; with isGotoFirst false, the change is
     * recorded so that back undoes it.
     */
    void goToFragment(Fragment fragment, boolean isGotoFirst) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        if (!isGotoFirst) {
            fragmentTransaction.addToBackStack(null);
        }
        // commit only schedules the transaction, so the container has not changed yet when this
        // method returns.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        String className = fragment.getClass().getSimpleName();

        // Titles are chosen by simple class name, and any class not listed clears the title.
        if (className.equals(HomeFragment.class.getSimpleName())) {
            toolbar.setTitle("\u0633\u0646\u068c\u0633\u0644\u0627\u0645\u062a \u0644\u0641\u0638\u064a\u06aa\u0627\u0631");
        } else if (className.equals(ResultFragment.class.getSimpleName())) {
            toolbar.setTitle("\u0646\u062a\u064a\u062c\u0627");
        } else if (className.equals(SearchFragment.class.getSimpleName())) {
            toolbar.setTitle("\u06b3\u0648\u0644\u0627 \u06aa\u0631\u064a\u0648");
        } else if (className.equals(TeamFragment.class.getSimpleName())) {
            toolbar.setTitle("\u0633\u0646\u068c\u0633\u0644\u0627\u0645\u062a \u067d\u064a\u0645");
        } else if (className.equals(AboutFragment.class.getSimpleName())) {
            toolbar.setTitle("\u0633\u0646\u068c\u0633\u0644\u0627\u0645\u062a \u0644\u0641\u0638\u064a\u06aa\u0627\u0631 \u0628\u0627\u0628\u062a");
        } else {
            toolbar.setTitle("");
        }

        // Returning true keeps the menu displayed.
        return true;
    }
}
