/*
 * Stores and loads Asset rows in the SQLite table asset through Room, mapping the sixteen columns
 * to the values of an Asset. Every write goes through the insertion adapter built in the
 * constructor, whose SQL text and bind order fix the column positions, and each call to
 * insertAsset or insertAssets runs in its own transaction on the shared RoomDatabase. Reads take a
 * pooled RoomSQLiteQuery, run it through DBUtil, look up column indexes by name, and rebuild each
 * row through the same Converters instance that turned the complex fields into text on the way in.
 * Most reads block the calling thread and return a list, a single Asset or null. getAssetBySn and
 * getAssetByTrackerId instead return a Single that runs its query on each subscription and fails
 * when no row matches.
 */
package com.briviza.wayload.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briviza.wayload.model.local.Asset;
import com.briviza.wayload.model.local.AssetFamilyEntity;
import com.briviza.wayload.model.local.AssetLocation;
import com.briviza.wayload.model.local.LoadedElementEntity;
import com.briviza.wayload.model.remote.AssetChildrenApiEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. The class keeps only final
 * references, so all changing state lives in the database and in the statements and cursors each
 * call creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDAO_Impl implements AssetDAO {
    // Every query and transaction in this class runs against this database. It is also handed to
    // the insertion adapter, so rows the adapter writes join the transaction that insertAsset or
    // insertAssets opened on the same database.
    public final RoomDatabase __db;

    // Prepares and binds the INSERT OR REPLACE statement for one Asset at a time. It is built in
    // the constructor because it needs __db, and only the two insert methods use it.
    public final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;

    // Turns the non-primitive Asset values into text for binding and back again when rows are
    // read. These are the family, the section list, the three element lists, the children and the
    // location. Each column is written through one converter method and read through a different
    // one. Both methods of a pair must agree on the same text format, or an Asset stored here will
    // not come back with the same values.
    public final Converters __converters = new Converters();

    // Keeps the database and builds the insertion adapter. __converters is assigned by its field
    // initialiser before this body runs, so it is already set whenever the adapter's bind method
    // reads it.
    public AssetDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(__db) {
            @Override
            public String createQuery() {
                // There are sixteen placeholders, in this column order, and bind below must fill
                // the same positions. Adding, removing or reordering a column therefore means
                // changing both places together. When the new row clashes with an existing one on
                // a primary or unique key, OR REPLACE removes the old row and stores this one
                // instead of failing.
                return "INSERT OR REPLACE INTO `Asset` (`id`,`asset_name`,`asset_type`,`asset_family`,`isJig`,`capacity`,`tracker_id`,`trackerSn`,`compatible_section`,`status`,`loaded_elements`,`unloaded_elements`,`unloaded_from_load_elements`,`children`,`is_synchronized`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Asset value) {
                // The same null check repeats for the plain text fields name, type, trackerId,
                // trackerSn and status. A null field gives a NULL column, never an empty string.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
                // The family is turned into text first. If the converter returns null, the column
                // is bound as NULL.
                final String _tmp = __converters.fromAssetFamily(value.family);
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Booleans are stored as integers: isJig true binds 1 and false binds 0. The read
                // side treats any non-zero value as true.
                final int _tmp_1 = value.isJig ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // capacity is an Integer, so null is kept as NULL rather than 0. A value such as
                // 40 is unboxed and widened to the long that bindLong takes.
                if (value.capacity == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.capacity);
                }
                if (value.trackerId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.trackerId);
                }
                if (value.trackerSn == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.trackerSn);
                }
                // The whole compatible-section list is stored as one text value in one column. SQL
                // can therefore only compare it as a complete string, not search it by element.
                final String _tmp_2 = __converters.fromArrayList(value.compatible_section_list);
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.status == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.status);
                }
                // The loaded, unloaded and unloaded-from-loaded lists all pass through
                // fromLoadedArrayList. The three columns share one text format and are all read
                // back through fromArrayLoadedString.
                final String _tmp_3 = __converters.fromLoadedArrayList(value.loadedElements);
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                final String _tmp_4 = __converters.fromLoadedArrayList(value.unloadedElements);
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_4);
                }
                final String _tmp_5 = __converters.fromLoadedArrayList(value.unloadedFromLoadedElements);
                if (_tmp_5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_5);
                }
                // The children list becomes one text column in the same way. When read,
                // fromAssetChildrenString rebuilds it as a List rather than an ArrayList.
                final String _tmp_6 = __converters.fromAssetChildrenList(value.children);
                if (_tmp_6 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_6);
                }
                // is_synchronized holds exactly 1 or 0. getAllNotSynchronized relies on this by
                // selecting rows where the value is exactly 0.
                final int _tmp_7 = value.isSynchronized ? 1 : 0;
                stmt.bindLong(15, _tmp_7);
                // The location is stored as text through its converter. A null result from the
                // converter binds NULL in the last position, 16.
                final String _tmp_8 = __converters.fromAssetLocation(value.location);
                if (_tmp_8 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_8);
                }
            }
        };
    }

    // Writes or replaces one Asset in its own transaction. If the insert throws, the table is left
    // as it was.
    @Override
    public void insertAsset(final Asset asset) {
        // Room's check that this blocking call is not made inside a suspending transaction, which
        // a plain blocking transaction like this one cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAsset.insert(asset);
            // Success is marked only after insert returns. An exception from binding or executing
            // skips this line, so endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike. It commits or rolls back, so the connection is
            // never left with an open transaction.
            __db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction: either every Asset is written or, if any insert
    // throws, none are. Rows are written in list order. A later Asset that clashes on a primary or
    // unique key with an earlier one replaces it, so the last one wins. An empty list commits an
    // empty transaction.
    @Override
    public void insertAssets(final List<Asset> assetList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reuses one compiled statement for the whole list, rebinding it for each
            // Asset rather than preparing the SQL again.
            __insertionAdapterOfAsset.insert(assetList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reads every row of asset and rebuilds one Asset per row. The order is whatever SQLite
    // returns, since the query has no ORDER BY. An empty table gives an empty list, never null.
    @Override
    public List<Asset> getAll() {
        final String _sql = "SELECT * FROM asset";
        // Takes a statement with zero arguments from Room's pool. The finally block must release
        // it, or the pooled statement is never reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. The false means the cursor is not first copied
        // into memory, and the null means no cancellation signal is used. Room refuses this call
        // on the main thread unless the database was built to allow main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once, before the loop, so reading each row needs
            // no name lookups. A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
            final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
            final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
            final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
            final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
            final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            // Sized from the row count so the list never grows while rows are added.
            final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Asset _item;
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                // A NULL column comes back from getString as null. What a null family text turns
                // into is up to fromAssetfamilyInString.
                final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                // A stored 0 reads as false and any other integer as true, which matches the 1 or
                // 0 that bind writes.
                final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                // isNull is checked first because getInt returns 0 for NULL. Without the check, an
                // unknown capacity would come back as a capacity of 0.
                final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                // Arguments must follow the Asset constructor's parameter order. Many neighbours
                // share a type, so swapping two String values, such as trackerId and trackerSn,
                // would still compile but mix up the fields.
                _item = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                        _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                        _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when a converter throws in the
            // middle of the loop. The statement goes back to the pool only after its cursor is
            // closed.
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same row mapping as getAll but keeps only rows whose is_synchronized is exactly 0.
    // A row written with isSynchronized true holds 1 and is left out.
    @Override
    public List<Asset> getAllNotSynchronized() {
        final String _sql = "SELECT * FROM asset WHERE is_synchronized = 0";
        // The filter value is part of the SQL text, so the statement takes zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
            final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
            final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
            final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
            final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
            final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Asset _item;
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                // The WHERE clause guarantees 0 here, so this value is always false for every row
                // returned. It is still read so the mapping matches getAll field for field.
                final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                _item = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                        _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                        _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, on both normal return and
            // exception.
            _statement.release();
        }
    }

    // Looks up one Asset by id and returns null when no row matches. If several rows share the id,
    // only the first row the cursor yields is mapped and the rest are ignored.
    @Override
    public Asset getAssetById(final String assetId) {
        final String _sql = "SELECT * FROM asset WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholders are numbered from 1, so the single argument binds at index 1.
        int _argIndex = 1;
        // A null id is bound as SQL NULL. In SQL, id = NULL is never true, so the query finds no
        // row and the method returns null.
        if (assetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
            final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
            final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
            final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
            final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
            final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final Asset _result;
            // moveToFirst returns false on an empty cursor, which selects the null result.
            // Otherwise only the first row is read.
            if (_cursor.moveToFirst()) {
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                _result = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                        _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                        _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is returned to the pool only after the cursor is closed, whether a row
            // was found or not.
            _statement.release();
        }
    }

    // Returns a Single that queries by trackerSn each time it is subscribed. It emits the first
    // matching Asset, or fails with EmptyResultSetException if no row matches. The argument is
    // bound now, when the method is called, not at subscription time.
    @Override
    public Single<Asset> getAssetBySn(final String trackerSn) {
        final String _sql = "SELECT * FROM asset WHERE trackerSn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (trackerSn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trackerSn);
        }
        // RxRoom.createSingle runs the callable when the Single is subscribed. Any exception the
        // callable throws, including the empty-result one below, reaches the subscriber as the
        // Single's error.
        return RxRoom.createSingle(new Callable<Asset>() {
            @Override
            public Asset call() throws Exception {
                // Each run of the callable opens and closes its own cursor. The same bound
                // statement is reused by every subscription.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
                    final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
                    final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
                    final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
                    final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
                    final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
                    final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
                    final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
                    final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
                    final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final Asset _result;
                    // When several rows share a trackerSn, only the first row the cursor yields
                    // becomes the result.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                        final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                        final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                        final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                        final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                        final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                        final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                        final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                        final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                        final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                        final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                        final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                        final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                        final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                        final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                        final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                        _result = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                                _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                                _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row becomes an error instead. For
                    // example, a trackerSn passed as null binds NULL, matches nothing, and the
                    // subscriber gets EmptyResultSetException with this SQL in its message.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays acquired so that later
                    // subscriptions to the same Single can run it again.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Uses the same Single pattern as getAssetBySn but matches on the tracker_id column. The
    // argument is bound when the method is called.
    @Override
    public Single<Asset> getAssetByTrackerId(final String trackerId) {
        final String _sql = "SELECT * FROM asset WHERE tracker_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (trackerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The bound value stays fixed for every subscription to the returned Single. Looking
            // up a different tracker needs a new call.
            _statement.bindString(_argIndex, trackerId);
        }
        return RxRoom.createSingle(new Callable<Asset>() {
            @Override
            public Asset call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
                    final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
                    final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
                    final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
                    final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
                    final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
                    final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
                    final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
                    final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
                    final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
                    final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final Asset _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                        final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                        final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                        final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                        final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                        final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                        final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                        final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                        final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                        final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                        final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                        final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                        final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                        final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                        final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                        final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                        final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                        final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                        final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                        _result = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                                _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                                _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
                    } else {
                        _result = null;
                    }
                    // An empty result ends the Single with EmptyResultSetException instead of
                    // emitting null. This includes a null trackerId, which binds NULL and so
                    // matches no row.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on success and on the empty-result exception alike, so
                    // a failed lookup leaves no cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement goes back to the pool only once this callable is collected, not
                // after each run.
                _statement.release();
            }
        });
    }

    // Returns every Asset whose asset_type equals the argument under SQL equality. A null argument
    // binds NULL, matches no row, and gives an empty list rather than null.
    @Override
    public List<Asset> getAssetsByCategory(final String assetType) {
        final String _sql = "SELECT * FROM asset WHERE asset_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (assetType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetType);
        }
        // Like the other list reads, this blocks the calling thread until all matching rows are
        // mapped.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_family");
            final int _cursorIndexOfIsJig = CursorUtil.getColumnIndexOrThrow(_cursor, "isJig");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_id");
            final int _cursorIndexOfTrackerSn = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerSn");
            final int _cursorIndexOfCompatibleSectionList = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_section");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded_elements");
            final int _cursorIndexOfUnloadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_elements");
            final int _cursorIndexOfUnloadedFromLoadedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "unloaded_from_load_elements");
            final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            // An unknown type gives a zero-sized list, so callers can iterate the result without a
            // null check.
            final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Asset _item;
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmp = _cursor.getString(_cursorIndexOfFamily);
                final AssetFamilyEntity _tmpFamily = __converters.fromAssetfamilyInString(_tmp);
                final boolean _tmpIsJig = _cursor.getInt(_cursorIndexOfIsJig) != 0;
                final Integer _tmpCapacity = _cursor.isNull(_cursorIndexOfCapacity) ? null : _cursor.getInt(_cursorIndexOfCapacity);
                final String _tmpTrackerId = _cursor.getString(_cursorIndexOfTrackerId);
                final String _tmpTrackerSn = _cursor.getString(_cursorIndexOfTrackerSn);
                final String _tmp_2 = _cursor.getString(_cursorIndexOfCompatibleSectionList);
                final ArrayList<String> _tmpCompatibleSectionList = __converters.fromString(_tmp_2);
                final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmp_3 = _cursor.getString(_cursorIndexOfLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpLoadedElements = __converters.fromArrayLoadedString(_tmp_3);
                final String _tmp_4 = _cursor.getString(_cursorIndexOfUnloadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedElements = __converters.fromArrayLoadedString(_tmp_4);
                final String _tmp_5 = _cursor.getString(_cursorIndexOfUnloadedFromLoadedElements);
                final ArrayList<LoadedElementEntity> _tmpUnloadedFromLoadedElements = __converters.fromArrayLoadedString(_tmp_5);
                final String _tmp_6 = _cursor.getString(_cursorIndexOfChildren);
                final List<AssetChildrenApiEntity> _tmpChildren = __converters.fromAssetChildrenString(_tmp_6);
                final boolean _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized) != 0;
                final String _tmp_8 = _cursor.getString(_cursorIndexOfLocation);
                final AssetLocation _tmpLocation = __converters.fromAssetLocationInString(_tmp_8);
                _item = new Asset(_tmpId, _tmpName, _tmpType, _tmpFamily, _tmpIsJig, _tmpCapacity, _tmpTrackerId,
                        _tmpTrackerSn, _tmpCompatibleSectionList, _tmpStatus, _tmpLoadedElements, _tmpUnloadedElements,
                        _tmpUnloadedFromLoadedElements, _tmpChildren, _tmpIsSynchronized, _tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists each asset_type value once, in no guaranteed order, since there is no ORDER BY. Rows
    // with a NULL type collapse into one null entry, because DISTINCT treats NULLs as equal.
    @Override
    public List<String> getDifferentAssetType() {
        final String _sql = "SELECT DISTINCT asset_type FROM asset";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty table yields an empty list, and the count here equals the number of
            // distinct types.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is used directly because the query selects exactly one column, so no
                // lookup by name is needed.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, as in the other blocking
            // reads.
            _cursor.close();
            _statement.release();
        }
    }
}
