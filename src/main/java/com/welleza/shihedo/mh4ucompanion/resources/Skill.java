/*
 * Loads all skills and groups them by skill_attribute for display. getSkills reads every row and
 * appends each Skill to the list for its attribute in a TreeMap. It then closes the cursor and
 * helper. getSkillColumnAttributes formats one skill as its name, signed points and description.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.TreeMap;

public class Skill{

    public static final String TABLE = "skills";
    public String skill;
    public int points;
    public String description;
    public String skill_attribute;

    /**
     * The order matches the constructor and the cursor indexes 0 to 3 in getSkills.
     */
    private static final String[] select = {
            "skill", "skill_attribute", "points_required", "description"
    };

    public Skill(String skill, String attribute, int points, String description) {
        this.skill = skill;
        this.skill_attribute = attribute;
        this.points = points;
        this.description = description;
    }

    public static TreeMap<String, ArrayList<Skill>> getSkills(Context context) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(TABLE, select, null, null, null, null, null);

        // A TreeMap keeps attribute keys in sorted string order, and within each list skills keep
        // the order the query returned them.
        TreeMap<String, ArrayList<Skill>> skill_map = new TreeMap<>();
        if(cursor.moveToFirst()) {
            do {
                Skill skill = new Skill(cursor.getString(0), cursor.getString(1),
                        cursor.getInt(2), cursor.getString(3));
                ArrayList<Skill> skill_list = skill_map.get(skill.skill_attribute);
                // The first skill for an attribute creates its list, and later ones append to it.
                if(skill_list == null) {
                    skill_list = new ArrayList<>();
                    skill_list.add(skill);
                    skill_map.put(skill.skill_attribute, skill_list);
                } else {
                    skill_list.add(skill);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return skill_map;
    }

    public ArrayList<String> getSkillColumnAttributes() {
        ArrayList<String> skill_attributes = new ArrayList<>();
        skill_attributes.add(skill);
        // Positive points get a plus and others a minus with the absolute value, so 5 gives " +5
        // ", -10 gives " -10  " and 0 gives " -0  ".
        if(points > 0)
            skill_attributes.add(" +" + points + "  ");
        else
            skill_attributes.add(" -" + Math.abs(points) + "  ");
        skill_attributes.add(description);
        return  skill_attributes;
    }
}
