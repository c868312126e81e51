package com.welleza.shihedo.mh4ucompanion.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.welleza.shihedo.mh4ucompanion.R;
import com.welleza.shihedo.mh4ucompanion.resources.LargeMonster;

/**
 * An activity representing a list of LargeMonsters. This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link LargeMonsterDetailActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 * <p>
 * The activity makes heavy use of fragments. The list of items is a
 * {@link LargeMonsterListFragment} and the item details
 * (if present) is a {@link LargeMonsterDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link LargeMonsterListFragment.Callbacks} interface
 * to listen for item selections.
 */
public class LargeMonsterListActivity extends FragmentActivity
        implements LargeMonsterListFragment.Callbacks {

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largemonster_list);

        // Two-pane mode depends only on the detail container being present in the inflated layout.
        // The list fragment must then be found under R.id.largemonster_list, or the call on it
        // throws.
        if (findViewById(R.id.largemonster_detail_container) != null) {
            // The detail container view will be present only in the
            // large-screen layouts.
            // If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            ((LargeMonsterListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.largemonster_list))
                    .setActivateOnItemClick(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Navigates to the parent activity declared for this activity. NavUtils throws if none
            // is declared.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback method from {@link LargeMonsterListFragment.Callbacks}
     * indicating that the given monster was selected.
     */
    @Override
    public void onItemSelected(LargeMonster monster) {
        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            // The id is the key the detail fragment looks up in LargeMonster.MONSTER_MAP, so it
            // must match that map's keys.
            arguments.putString(LargeMonsterDetailFragment.ARG_ITEM_ID, monster.id);
            arguments.putString("monster_name", monster.name);
            LargeMonsterDetailFragment fragment = new LargeMonsterDetailFragment();
            fragment.setArguments(arguments);
            // Uses replace rather than add, so any previously shown detail fragment is removed and
            // only one sits in the container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.largemonster_detail_container, fragment)
                    .commit();

        } else {
            // In single-pane mode, simply start the detail fragment in its own activity.
            Intent detailIntent = new Intent(this, LargeMonsterDetailActivity.class);
            detailIntent.putExtra(LargeMonsterDetailFragment.ARG_ITEM_ID, monster.id);
            // Both extras are needed: the detail activity forwards the id to its fragment and
            // shows the name as its title.
            detailIntent.putExtra("monster_name", monster.name);
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Calls super after inflating the menu; returning true makes the menu display.
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
