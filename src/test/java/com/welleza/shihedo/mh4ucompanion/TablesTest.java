/*
 * Starts each table activity on the bundled database under Robolectric and compares its rows, read
 * by Start.rows, with the known contents. Some tests also read row background colours through
 * background. Activities started without an intent get no extras and fall back to their defaults,
 * as the quest test shows. The last test writes an older database file to the app's database path
 * before anything opens it, then checks that Combo.getCombos returns the bundled rows and not the
 * old ones.
 */
package com.welleza.shihedo.mh4ucompanion;

import static com.welleza.shihedo.mh4ucompanion.Start.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TableLayout;

import com.welleza.shihedo.mh4ucompanion.activities.ComboTable;
import com.welleza.shihedo.mh4ucompanion.activities.QuestTable;
import com.welleza.shihedo.mh4ucompanion.activities.SkillTable;
import com.welleza.shihedo.mh4ucompanion.activities.SongTable;
import com.welleza.shihedo.mh4ucompanion.resources.Combo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The combo, quest, skill and song tables on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    /**
     * A null intent gives the activity no test extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Works only for a plain colour background, so the row without a background is checked with
     * getBackground and assertNull instead.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void comboTableShowsEveryComboInDatabaseOrderInAlternatingColours() {
        Activity activity = start(ComboTable.class, null);
        // The combos come in database order, not sorted: Antidote follows Mega Potion.
        assertEquals(Arrays.asList(
                "Potion | Herb | Blue Mushroom | 95% | 1",
                "Mega Potion | Potion | Honey | 90% | 1",
                "Antidote | Antidote Herb | Blue Mushroom | 95% | 1",
                "Flash Bomb | Flashbug | Net | 75% | 1",
                "Sonic Bomb | Screamer | Gunpowder | 75% | 1",
                "Normal S Lv2 | Huskberry | Needleberry | 95% | 1-3"),
                rows(activity.getWindow().getDecorView()));
        TableLayout table = activity.findViewById(R.id.combo_table);
        // Children 0 and 2 share one colour and child 1 has the other, so the colour alternates
        // with the row index.
        assertEquals(-14205352, background(table.getChildAt(0)));
        assertEquals(-12165509, background(table.getChildAt(1)));
        assertEquals(-14205352, background(table.getChildAt(2)));
    }

    @Test
    public void questTableWithoutExtrasShowsGuildZeroLevelOneKeyFirstAndUrgentColourWins() {
        Activity activity = start(QuestTable.class, null);
        // Each quest gives two rows: its name and location, then its goal and reward.
        assertEquals(Arrays.asList(
                "Jaggi Jamboree - Ancestral Steppe", "Hunt 8 Jaggi Reward 360z",
                "The Great Jaggi - Ancestral Steppe", "Hunt a Great Jaggi Reward 900z",
                "Mushroom Mania - Ancestral Steppe", "Deliver 10 Special Mushrooms Reward 300z"),
                rows(activity.getWindow().getDecorView()));
        // Children 1, 3 and 5 are checked, one for each quest. The second quest is both key and
        // urgent, and it gets the urgent colour instead of the key colour.
        TableLayout table = activity.findViewById(R.id.quest_table);
        assertEquals(-12165509, background(table.getChildAt(1)));  // key
        assertEquals(-6749696, background(table.getChildAt(3)));   // key and urgent
        assertNull(table.getChildAt(5).getBackground());           // neither
    }

    @Test
    public void questTableShowsOnlyTheQuestsOfItsExtrasUnderItsTitle() {
        // The numbers go in as ints, the type QuestTable reads them as. The title extra becomes
        // the action bar title.
        Intent intent = new Intent().putExtra("guild", 1).putExtra("g_rank", 1)
                .putExtra("level", 1).putExtra("title", "G Rank 1");
        QuestTable activity = start(QuestTable.class, intent);
        assertEquals(Arrays.asList("Apex of the Sky - Ancestral Steppe",
                "Hunt a Rathalos Reward 18000z"), rows(activity.getWindow().getDecorView()));
        assertEquals("G Rank 1", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void skillTableShowsSortedTreesWithSignedPoints() {
        Activity activity = start(SkillTable.class, null);
        // Trees come sorted by name, Attack before Expert, each as a header row followed by its
        // skills. Points carry a sign and are padded with spaces.
        assertEquals(Arrays.asList(
                "Attack",
                "Attack Up (S) |  +10   | Increases attack by 10.",
                "Attack Down (S) |  -10   | Decreases attack by 5.",
                "Expert",
                "Critical Eye +1 |  +10   | Increases affinity by 10%.",
                "Critical Eye +2 |  +15   | Increases affinity by 20%.",
                "Critical Eye -1 |  -10   | Decreases affinity by 5%."),
                rows(activity.getWindow().getDecorView()));
    }

    @Test
    public void songTableShowsNoteImagesAndLeavesEmptyNotesAndDurationsBlank() {
        Activity activity = start(SongTable.class, null);
        // Note cells show their NOTE_MAP codes, and an unfilled note shows "". Health Recovery's
        // missing duration shows as an empty cell.
        assertEquals(Arrays.asList(
                "W | W |  |  | Self-improvement |  120/150  | Evade Up |  120/150 ",
                "R | B | R |  | Attack Up (S) |  120/150  | Knockbacks Negated |  180/210 ",
                "P | P |  |  | Health Recovery (S) |  | Wind Pressure Negated | ",
                "Y | O | A | G | Defense Up (L) |  180/210  | Elemental Attack Up |  180/210 "),
                rows(activity.getWindow().getDecorView()));
    }

    @Test
    public void anInstalledDatabaseOlderThanVersionTwoIsReplacedByTheBundledOne() {
        // Writes a version 1 database at the path the app uses, holding a single 'Old' combo.
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getApplicationInfo().dataDir + "/databases/MonsterHunter4UDB.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE combos (result, first_item, second_item, chance, quantity)");
        old.execSQL("INSERT INTO combos VALUES ('Old', 'a', 'b', '1%', '1')");
        old.setVersion(1);
        old.close();

        // Getting six combos that start with Potion shows the old file was replaced by the bundled
        // one, not read.
        List<Combo> combos = Combo.getCombos(context);
        assertEquals(6, combos.size());
        assertEquals("Potion", combos.get(0).result);
    }
}
