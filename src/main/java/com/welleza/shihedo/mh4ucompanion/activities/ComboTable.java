/*
 * Shows every combo returned by Combo.getCombos as one row of a table, with each attribute in its
 * own white-text cell. onCreate first sizes the text from the screen width and then fills the
 * table inside the inflated layout. Only after that does it move the layout's root view into a new
 * ScrollView, which takes the root's place in the parent. Rows alternate between two fixed
 * background colors by their position in the list.
 */
package com.welleza.shihedo.mh4ucompanion.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.welleza.shihedo.mh4ucompanion.R;
import com.welleza.shihedo.mh4ucompanion.resources.Combo;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ComboTable extends ActionBarActivity {

    /**
     * Text size in raw pixels, set in onCreate to 2.5% of the display width and applied to every
     * cell with COMPLEX_UNIT_PX; for example, a 1080-pixel-wide screen gives 27 px.
     */
    private float textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo);

        View rootView = findViewById(R.id.activity_combo_table);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        textSize = dm.widthPixels * 0.025f;

        buildComboTable(rootView);

        // add wrapper to the activity so that we can scroll tables
        ScrollView scroll = new ScrollView(rootView.getContext());
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        // The root must be detached before it is added to the ScrollView, because Android throws
        // when a view that already has a parent is added to another one.
        parent.removeView(rootView);

        scroll.addView(rootView);
        parent.addView(scroll);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_combo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each combo's getOrderedAttributes list becomes one TableRow, with one TextView per entry,
     * converted with toString in list order. An empty combo list adds no rows, leaving the table
     * with only what the layout already holds.
     */
    private void buildComboTable(View root) {
        TableLayout table = ((TableLayout) root.findViewById(R.id.combo_table));
        Context context = table.getContext();
        List<Combo> combos = Combo.getCombos(context);
        TableRow row;
        TableRow.LayoutParams row_params;

        int count = 0;
        for (Combo combo : combos) {
            List combo_row = combo.getOrderedAttributes();
            row = new TableRow(root.getContext());
            // count is the row index, so the first, third, fifth and later odd-numbered rows get
            // the first color and the others get the second.
            if (count % 2 == 0) {
                row.setBackgroundColor(-14205352);
            }
            else {
                row.setBackgroundColor(-12165509);
            }

            count++;
            for (int i = 0; i < combo_row.size(); i++) {
                TextView textview = new TextView(root.getContext());
                row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                textview.setLayoutParams(row_params);
                // Only the first column fills vertically; every later column is centered.
                if (i == 0) {
                    textview.setGravity(Gravity.FILL_VERTICAL);
                } else {
                    textview.setGravity(Gravity.CENTER);
                }
                textview.setTextColor(Color.WHITE);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textview.setText(combo_row.get(i).toString());

                row.addView(textview);
            }
            table.addView(row);
        }
    }
}
