/*
 * Builds the Room database that stores pinned clipboard items in a single pins table at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, then passes that callback to the configured SQLite helper factory. When the
 * database opens, the delegate records the connection and starts the invalidation tracker, which
 * watches the pins table. clearAllTables wipes pins off the main thread, and clipboardItemDao
 * lazily builds one shared DAO bound to this database.
 */
package com.brasator.fontspro.ime.clip.provider;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PinnedItemsDatabase_Impl extends PinnedItemsDatabase {
  // Volatile, so a DAO published by one thread inside clipboardItemDao is fully visible to threads
  // that read it without taking the lock.
  private volatile PinnedClipboardItemDao _pinnedClipboardItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version; the first hash string passed after the
    // delegate is the same one createAllTables stores in room_master_table, and RoomOpenHelper
    // compares the two when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // type and mimeTypes are NOT NULL, while uri and text may be null; onValidateSchema below
        // expects exactly these five columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pins` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `uri` TEXT, `text` TEXT, `mimeTypes` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pins__id` ON `pins` (`_id`)");
        // Records the schema identity in Room's bookkeeping table; INSERT OR REPLACE keeps a
        // single row when tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15ada060c504fd492c8119634fd34d76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only pins is dropped, and then each registered callback receives onDestructiveMigration
        // with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `pins`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection first, so the invalidation tracker and the user callbacks
        // that follow all work against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before a migration runs; onPostMigrate has nothing to
        // restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected pins layout and compares it with what TableInfo.read finds on
        // disk. Each Column gives its type, a not-null flag and a primary-key position, which is 1
        // for _id and 0 for the others. The table has no foreign keys and one non-unique _id
        // index.
        final HashMap<String, TableInfo.Column> _columnsClipboardItem = new HashMap<String, TableInfo.Column>(5);
        _columnsClipboardItem.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardItem.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardItem.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardItem.put("mimeTypes", new TableInfo.Column("mimeTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClipboardItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClipboardItem = new HashSet<TableInfo.Index>(1);
        _indicesClipboardItem.add(new TableInfo.Index("index_pins__id", false, Arrays.asList("_id")));
        final TableInfo _infoClipboardItem = new TableInfo("pins", _columnsClipboardItem, _foreignKeysClipboardItem, _indicesClipboardItem);
        final TableInfo _existingClipboardItem = TableInfo.read(_db, "pins");
        // Any difference, such as a missing mimeTypes column or a changed column type, fails
        // validation with both layouts in the message.
        if (! _infoClipboardItem.equals(_existingClipboardItem)) {
          return new RoomOpenHelper.ValidationResult(false, "pins(com.brasator.fontspro.ime.clip.provider.ClipboardItem).\n"
                  + " Expected:\n" + _infoClipboardItem + "\n"
                  + " Found:\n" + _existingClipboardItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15ada060c504fd492c8119634fd34d76", "03523030c94be5bab3ebf3551522b087");
    // The SQLite helper takes the caller's context and database name, and the configured factory
    // decides which concrete helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker observes only the pins table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pins");
  }

  @Override
  public void clearAllTables() {
    // Fails when called from the main thread, because the delete, the checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pins`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws. The transaction is ended and the WAL is fully checkpointed
      // into the main file. VACUUM runs only when no outer transaction is still open, since SQLite
      // refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PinnedClipboardItemDao clipboardItemDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a DAO.
    if (_pinnedClipboardItemDao != null) {
      return _pinnedClipboardItemDao;
    } else {
      synchronized(this) {
        if(_pinnedClipboardItemDao == null) {
          _pinnedClipboardItemDao = new PinnedClipboardItemDao_Impl(this);
        }
        return _pinnedClipboardItemDao;
      }
    }
  }
}
