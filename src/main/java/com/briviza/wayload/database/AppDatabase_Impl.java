/*
 * Room's generated database creates the Asset and Family tables, checks the live tables against
 * their expected layout, and hands out one DAO implementation of each kind. The open delegate
 * holds the schema version and the identity hash. createAllTables builds the tables and stores the
 * hash, onValidateSchema compares each live table with its expected columns, and onOpen starts the
 * invalidation tracker. The tracker watches both tables so that observers of either one learn of
 * writes. Both DAO getters build their DAO lazily under a lock on this instance.
 */
package com.briviza.wayload.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the Asset and Family tables, loaded by Room.databaseBuilder under this name.
 * The CREATE TABLE statements and the schema checked in onValidateSchema follow the @Entity
 * classes Asset and Family: column names, affinities, NOT NULL and primary keys must stay in step
 * with them and with the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Null until assetDAO first runs; volatile so that the unlocked read in assetDAO sees a DAO
    // built by another thread.
    private volatile AssetDAO _assetDAO;

    private volatile FamilyDAO _familyDAO;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 6, followed by the identity hash and the legacy hash. Room stores the
        // hash in room_master_table and compares it on open, so a changed schema at the same
        // version is detected.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "d3ec859009786732f7c7204d60226526", "d3ec859009786732f7c7204d60226526") {
            @Override
            public void createAllTables(final SQLiteConnection connection) {
                // Columns left nullable here match notNull false in onValidateSchema. id is the
                // only primary key, so a second row with the same id conflicts with the stored
                // one.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `asset_type` TEXT, `asset_family` TEXT, `isJig` INTEGER NOT NULL, `capacity` INTEGER, `tracker_id` TEXT, `trackerSn` TEXT, `compatible_section` TEXT, `status` TEXT, `loaded_elements` TEXT NOT NULL, `unloaded_elements` TEXT NOT NULL, `unloaded_from_load_elements` TEXT NOT NULL, `children` TEXT, `is_synchronized` INTEGER NOT NULL, `location` TEXT, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Family` (`category` TEXT NOT NULL, PRIMARY KEY(`category`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 keeps a single master row; INSERT OR REPLACE overwrites it, so
                // recreating the tables always stores the current hash.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3ec859009786732f7c7204d60226526')");
            }

            @Override
            public void dropAllTables(final SQLiteConnection connection) {
                // Drops only the two entity tables; room_master_table stays, and createAllTables
                // later replaces its row.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Asset`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Family`");
            }

            @Override
            public void onCreate(final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(final SQLiteConnection connection) {
                // Sets the invalidation tracker up on the newly opened connection; without this
                // step, writes to Asset and Family would not be reported to observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(final SQLiteConnection connection) {
                // Room's step before migrating drops the FTS sync triggers on this connection.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(final SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
                // Each Column gives the name, the affinity, notNull and the primary-key position
                // (1 for id, 0 for the others), with no default value. The capacity of 16 matches
                // the 16 columns.
                final Map<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(16);
                _columnsAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("asset_type", new TableInfo.Column("asset_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("asset_family", new TableInfo.Column("asset_family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isJig and is_synchronized are NOT NULL INTEGER; capacity is the only nullable
                // INTEGER column.
                _columnsAsset.put("isJig", new TableInfo.Column("isJig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("tracker_id", new TableInfo.Column("tracker_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("trackerSn", new TableInfo.Column("trackerSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("compatible_section", new TableInfo.Column("compatible_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The three element-list columns are NOT NULL TEXT, so every Asset row must hold a
                // value in each of them.
                _columnsAsset.put("loaded_elements", new TableInfo.Column("loaded_elements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("unloaded_elements", new TableInfo.Column("unloaded_elements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("unloaded_from_load_elements", new TableInfo.Column("unloaded_from_load_elements", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("is_synchronized", new TableInfo.Column("is_synchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected table has no foreign keys and no indices.
                final Set<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAsset = new TableInfo("Asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
                final TableInfo _existingAsset = TableInfo.read(connection, "Asset");
                // Any difference, such as a column whose notNull flag changed, returns an invalid
                // result carrying both layouts, and Room raises that message as an error.
                if (!_infoAsset.equals(_existingAsset)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Asset(com.briviza.wayload.model.local.Asset).\n"
                            + " Expected:\n" + _infoAsset + "\n"
                            + " Found:\n" + _existingAsset);
                }
                // Family expects a single column: category, TEXT NOT NULL, primary key at position
                // 1.
                final Map<String, TableInfo.Column> _columnsFamily = new HashMap<String, TableInfo.Column>(1);
                _columnsFamily.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysFamily = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesFamily = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamily = new TableInfo("Family", _columnsFamily, _foreignKeysFamily, _indicesFamily);
                final TableInfo _existingFamily = TableInfo.read(connection, "Family");
                if (!_infoFamily.equals(_existingFamily)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Family(com.briviza.wayload.model.local.Family).\n"
                            + " Expected:\n" + _infoFamily + "\n"
                            + " Found:\n" + _existingFamily);
                }
                // Both tables matched; a null message marks success.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker follows only the two named
        // tables.
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Asset", "Family");
    }

    @Override
    public void clearAllTables() {
        // The false flag says neither table has foreign keys, so Room clears both tables without
        // any foreign-key handling.
        super.performClear(false, "Asset", "Family");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs a type converter supplied through the builder; FamilyDAO_Impl creates
        // its own Converters.
        _typeConvertersMap.put(AssetDAO.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FamilyDAO.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty, so Room runs no automatic migrations between versions.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public AssetDAO assetDAO() {
        // Fast path that takes no lock once the DAO exists.
        if (_assetDAO != null) {
            return _assetDAO;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two racing callers still create only one
                // AssetDAO_Impl.
                if(_assetDAO == null) {
                    _assetDAO = new AssetDAO_Impl(this);
                }
                return _assetDAO;
            }
        }
    }

    @Override
    public FamilyDAO familyDAO() {
        if (_familyDAO != null) {
            return _familyDAO;
        } else {
            synchronized(this) {
                // Same double-checked construction as assetDAO, locking on the same instance.
                if(_familyDAO == null) {
                    _familyDAO = new FamilyDAO_Impl(this);
                }
                return _familyDAO;
            }
        }
    }
}
