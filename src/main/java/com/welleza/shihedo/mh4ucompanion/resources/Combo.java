/*
 * Reads every row of the combos table into Combo objects and gives each one's values as an ordered
 * list of strings. getCombos opens a helper, copies all rows, then closes the cursor and helper
 * before returning.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class Combo {

    public static final String TABLE = "combos";

    /**
     * Column order here fixes the cursor indexes used in getCombos and matches the constructor's
     * parameter order.
     */
    private static final String[] select = {
            "result", "first_item", "second_item", "chance", "quantity"
    };

    public String result;
    public String
            first_item;
    public String  second_item;
    public String  chance;
    public String  quantity;


    public Combo(String result, String first_item,
                 String second_item, String chance, String quantity) {
        this.result = result;
        this.first_item = first_item;
        this.second_item = second_item;
        this.chance = chance;
        this.quantity = quantity;
    }

    public static List<Combo> getCombos(Context context){
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // There is no filter or sort, so rows come in the order SQLite returns them.
        Cursor cursor = db.query(TABLE, select, null, null, null, null, null);

        List<Combo> combos = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                // Every column, including chance and quantity, is read as a string.
                Combo combo = new Combo(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4));
                combos.add(combo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return combos;
    }

    /**
     * Same order as the select array: result, then the two item columns, then chance and quantity.
     */
    public ArrayList<String> getOrderedAttributes() {
        ArrayList<String> combo_attributes = new ArrayList<>();
        combo_attributes.add(result);
        combo_attributes.add(first_item);
        combo_attributes.add(second_item);
        combo_attributes.add(chance);
        combo_attributes.add(quantity);
        return combo_attributes;
    }
}
