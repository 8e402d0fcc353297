/*
 * Creates in one named SQLite file the four tables that the records code uses: search history, hot
 * searches, regions and pictures. The tables are made when the database is first opened.
 */
package com.syronia.ywdf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the tables that RecordDao reads and writes.
 */
public class RecordDBHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper calls onUpgrade when this number is higher than the one stored in the file.
     */
    private static final int VERSION = 1;

    public RecordDBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" makes each statement harmless if its table is already there.
        db.execSQL("create table if not exists history_search (id integer primary key autoincrement, name text, flag integer)");
        db.execSQL("create table if not exists hot_search (id integer primary key autoincrement, name text, flag integer)");
        // region has no primary key, so duplicate rows are accepted.
        db.execSQL("create table if not exists region (id text, name text, level text, letters text, pid text)");
        db.execSQL("create table if not exists TablePicture (id integer primary key autoincrement, userId text, name text, path text, syncStatus integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
