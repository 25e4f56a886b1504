/*
 * Runs the typed keyword on the page currently shown each time the user presses the search key or
 * button, or turns to another page. search trims the word, skips empty words and pages that are
 * not Searchable, and records the tab index of the page it searches. The subclass makes the tabs
 * adapter and maps pager positions to tab indexes.
 */
package com.vallenix.android.moment.search;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.SearchTabsAdapter;

/** The community search: the word typed is searched on the page shown, and again on each page turned to. */
public abstract class SearchActivity extends BaseActivity {
    public EditText searchInput;
    public ViewPager viewPager;
    public SearchTabsAdapter tabsAdapter;
    /** The search's tab of the page last searched. */
    public int tabIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchInput = findViewById(R.id.search_input);
        viewPager = findViewById(R.id.view_pager);
        tabsAdapter = createTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabsAdapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Turning the page repeats the current word on the new page, so each page shown has
        // results for the same word.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                search();
            }
        });
        // The search runs on any editor action, but only IME_ACTION_SEARCH is reported as handled;
        // other actions still get the editor's default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    /** Searches the typed word on the page shown; an empty word searches nothing. */
    public void search() {
        // For example, "  math " becomes "math"; a word of only spaces becomes empty and nothing
        // is searched.
        String keyword = searchInput.getText().toString().trim();
        int position = viewPager.getCurrentItem();
        // The page is looked up by the pager's id and position, so the fragment found is the one
        // the pager shows.
        Fragment page = tabsAdapter.getPage(getSupportFragmentManager(), viewPager.getId(), position);
        if (!keyword.isEmpty() && page instanceof SearchTabsAdapter.Searchable) {
            tabIndex = getTabIndex(position);
            ((SearchTabsAdapter.Searchable) page).search(keyword);
        }
    }

    public abstract int getTabIndex(int position);

    public abstract SearchTabsAdapter createTabsAdapter(FragmentManager fm);
}
