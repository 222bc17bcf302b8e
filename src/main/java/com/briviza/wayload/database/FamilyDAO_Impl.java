/*
 * Room DAO implementation for the Family table: it inserts a list of families in one transaction
 * and reads every row back. Writes bind each category through an insertion adapter built once in
 * the constructor. Reads create one Family per row. Because category is the primary key and the
 * insert replaces, inserting the same list twice still leaves one row per category.
 */
package com.briviza.wayload.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briviza.wayload.model.local.AssetTypeEnum;
import com.briviza.wayload.model.local.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the family table. The single category column holds the AssetTypeEnum constant name,
 * written by fromAssetType and read back by toAssetType.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyDAO_Impl implements FamilyDAO {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Family> __insertionAdapterOfFamily;

    public final Converters __converters = new Converters();

    public FamilyDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter prepares the INSERT statement once and rebinds it for each Family in the
        // list.
        this.__insertionAdapterOfFamily = new EntityInsertionAdapter<Family>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a stored category instead of rejecting it.
                return "INSERT OR REPLACE INTO `Family` (`category`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Family value) {
                final String _tmp = __converters.fromAssetType(value.getCategory());
                // A null converted value is bound as NULL. The column is NOT NULL with no default,
                // so SQLite aborts that insert with a constraint error.
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
            }
        };
    }

    @Override
    public void insertFamilies(final List<Family> familyList) {
        __db.assertNotSuspendingTransaction();
        // All inserts share one transaction: if any row fails, endTransaction runs without
        // setTransactionSuccessful and the whole list rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFamily.insert(familyList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Family> getAll() {
        final String _sql = "SELECT * FROM family";
        // No bound arguments; release in the finally block returns the pooled query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read directly, without first being copied into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result has no category column.
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<Family> _result = new ArrayList<Family>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Family _item;
                final String _tmp = _cursor.getString(_cursorIndexOfCategory);
                final AssetTypeEnum _tmpCategory = __converters.toAssetType(_tmp);
                _item = new Family(_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
