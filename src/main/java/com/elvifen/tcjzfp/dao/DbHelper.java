package com.elvifen.tcjzfp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the follow cache and the search history. In search_history the id is
 * not the rowid, so the rowid tells the order of insertion (newest last).
 */
class DbHelper extends SQLiteOpenHelper {

    DbHelper(Context context) {
        super(context, "supportpoor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE follow (id INTEGER PRIMARY KEY, object_code TEXT, type TEXT)");
        db.execSQL("CREATE TABLE search_history (id INTEGER UNIQUE, type TEXT, code TEXT, name TEXT, income TEXT, where_ TEXT, attr TEXT, mobile TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
