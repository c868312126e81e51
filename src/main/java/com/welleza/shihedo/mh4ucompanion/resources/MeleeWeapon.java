package com.welleza.shihedo.mh4ucompanion.resources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welleza.shihedo.mh4ucompanion.database.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeleeWeapon{

    public final static String TABLE_NAME = "weapons";

    /**
     * Static and keyed by weapon name. A child finds its parent only when parent_name equals
     * another weapon's name exactly, and a row with a repeated name replaces the earlier entry.
     */
    public static HashMap<String, MeleeWeapon> weapon_map = new HashMap<>();

    public MeleeWeapon parent;
    public MeleeWeapon left_child;
    public MeleeWeapon middle_child;
    public MeleeWeapon right_child;

    /**
     * Depth in the upgrade tree: 0 for a base weapon, and set for descendants during preorder.
     */
    public int level = 0;

    public int id;
    public String name;
    public int attack;
    public int elemental_attack;
    public String element;
    public String sharpness;
    public int slots;
    public int affinity;
    public int defense;
    public String parent_name;
    public int rank;
    public int awaken;
    public String type;
    public int second_elemental_attack;
    public String second_element;
    public String gimmick;
    public String reload_speed;
    public String recoil;
    public String steadiness;
    public String coating_boost;
    public String arc_shot;
    public String charge_levels;


    public MeleeWeapon(int id, String name, int attack, int elemental_attack, String element,
                        String sharpness, int slots, int affinity, int defense, String parent_name,
                        int rank, int awaken, String type, int second_elemental_attack,
                        String second_element, String gimmick, String reload_speed, String recoil,
                        String steadiness, String coating_boost, String arc_shot, String charge_levels) {
        this.id = id;
        this.name = name;
        this.attack = attack;
        this.element = element;
        this.elemental_attack = elemental_attack;
        this.sharpness = sharpness;
        this.slots = slots;
        this.affinity = affinity;
        this.defense = defense;
        this.parent_name = parent_name;
        this.rank = rank;
        this.awaken = awaken;
        this.type = type;
        this.second_elemental_attack = second_elemental_attack;
        this.second_element = second_element;
        this.gimmick = gimmick;
        this.reload_speed = reload_speed;
        this.recoil = recoil;
        this.steadiness = steadiness;
        this.coating_boost = coating_boost;
        this.arc_shot = arc_shot;
        this.charge_levels = charge_levels;
    }

    /**
     * This function returns every weapon of the given weapon type (ex: Great Sword), ordered as a
     * pre-order traversal of the upgrade trees (see list_of_ordered_weapons).
     */
    public static List<MeleeWeapon> getWeapons(String weapon_type, Context context) {
        weapon_map.clear();
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // The type value is wrapped in double quotes, so it is matched as text.
        String where = "type = \"" + weapon_type + "\"";
        // All columns are selected. The indices 0 to 21 below therefore depend on the table's
        // column order matching the constructor's parameter order.
        Cursor cursor = db.query(TABLE_NAME, null, where, null, null, null, null);

        List<MeleeWeapon> root_weapons = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                // Creates the new weapon with all of its relevant information
                MeleeWeapon weapon =
                                    new MeleeWeapon(cursor.getInt(0), cursor.getString(1),
                                            cursor.getInt(2), cursor.getInt(3), cursor.getString(4),
                                            cursor.getString(5), cursor.getInt(6), cursor.getInt(7),
                                            cursor.getInt(8), cursor.getString(9), cursor.getInt(10),
                                            cursor.getInt(11), cursor.getString(12), cursor.getInt(13),
                                            cursor.getString(14), cursor.getString(15), cursor.getString(16),
                                            cursor.getString(17), cursor.getString(18), cursor.getString(19),
                                            cursor.getString(20), cursor.getString(21));
                // The initial query will collect all the base weapons (no parent).
                if(weapon.parent_name == null || weapon.parent_name.isEmpty())
                    root_weapons.add(weapon);
                // Every weapon goes into the map, roots included, so that buildTrees can resolve
                // any parent_name.
                weapon_map.put(weapon.name, weapon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        helper.close();
        // Builds out the subtrees for each base weapon collected above.
        buildTrees();
        // buildTrees must run before the traversal, or every root would have no children. The
        // traversal is also where level gets assigned.
        return list_of_ordered_weapons(root_weapons);
    }

    /**
     * This function provides a pre-order traversal of the weapon trees.
     */
    public static ArrayList<MeleeWeapon> list_of_ordered_weapons(List<MeleeWeapon> root_weapons) {
        ArrayList<MeleeWeapon> weapons = new ArrayList<>();
        for(MeleeWeapon root: root_weapons)
            preorder(root, weapons);
        return weapons;
    }

    private static void preorder(MeleeWeapon weapon, ArrayList<MeleeWeapon> weapons) {
        if(weapon != null) {
            // Root
            weapons.add(weapon);
            // Works only because pre-order visits a parent before its children, so the parent's
            // level is already set. Example: root 0, child 1, grandchild 2.
            if(weapon.parent != null)
                weapon.level = weapon.parent.level + 1;

            // Left Child
            preorder(weapon.left_child, weapons);

            // Middle Child
            preorder(weapon.middle_child, weapons);

            // Right Child
            preorder(weapon.right_child, weapons);
        }
    }

    /**
     * This function walks from the given node up to its root and collects the levels of the
     * ancestors at which the path leaves through a child that is not the last one.
     */
    public void getParentBranch(MeleeWeapon weapon, ArrayList<Integer> branches) {

        // Ancestors are added nearest first. With one child, nothing is added for that parent.
        if(weapon.parent != null) {
            /*
             * This block figures out whether the current node
             * has a later sibling under its parent.
             */
            int parent_children_count = weapon.parent.getChildCount();
            // With two children, only the left one has a later sibling. With three, the left and
            // middle do. Example: a left child whose level-2 parent has two children adds 2.
            if ((parent_children_count == 2 && weapon.parent.left_child == weapon) ||
                (parent_children_count == 3 && (weapon.parent.left_child == weapon ||
                                   weapon.parent.middle_child == weapon))) {
                // The level is the index of each weapon branch column.
                branches.add(weapon.parent.level);
            }
            // Recursively ascends up the tree branch (to collect additional columns).
            getParentBranch(weapon.parent, branches);
        }
    }

    /**
     * This builds the weapon trees of each base weapon.
     */
    private static void buildTrees() {
        // Slots are filled in HashMap iteration order, so which sibling lands left, middle or
        // right is not tied to row order. At most three children are kept, and any further child
        // replaces right_child.
        for(MeleeWeapon weapon_child : weapon_map.values()) {
            MeleeWeapon weapon_parent = weapon_map.get(weapon_child.parent_name);

            if(weapon_parent != null) {
                weapon_child.parent = weapon_parent;
                if(weapon_parent.left_child == null)
                    weapon_parent.left_child = weapon_child;
                else if(weapon_parent.middle_child == null)
                    weapon_parent.middle_child = weapon_child;
                else
                    weapon_parent.right_child = weapon_child;
            }
        }
    }

    /**
     * Returns the number of children that a given weapon node has.
     * @return child_count
     */
    public int getChildCount(){
        int child_count = 0;
        if(this.left_child != null)
            child_count++;
        if(this.middle_child != null)
            child_count++;
        if(this.right_child != null)
            child_count++;
        return child_count;
    }

    /**
     * This function retrieves the values that will be displayed in a weapon row.
     * @return A list of the attributes within a weapon
     */
    public List weapon_row_attributes() {
        // A raw list that mixes Strings and Integers. It has 7 entries, or 8 when gimmick is
        // non-empty. Affinity becomes text such as "10%".
        List weapon_attributes = new ArrayList<>();
        weapon_attributes.add(name);
        weapon_attributes.add(attack);
        weapon_attributes.add(elemental_attack);
        weapon_attributes.add(affinity + "%");
        weapon_attributes.add(sharpness);
        weapon_attributes.add(slots);
        weapon_attributes.add(defense);
        if(gimmick == null || gimmick.isEmpty())
            return weapon_attributes;
        weapon_attributes.add(gimmick);
        return weapon_attributes;
    }
}
