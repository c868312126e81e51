package com.welleza.shihedo.mh4ucompanion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.welleza.shihedo.mh4ucompanion.resources.ResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts one screen under Robolectric, the host here: mvn -q test -Dtest=Start -Dscreen=NAME
 * [-Dextras=key=value,...] [-Dqualifiers=...]. Prints its title and its rows, one line a row with
 * the cells separated by " | ", and writes a PNG of the window to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "LargeMonsterListActivity");
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Intent intent = new Intent();
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            // A whole number goes in as an int, as QuestTable reads guild, g_rank and level.
            if (pair[1].matches("-?\\d+")) {
                intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        Class<? extends Activity> type = Class.forName(
                "com.welleza.shihedo.mh4ucompanion.activities." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();

        // The title that the action bar shows.
        System.out.println(activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle()
                : activity.getActionBar().getTitle());
        View window = activity.getWindow().getDecorView();
        for (String row : rows(window)) {
            System.out.println(row);
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screen + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The rows of every table and list under the view, in screen order: a table row gives its
     * cells joined by " | ", a list its items.
     */
    public static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
        if (view instanceof TableRow) {
            List<String> cells = new ArrayList<>();
            for (int i = 0; i < ((TableRow) view).getChildCount(); i++) {
                cells.add(cell(((TableRow) view).getChildAt(i)));
            }
            rows.add(String.join(" | ", cells));
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                rows.add(String.valueOf(list.getItemAtPosition(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    /** A text cell gives its text; a note image gives its NOTE_MAP code, an empty one "". */
    private static String cell(View view) {
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            for (String note : ResourceManager.NOTE_MAP.keySet()) {
                if (image != null && image.getConstantState() == view.getContext()
                        .getDrawable(ResourceManager.NOTE_MAP.get(note)).getConstantState()) {
                    return note;
                }
            }
            return "";
        }
        return ((TextView) view).getText().toString();
    }
}
