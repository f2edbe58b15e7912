/*
 * Concrete database that builds the SQLite open helper, the schema and change tracking for the
 * Favorites table, and hands out one shared FavoriteDao. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured helper factory. That delegate creates or drops tables, records the
 * opened database, runs registered callbacks and checks the on-disk schema after migrations.
 * favoriteDao creates the DAO lazily on first use and returns the same instance afterwards.
 */
package hu.bellatia.shared.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked null check in favoriteDao sees an instance fully published by
   * another thread.
   */
  private volatile FavoriteDao daoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The hash passed at the end is the same one written into room_master_table
    // by createAllTables, so the stored and expected schema identities can be compared.
    final RoomOpenHelper __openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Favorites`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"afee507e3b77d5c922e242f411c7d6da\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection on the database object before the invalidation tracker and
        // the registered callbacks receive it.
        mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of Favorites (one non-null INTEGER id as primary key, with no
        // foreign keys or indices) and throws if the table read back from disk differs, so a bad
        // migration fails when the database opens rather than at query time.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(1);
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("Favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "Favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle Favorites(hu.bellatia.shared.Database.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
      }
    }, "afee507e3b77d5c922e242f411c7d6da");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(__openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the Favorites table is watched for changes.
    return new InvalidationTracker(this, "Favorites");
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (daoInstance != null) {
      return daoInstance;
    } else {
      // The second check under the lock stops two threads that both saw null from each creating a
      // separate DAO.
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new FavoriteDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
