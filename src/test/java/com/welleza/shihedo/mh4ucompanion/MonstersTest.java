/*
 * Starts the monster list activity under Robolectric and checks what the list and the detail
 * screen show, using Start.rows to read them. On the default configuration a touch starts the
 * detail activity by intent, and the tests build a fresh detail activity from that intent as the
 * system would. Under the "large" qualifier the detail is placed in a container beside the list,
 * and no activity starts. JUnit makes a new instance for each test method, so each test gets its
 * own list activity from the field.
 */
package com.welleza.shihedo.mh4ucompanion;

import static com.welleza.shihedo.mh4ucompanion.Start.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welleza.shihedo.mh4ucompanion.activities.LargeMonsterDetailActivity;
import com.welleza.shihedo.mh4ucompanion.activities.LargeMonsterListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The monster list and its detail, on a phone and on a large screen. */
@RunWith(RobolectricTestRunner.class)
public class MonstersTest {

    /**
     * Tigrex's expected detail rows, shared by the phone test and the large screen test, so both
     * layouts must render the same tables: the Yes/No and star row, hit rows whose bracketed
     * values go with the note line, then one row per drop.
     */
    private static final List<String> TIGREX = Arrays.asList(
            "Yes | Yes | Yes | Yes | No | ★★ | ★★ | ★★ | Large",
            "Head | 45 (70) | 50 (70) | 45 (55) | 0 | 15 | 30 | 5 | 20",
            "Body | 25 | 25 | 20 | 0 | 10 | 15 | 5 | 10",
            "Forelegs | 40 (55) | 35 (45) | 30 (45) | 0 | 10 | 20 | 5 | 15",
            "Variation shown as (#) occurs while: enraged",
            "Tigrex Scale | Low Rank | 35% | 0% | 30% | 0% | 70%",
            "Tigrex Carapace+ | High Rank | 28% | 0% | 25% | 0% | N/A",
            "Tigrex Cortex | G Rank | 30% | 0% | 27% | 0% | 55%");

    /**
     * setup() takes the activity through create, start and resume, so the list is laid out before
     * any touch.
     */
    private final LargeMonsterListActivity list =
            Robolectric.buildActivity(LargeMonsterListActivity.class).setup().get();

    /** Touches the name at that position in the list. */
    private void touch(int position) {
        // Runs the list's real click path through the fragment's onListItemClick, then idles the
        // main looper so that work posted during the click has run before the test asserts.
        ListView names = list.findViewById(android.R.id.list);
        shadowOf(names).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the detail activity from an intent, the same way the system would start it from the
     * list's intent.
     */
    private LargeMonsterDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(LargeMonsterDetailActivity.class, intent).setup().get();
    }

    @Test
    public void touchingANameOnAPhoneOpensItsDetail() {
        // Position 3 is Tigrex, the last of the four names.
        assertEquals(Arrays.asList("Gore Magala", "Kecha Wacha", "Rathalos", "Tigrex"),
                rows(list.getWindow().getDecorView()));
        touch(3);
        Intent started = shadowOf(list).getNextStartedActivity();
        // Tigrex sits at position 3 but carries item_id "1", so the detail is chosen by its id and
        // not by its list position.
        assertEquals("1", started.getStringExtra("item_id"));
        assertEquals("Tigrex", started.getStringExtra("monster_name"));

        LargeMonsterDetailActivity detail = detail(started);
        assertEquals("Tigrex", detail.getSupportActionBar().getTitle());
        assertEquals(TIGREX, rows(detail.getWindow().getDecorView()));
        // The home item must be handled, so the call returns true.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void aDetailWithoutVariationShowsNoNoteAndNullEfficacyAsNa() {
        // Position 1 is Kecha Wacha, whose hit rows have no bracketed values, so no note line
        // follows them.
        touch(1);
        assertEquals(Arrays.asList(
                "Yes | Yes | Yes | No | Yes | ★★★ | ★★ | ★★★ | N/A",
                "Head | 70 | 80 | 60 | 20 | 0 | 20 | 10 | 5",
                "Body | 30 | 30 | 25 | 15 | 0 | 15 | 5 | 5",
                "Kecha Wacha Fur | Low Rank | 40% | 0% | 35% | 0% | 80%"),
                rows(detail(shadowOf(list).getNextStartedActivity()).getWindow().getDecorView()));
    }

    @Test
    public void aDetailOfAnUnknownIdOpensWithEmptyTables() {
        // An id that matches nothing still opens the detail, with no table rows.
        LargeMonsterDetailActivity detail = detail(new Intent().putExtra("item_id", "999"));
        assertEquals(Collections.emptyList(), rows(detail.getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheDetailOpensBesideTheListAndIsReplaced() {
        // This container exists only in the large layout.
        ViewGroup container = list.findViewById(R.id.largemonster_detail_container);
        touch(3);
        assertEquals(1, container.getChildCount());
        assertEquals(TIGREX, rows(container));
        // The touched row stays checked, which needs the list in single choice mode.
        assertEquals(3, ((ListView) list.findViewById(android.R.id.list)).getCheckedItemPosition());

        // A second touch still leaves exactly one child, so the Rathalos detail replaces the
        // Tigrex one instead of being added beside it.
        touch(2);
        assertEquals(1, container.getChildCount());
        assertEquals("Yes | Yes | Yes | No | Yes | ★★ | ★★ | ★★ | Large", rows(container).get(0));
        // On a large screen no activity is started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
