/*
 * Lists every skill, grouped by skill tree, in one scrollable table. onCreate sets a text size
 * from the screen width, fills the table, then swaps the layout's root view for a ScrollView that
 * holds it. The no-argument build_skill_table walks the TreeMap from Skill.getSkills and hands
 * each tree name and its skills to the three-argument overload. That overload adds a black header
 * row followed by one row per skill.
 */
package com.welleza.shihedo.mh4ucompanion.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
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
import com.welleza.shihedo.mh4ucompanion.resources.Skill;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class SkillTable extends ActionBarActivity {

    /**
     * Set to 1.1% of the display width and passed to the one-argument setTextSize, which reads it
     * as scaled pixels; for example, a 1080-pixel-wide screen gives 11.88 sp.
     */
    private float textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_table);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        textSize = dm.widthPixels * 0.011f;

        build_skill_table();

        // add wrapper to the activity so that we can scroll tables
        View rootView = findViewById(R.id.activity_skill_table);
        ScrollView scroll = new ScrollView(rootView.getContext());
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        // Detaching the root first is required because a view that already has a parent cannot be
        // added to the ScrollView.
        parent.removeView(rootView);

        scroll.addView(rootView);
        parent.addView(scroll);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_skill_table, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    private void build_skill_table() {
        TableLayout table = ((TableLayout) findViewById(R.id.skill_table));
        Context context = table.getContext();
        TreeMap<String, ArrayList<Skill>> skills_map = Skill.getSkills(context);

        // TreeMap iteration follows ascending key order, so the skill tree groups appear sorted by
        // name under String comparison, which places uppercase letters before lowercase ones.
        for (Map.Entry<String, ArrayList<Skill>> entry : skills_map.entrySet()) {
            build_skill_table(entry.getKey(), entry.getValue(), table);
        }
    }

    private void build_skill_table(String skill_tree, ArrayList<Skill> skills, TableLayout table) {
        TableRow header = new TableRow(table.getContext());
        TableRow.LayoutParams header_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // The header cell spans three columns so the tree name stretches across the skill rows
        // beneath it.
        header_params.span = 3;
        TextView header_text = new TextView(table.getContext());
        header_text.setLayoutParams(header_params);
        header_text.setTextSize(textSize);
        header_text.setText(skill_tree);
        header_text.setTextColor(Color.WHITE);
        header.addView(header_text);
        header_text.setBackgroundColor(Color.BLACK);
        table.addView(header);

        for (Skill skill : skills) {
            TableRow row = new TableRow(table.getContext());
            ArrayList<String> attributes = skill.getSkillColumnAttributes();
            for (int i = 0; i < attributes.size(); i++) {
                TextView textview = new TextView(table.getContext());
                TableRow.LayoutParams row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                textview.setLayoutParams(row_params);
                textview.setGravity(Gravity.FILL_HORIZONTAL);
                // Colors alternate by column index within each skill row rather than by row, so
                // every row shows the same stripe pattern.
                if (i % 2 == 0) {
                    textview.setBackgroundColor(-12165509);
                }
                else {
                    textview.setBackgroundColor(-10519656);
                }
                textview.setTextColor(Color.WHITE);
                textview.setTextSize(textSize);

                textview.setText(attributes.get(i));
                row.addView(textview);
            }
            table.addView(row);
        }
    }
}
