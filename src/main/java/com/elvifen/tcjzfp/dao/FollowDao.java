/*
 * Writes, deletes and reads rows of the local follow table through one shared DbHelper. Callers
 * pass entities in and get newly built entities back.
 */
package com.elvifen.tcjzfp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvifen.tcjzfp.entity.FollowEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The follows cached on the device, keyed by id.
 */
public class FollowDao {
    private static FollowDao instance;
    private DbHelper helper;

    private FollowDao(Context context) {
        helper = new DbHelper(context);
    }

    /** One instance per application. */
    public static synchronized FollowDao getInstance(Context context) {
        if (instance == null) {
            // The application context is held instead of the caller's, so the DAO keeps no
            // activity alive.
            instance = new FollowDao(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds the entity, replacing the one with the same id. */
    public void insert(FollowEntity entity) {
        ContentValues values = new ContentValues();
        // id is the table's INTEGER PRIMARY KEY and so is the rowid; a null id lets SQLite pick a
        // new one.
        values.put("id", entity.getId());
        values.put("object_code", entity.getObject_code());
        values.put("type", entity.getType());
        helper.getWritableDatabase().insertWithOnConflict("follow", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(FollowEntity entity) {
        // The id is matched as the text from String.valueOf, so a null id becomes "null", matches
        // no row and removes nothing.
        helper.getWritableDatabase().delete("follow", "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    public void clear() {
        helper.getWritableDatabase().delete("follow", null, null);
    }

    public List<FollowEntity> queryAll() {
        List<FollowEntity> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, object_code, type FROM follow", null);
        while (cursor.moveToNext()) {
            // Columns are read by index in the SELECT's order: id, object_code, type.
            list.add(new FollowEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
