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
import com.welleza.shihedo.mh4ucompanion.resources.Quest;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class QuestTable extends ActionBarActivity {
    /**
     * The size is derived from the screen width, but setTextSize(float) reads it as scaled pixels,
     * so it is also scaled by density and font settings.
     */
    private float textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_table);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 1080 px wide display gives 1080 * 0.013 = 14.04.
        textSize = dm.widthPixels * 0.013f;

        // get the parameters from intent
        int guild = getIntent().getIntExtra("guild", 0);
        // Missing extras default to guild 0, g_rank 0 and level 1. The three values together
        // select which quests are shown.
        int g_rank = getIntent().getIntExtra("g_rank", 0);
        int level = getIntent().getIntExtra("level", 1);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        // fill the quest table
        buildQuestTable(guild, g_rank, level);

        // add wrapper to the activity so that we can scroll tables
        View rootView = findViewById(R.id.activity_quest_table);
        // The table is filled before wrapping. The root must be removed from its parent before the
        // ScrollView can take it.
        ScrollView scroll = new ScrollView(rootView.getContext());
        scroll.setBackgroundColor(-14205352);
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        parent.removeView(rootView);

        scroll.addView(rootView);
        parent.addView(scroll);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quest_table, menu);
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
     * Each quest adds two rows: a header with its name and location, then a row with its objective
     * and notes.
     */
    private void buildQuestTable(int guild, int g_rank, int level) {
        TableLayout table = ((TableLayout) findViewById(R.id.quest_table));
        Context context = table.getContext();
        List<Quest> quests = Quest.getQuests(context, guild, g_rank, level);
        TableRow row;
        TableRow.LayoutParams row_params;

        for (Quest quest : quests) {
            addQuestHeader(quest.name + " - " + quest.location, table);
            row = new TableRow(table.getContext());

            // set background color for key and urgent quests
            if (quest.key == 1) {
                row.setBackgroundColor(-12165509);
            }
            // This is checked after the key colour, so a quest that is both key and urgent shows
            // the urgent colour. Rows that are neither keep the default background.
            if (quest.urgent == 1) {
                row.setBackgroundColor(-6749696);
            }

            // create a text view with row parameters, text style and text
            TextView textview = new TextView(table.getContext());
            row_params = new TableRow.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            textview.setLayoutParams(row_params);
            textview.setGravity(Gravity.LEFT);
            textview.setTextColor(Color.WHITE);
            textview.setTextSize(textSize);

            // the text is the quest objective followed by the notes
            String display_text = quest.objective + " " + quest.notes;
            textview.setText(display_text);
            row.addView(textview);

            // add to the table
            table.addView(row);
        }
    }

    /**
     * Builds a header row with a single one-column cell; the text size is read as scaled pixels.
     */
    private void addQuestHeader(String text, TableLayout table) {
        TableRow header = new TableRow(table.getContext());
        TableRow.LayoutParams header_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        header_params.span = 1;

        TextView header_text = new TextView(table.getContext());
        header_text.setLayoutParams(header_params);
        header_text.setTextSize(textSize);

        header_text.setText(text);
        header_text.setTextColor(Color.WHITE);
        header.addView(header_text);
        header_text.setBackgroundColor(Color.BLACK);
        table.addView(header);
    }
}
