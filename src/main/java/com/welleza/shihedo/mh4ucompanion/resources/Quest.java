/*
 * Fetches quests that match an exact guild, g_rank and level from the quests table. getQuests
 * builds the filter, reads the rows sorted by key, then closes the cursor and helper before
 * returning the list.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class Quest {

    public static final String TABLE = "quests";

    /**
     * The order fixes the cursor indexes 0 to 9 and matches the constructor parameters.
     */
    private static final String[] select = {"level", "name", "g_rank", "guild",
            "unstable", "urgent", "key", "objective", "location", "notes"};


    public int level;
    public String name;
    public int g_rank;
    public int guild;
    public int unstable;
    public int urgent;
    public int key;
    public String objective;
    public String location;
    public String notes;

    public Quest(int level, String name, int g_rank, int guild, int unstable, int urgent, int key,
                 String objective, String location, String notes) {
        this.level = level;
        this.name = name;
        this.guild = guild;
        this.g_rank = g_rank;
        this.unstable = unstable;
        this.key = key;
        this.urgent = urgent;
        this.objective = objective;
        this.location = location;
        this.notes = notes;
    }

    public static List<Quest> getQuests(Context context, int min_guild, int min_g_rank, int level) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // Each filter uses =, so only exact matches are returned; for 1, 0 and 3 it reads "guild =
        // 1 and g_rank = 0 and level = 3".
        String where = "guild = " + min_guild + " and g_rank = " + min_g_rank + " and level = " + level;
        // Sorted by key descending, so rows with a larger key value come first.
        Cursor cursor = db.query(TABLE, select, where, null, null, null, "key desc");

        List<Quest> quests = new ArrayList<>();
        // If nothing matches, the list is empty.
        if (cursor.moveToFirst()) {
            do {
                // g_rank, guild, unstable, urgent and key are read as ints and stored unconverted.
                Quest quest =
                        new Quest(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                                cursor.getInt(3), cursor.getInt(4), cursor.getInt(5),
                                cursor.getInt(6), cursor.getString(7), cursor.getString(8),
                                cursor.getString(9));
                quests.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return quests;
    }
}
