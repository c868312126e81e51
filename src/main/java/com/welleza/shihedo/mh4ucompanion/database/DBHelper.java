/*
 * Gives the resource classes read access to the prebuilt SQLite database shipped as an app asset.
 */
package com.welleza.shihedo.mh4ucompanion.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {

    // When making schema changes, increment DATABASE_VERSION
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "MonsterHunter4UDB.db";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // When the version is raised, the asset copy replaces the installed database, so no
        // upgrade scripts are needed.
        setForcedUpgrade();
    }
}
