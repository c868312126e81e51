/*
 * Holds large monsters: a cached, name-sorted list of ids and names, plus per-monster details
 * loaded on demand. getMonsterNameMap fills the static MONSTERS list and MONSTER_MAP once. The
 * constructor sets only id and name, so loadData must be called on a monster before its item,
 * status, hit zone or carve fields are read. ordered_item_efficacy_list turns the loaded values
 * into display text.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LargeMonster {

    public static final String TABLE = "large_monsters";
    /**
     * Shared static cache filled by getMonsterNameMap and never cleared by this class, and
     * MONSTER_MAP indexes the same objects by id.
     */
    public static List<LargeMonster> MONSTERS = new ArrayList<>();
    public static Map<String, LargeMonster> MONSTER_MAP = new HashMap<>();

    /**
     * The order here fixes the cursor indexes 0 to 9 read in loadData.
     */
    private static final String[] select = {"shock", "pitfall", "flash_bomb", "sonic_bomb",
            "meat", "poison", "para", "sleep", "roar", "damage_variation"};

    public String id;
    public String name;
    public List<Hitzone> hitzones;
    public List<Carve> carves;
    public int shock;
    public int pitfall;
    public int flash_bomb;
    public int sonic_bomb;
    public int meat;
    public String poison;
    public String para;
    public String sleep;
    public String roar;
    public String damage_variation;

    public LargeMonster(String monster_id, String monster_name) {
        id = monster_id;
        name = monster_name;
    }

    public void loadData(Context context) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        String where = "_id = " + id;
        Cursor cursor = db.query(TABLE, select, where, null, null, null, null);

        // If no row has this id, the fields keep their defaults: 0 for the ints and null for the
        // strings.
        if(cursor.moveToFirst()) {
            this.shock = cursor.getInt(0);
            this.pitfall = cursor.getInt(1);
            this.flash_bomb = cursor.getInt(2);
            this.sonic_bomb = cursor.getInt(3);
            this.meat = cursor.getInt(4);
            this.poison = cursor.getString(5);
            this.para = cursor.getString(6);
            this.sleep = cursor.getString(7);
            this.roar = cursor.getString(8);
            this.damage_variation = cursor.getString(9);
        }
        cursor.close();
        helper.close();
        // These run after this helper is closed, and each opens and closes its own helper.
        this.hitzones = Hitzone.getHitzones(this.id, context);
        this.carves = Carve.getCarves(this.id, context);
    }

    public static List<LargeMonster> getMonsterNameMap(Context context) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        String[] select = {"_id", "name"};

        // Only the first call queries, and later calls return the same list object, though a
        // helper is still opened and closed each time.
        if(MONSTERS.isEmpty()) {
            Cursor cursor = db.query(TABLE, select, null, null, null, null, "name");
            if (cursor.moveToFirst()) {
                do {
                    LargeMonster monster = new LargeMonster(cursor.getString(0), cursor.getString(1));
                    MONSTERS.add(monster);
                    MONSTER_MAP.put(monster.id, monster);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        helper.close();
        return MONSTERS;
    }

    /**
     * The first five flags become "Yes" or "No" and the four strings follow as stored, while
     * damage_variation is left out.
     */
    public List<String> ordered_item_efficacy_list() {
        List<String> item_effectiveness = new ArrayList<>();
        item_effectiveness.add(yes_or_no(shock));
        item_effectiveness.add(yes_or_no(pitfall));
        item_effectiveness.add(yes_or_no(flash_bomb));
        item_effectiveness.add(yes_or_no(sonic_bomb));
        item_effectiveness.add(yes_or_no(meat));
        item_effectiveness.add(poison);
        item_effectiveness.add(para);
        item_effectiveness.add(sleep);
        item_effectiveness.add(roar);
        return item_effectiveness;
    }

    @Override
    public String toString() {
        return name;
    }

    private String yes_or_no(int flag) {
        // Only exactly 1 counts as yes, so 0 or 2 both give "No".
        if(flag == 1) {
            return "Yes";
        }
        return "No";
    }

}
