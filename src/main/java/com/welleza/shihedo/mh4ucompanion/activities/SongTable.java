/*
 * Shows every song from Song.getSongs as one table row: note images first, then the main effect
 * and its duration, then the bonus effect and its duration. build_song_table fixes that column
 * order by calling loadNotes, loadEffect and loadDuration in sequence on each row, and each of
 * these appends its cells to the row it is given. onCreate sizes the text from the screen width
 * before building. It then moves the filled layout into a new ScrollView in the parent's place.
 */
package com.welleza.shihedo.mh4ucompanion.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.welleza.shihedo.mh4ucompanion.R;
import com.welleza.shihedo.mh4ucompanion.resources.ResourceManager;
import com.welleza.shihedo.mh4ucompanion.resources.Song;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class SongTable extends ActionBarActivity {

    /**
     * Text size set to 1.1% of the display width and given to the one-argument setTextSize, so it
     * is read as scaled pixels.
     */
    private float textSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_table);

        View rootView = findViewById(R.id.activity_song_table);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        textSize = dm.widthPixels * 0.011f;

        build_song_table(rootView);

        // add wrapper to the activity so that we can scroll tables
        ScrollView scroll = new ScrollView(rootView.getContext());
        ViewGroup parent = ((ViewGroup) rootView.getParent());
        // The root leaves its parent first, since a view that already has a parent cannot be added
        // to the ScrollView.
        parent.removeView(rootView);

        scroll.addView(rootView);
        parent.addView(scroll);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_song_table, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    private void build_song_table(View root) {
        TableLayout table = ((TableLayout) root.findViewById(R.id.song_table));
        Context context = root.getContext();
        List<Song> songs = Song.getSongs(context);

        // each song row
        int count = 0;
        for (Song song : songs) {
            TableRow row = new TableRow(context);
            // Rows alternate between two background colors by their position in the song list.
            if (count % 2 == 0) {
                row.setBackgroundColor(-12165509);
            }
            else {
                row.setBackgroundColor(-10519656);
            }
            count++;

            loadNotes(context, song, row);
            loadEffect(context, song.effect, row);
            loadDuration(context, song.effect_duration, song.effect_maestro, row);
            loadEffect(context, song.bonus_effect, row);
            loadDuration(context, song.bonus_duration, song.bonus_maestro, row);

            // add the row to the table
            table.addView(row);
        }
    }

    private void loadNotes(Context context, Song song, TableRow row) {
        // load note set
        for (String note : song.getOrderedNotes()) {
            ImageView imview = new ImageView(context);
            TableRow.LayoutParams row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            imview.setLayoutParams(row_params);
            // A null or empty note still adds an ImageView with no image, so the number of cells
            // follows the size of the note list. A non-empty note is mapped to a drawable resource
            // through ResourceManager.NOTE_MAP.
            if (note != null && !note.isEmpty()) {
                imview.setImageResource(ResourceManager.NOTE_MAP.get(note));
            }
            row.addView(imview);
        }
    }

    private void loadEffect(Context context, String effect, TableRow row) {
        TextView textview = new TextView(context);
        TableRow.LayoutParams row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        textview.setLayoutParams(row_params);
        textview.setTextColor(Color.WHITE);
        textview.setTextSize(textSize);
        textview.setText(effect);
        row.addView(textview);
    }

    /**
     * Writes the normal and maestro durations into one cell padded with spaces; for example, 90
     * and 120 give " 90/120 ". A normal duration of zero or less leaves the text empty, but the
     * cell is still added so the later columns keep their place.
     */
    private void loadDuration(Context context, int effectDuration, int maestroDuration, TableRow row) {
        TextView textview = new TextView(context);
        TableRow.LayoutParams row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        textview.setLayoutParams(row_params);
        textview.setTextColor(Color.WHITE);
        textview.setTextSize(textSize);

        String text = "";
        if (effectDuration > 0) {
            text += " " + effectDuration + "/" + maestroDuration + " ";
        }

        textview.setText(text);
        row.addView(textview);
    }
}
