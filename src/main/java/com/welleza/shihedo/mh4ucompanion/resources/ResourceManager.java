/*
 * Maps fixed text keys to drawable resource ids, built once in static blocks when the class loads.
 */
package com.welleza.shihedo.mh4ucompanion.resources;

import com.welleza.shihedo.mh4ucompanion.R;

import java.util.HashMap;

public class ResourceManager {
    /**
     * Keys are case-sensitive element or status names, so a name not listed, such as "fire", gets
     * null from get.
     */
    public static final HashMap<String, Integer> ELEMENT_MAP = new HashMap<>();
    static{
        ELEMENT_MAP.put("Fire", R.drawable.fire_blight);
        ELEMENT_MAP.put("Water", R.drawable.water_blight);
        ELEMENT_MAP.put("Thunder", R.drawable.thunder_blight);
        ELEMENT_MAP.put("Dragon", R.drawable.dragon_blight);
        ELEMENT_MAP.put("Ice", R.drawable.ice_blight);
        ELEMENT_MAP.put("Poison", R.drawable.poison);
        ELEMENT_MAP.put("Sleep", R.drawable.sleep);
        ELEMENT_MAP.put("Explosive", R.drawable.blast_blight);
        ELEMENT_MAP.put("Paralysis", R.drawable.para);
    }

    /**
     * Each single-letter key is tied to one colour drawable, and lookups with any other key return
     * null.
     */
    public static final HashMap<String, Integer> NOTE_MAP = new HashMap<>();
    static {
        NOTE_MAP.put("R" , R.drawable.red);
        NOTE_MAP.put("Y" , R.drawable.yellow);
        NOTE_MAP.put("O" , R.drawable.orange);
        NOTE_MAP.put("B" , R.drawable.blue);
        NOTE_MAP.put("P" , R.drawable.purple);
        NOTE_MAP.put("A" , R.drawable.aqua);
        NOTE_MAP.put("W" , R.drawable.white);
        NOTE_MAP.put("G" , R.drawable.green);
    }
}
