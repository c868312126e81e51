/*
 * Reads every row of the songs table into Song objects: four notes, a main effect and a bonus
 * effect, each effect with a duration and a maestro value. getSongs copies all rows in query
 * order, then closes the cursor and helper. getOrderedNotes gives just the four notes.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class Song {

    public static final String TABLE = "songs";

    /**
     * The order fixes the cursor indexes 0 to 9 in getSongs and matches the constructor's
     * parameter order.
     */
    private static final String[] select = {
            "first_note", "second_note", "third_note", "fourth_note",
            "effect", "effect_duration", "effect_maestro", "bonus_effect",
            "bonus_duration", "bonus_maestro"
    };

    public String id;
    public String
            first_note;
    public String
            second_note;
    public String
            third_note;
    public String
            fourth_note;
    public String
            effect;
    /**
     * Durations and maestro values are ints, while notes and effect names stay strings.
     */
    public int
            effect_duration;
    public int
            effect_maestro;
    public String
            bonus_effect;
    public int
            bonus_duration;
    public int
            bonus_maestro;

    public Song(String first_note, String second_note, String third_note, String fourth_note,
                String effect, int effect_duration, int effect_maestro,
                String bonus_effect, int bonus_duration, int bonus_maestro) {
        this.first_note = first_note;
        this.second_note = second_note;
        this.third_note = third_note;
        this.fourth_note = fourth_note;
        this.effect = effect;
        this.effect_duration = effect_duration;
        this.effect_maestro = effect_maestro;
        this.bonus_effect = bonus_effect;
        this.bonus_duration = bonus_duration;
        this.bonus_maestro = bonus_maestro;
    }

    public static List<Song> getSongs(Context context){
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // There is no filter or sort, so songs come in the order SQLite returns them.
        Cursor cursor = db.query(TABLE, select, null, null, null, null, null);

        List<Song> songs = new ArrayList<>();
        // An empty table gives an empty list.
        if(cursor.moveToFirst()) {
            do {
                // Indexes 5, 6, 8 and 9 are read with getInt to match the int fields.
                Song song = new Song(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getInt(5), cursor.getInt(6), cursor.getString(7),
                        cursor.getInt(8), cursor.getInt(9));
                songs.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return songs;
    }

    /**
     * Notes come in first-to-fourth order, and effects are not included.
     */
    public ArrayList<String> getOrderedNotes() {
        ArrayList<String> notes = new ArrayList<>();
        notes.add(first_note);
        notes.add(second_note);
        notes.add(third_note);
        notes.add(fourth_note);
        return notes;
    }
}
