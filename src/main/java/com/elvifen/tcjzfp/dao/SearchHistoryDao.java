/*
 * Stores opened search results in search_history and reads them back newest first. It uses its own
 * DbHelper over the same database file as FollowDao.
 */
package com.elvifen.tcjzfp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvifen.tcjzfp.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept on the device, keyed by id, newest first.
 */
public class SearchHistoryDao {
    private static SearchHistoryDao instance;
    private DbHelper helper;

    private SearchHistoryDao(Context context) {
        helper = new DbHelper(context);
    }

    /** One instance per application. */
    public static synchronized SearchHistoryDao getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the single instance keeps no activity alive.
            instance = new SearchHistoryDao(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds the entry as the newest, replacing the one with the same id. */
    public void insert(SearchHistory history) {
        ContentValues values = new ContentValues();
        // id is UNIQUE but is not the rowid. SQLite counts nulls as distinct, so entries with a
        // null id never replace one another.
        values.put("id", history.getId());
        values.put("type", history.getType());
        values.put("code", history.getCode());
        values.put("name", history.getName());
        values.put("income", history.getIncome());
        // The where field goes into the where_ column, since where is an SQL keyword.
        values.put("where_", history.getWhere());
        values.put("attr", history.getAttr());
        values.put("mobile", history.getMobile());
        // On an id clash, REPLACE deletes the old row and inserts this one afresh, so opening the
        // same entry again moves it to the front of loadAll.
        helper.getWritableDatabase().insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<SearchHistory> loadAll() {
        List<SearchHistory> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, type, code, name, income, where_, attr, mobile FROM search_history ORDER BY rowid DESC", null);
        while (cursor.moveToNext()) {
            // The arguments follow the SELECT's column order, which matches the SearchHistory
            // constructor.
            list.add(new SearchHistory(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        return list;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete("search_history", null, null);
    }
}
