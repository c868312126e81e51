/*
 * Loads a monster's hit zone table, one row per zone with eight damage-type values. getHitzones
 * queries by monster id and maps each row through the constructor. It then closes the cursor and
 * helper before returning. ordered_hit_zone_row flattens one row into a list for display.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class Hitzone {

    public static final String TABLE = "hit_zones";

    public String zone;
    public String
            cutting;
    public String
            impact;
    public String  shot;
    public String  fire;
    public String  water;
    public String  thunder;
    public String  ice;
    public String  dragon;

    /**
     * Every value is a string, so values pass from the cursor to the list with no conversion.
     */
    public Hitzone(String zone_name, String cutting_hit_zone, String impact_hit_zone,
             String shot_hit_zone, String fire_hit_zone, String water_hit_zone,
             String thunder_hit_zone, String ice_hit_zone, String dragon_hit_zone) {
        zone = zone_name;
        cutting = cutting_hit_zone;
        impact = impact_hit_zone;
        shot = shot_hit_zone;
        fire = fire_hit_zone;
        water = water_hit_zone;
        thunder = thunder_hit_zone;
        ice = ice_hit_zone;
        dragon = dragon_hit_zone;
    }

    /**
     * Zone name comes first, then the eight values in the same order as the select array in
     * getHitzones.
     */
    public List ordered_hit_zone_row() {
        List<String> ordered_hit_zone = new ArrayList<>();
        ordered_hit_zone.add(zone);
        ordered_hit_zone.add(cutting);
        ordered_hit_zone.add(impact);
        ordered_hit_zone.add(shot);
        ordered_hit_zone.add(fire);
        ordered_hit_zone.add(water);
        ordered_hit_zone.add(thunder);
        ordered_hit_zone.add(ice);
        ordered_hit_zone.add(dragon);

        return ordered_hit_zone;
    }

    public static List<Hitzone> getHitzones(String monster_id, Context context) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // Indexes 0 to 8 in the constructor call below follow this order.
        String[] select = {"zone", "cutting", "impact", "shot", "fire",
                "water", "thunder", "ice", "dragon"};

        // monster_id is placed unquoted, so it must be the numeric id text.
        String where = "monster_id = " + monster_id;
        // There is no sort order, so zones come in the order SQLite returns them.
        Cursor cursor = db.query(TABLE, select, where, null, null, null, null);

        List<Hitzone> hitzones = new ArrayList<>();
        // A monster with no rows gets an empty list.
        if (cursor.moveToFirst()) {
            do {
                Hitzone hitzone =
                        new Hitzone(cursor.getString(0), cursor.getString(1),
                                cursor.getString(2), cursor.getString(3), cursor.getString(4),
                                cursor.getString(5), cursor.getString(6), cursor.getString(7),
                                cursor.getString(8));
                hitzones.add(hitzone);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return  hitzones;
    }
}
