/*
 * Loads one monster's carve rows from the carves table and turns each row into display strings.
 * getCarves opens a helper and reads the rows sorted by rank. It builds one Carve per row, then
 * closes the cursor and helper before returning. ordered_carves_list then gives one row's cells in
 * column order.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class Carve {

    public static final String TABLE = "carves";

    public String item_name;
    public String
            rank;
    public int
            body_carve_percentage;
    public int  tail_carve_percentage;
    public int  capture_percentage;
    public int  shiny_percentage;
    /**
     * Kept as text, unlike the other rates, so it is shown as stored with no percent sign added.
     */
    public String  wound_percentage;

    public Carve(String item_name, String carve_rank,
                 int body_carve, int tail_carve, int capture, int shiny, String wound) {
        this.item_name = item_name;
        rank = carve_rank;
        body_carve_percentage = body_carve;
        tail_carve_percentage = tail_carve;
        capture_percentage = capture;
        shiny_percentage = shiny;
        wound_percentage = wound;
    }

    /**
     * Cells follow the select order, and the four int rates get a percent sign, so 25 becomes
     * "25%".
     */
    public List ordered_carves_list() {
        List<String> ordered_carve_attributes = new ArrayList<>();
        ordered_carve_attributes.add(item_name);
        ordered_carve_attributes.add(rank);
        ordered_carve_attributes.add(body_carve_percentage + "%");
        ordered_carve_attributes.add(tail_carve_percentage + "%");
        ordered_carve_attributes.add(capture_percentage + "%");
        ordered_carve_attributes.add(shiny_percentage + "%");
        ordered_carve_attributes.add(wound_percentage);
        return ordered_carve_attributes;
    }

    public static List<Carve> getCarves(String monster_id, Context context) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        String[] select = {"item_name", "rank", "body_carve_percentage", "tail_carve_percentage",
                "capture_percentage", "shiny_percentage", "wound_percentage"};

        // The id is pasted in unquoted, so it must be the numeric id text, as in "monster_id =
        // 12".
        String where = "monster_id = " + monster_id;
        Cursor cursor = db.query(TABLE, select, where, null, null, null, "rank desc");

        List<Carve> carves = new ArrayList<>();
        // If no rows match, the list stays empty rather than null.
        if (cursor.moveToFirst()) {
            do {
                // Indexes 0 to 6 follow the select array, so change both together.
                Carve carve = new Carve(cursor.getString(0), cursor.getString(1),
                        cursor.getInt(2), cursor.getInt(3), cursor.getInt(4),
                        cursor.getInt(5), cursor.getString(6));
                carves.add(carve);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return carves;
    }

}
