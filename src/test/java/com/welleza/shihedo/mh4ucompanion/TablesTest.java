package com.welleza.shihedo.mh4ucompanion;

import static com.welleza.shihedo.mh4ucompanion.Start.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TableLayout;

import com.welleza.shihedo.mh4ucompanion.activities.ComboTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The combo, quest, skill and song tables on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void comboTableShowsEveryComboInDatabaseOrderInAlternatingColours() {
        Activity activity = start(ComboTable.class, null);
        assertEquals(Arrays.asList(
                "Potion | Herb | Blue Mushroom | 95% | 1",
                "Mega Potion | Potion | Honey | 90% | 1",
                "Antidote | Antidote Herb | Blue Mushroom | 95% | 1",
                "Flash Bomb | Flashbug | Net | 75% | 1",
                "Sonic Bomb | Screamer | Gunpowder | 75% | 1",
                "Normal S Lv2 | Huskberry | Needleberry | 95% | 1-3"),
                rows(activity.getWindow().getDecorView()));
        TableLayout table = activity.findViewById(R.id.combo_table);
        assertEquals(-14205352, background(table.getChildAt(0)));
        assertEquals(-12165509, background(table.getChildAt(1)));
        assertEquals(-14205352, background(table.getChildAt(2)));
    }
}
