/*
 * Implements FavoriteDao with bound SQL against the Favorites table. It uses Room adapters for
 * insert and delete and a raw cursor for reading. Each write runs inside its own transaction on
 * the shared database.
 */
package hu.bellatia.shared.Database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDaoImpl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFavorite;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavorite;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes inserting an id that already exists throw a constraint error instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `Favorites`(`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so any Favorite with a matching id deletes the stored row.
        return "DELETE FROM `Favorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public List<Favorite> getAll() {
    final String _sql = "SELECT * FROM Favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The list is sized from the row count, and an empty table yields an empty list, not null.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        _item = new Favorite();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Favorite fav) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(fav);
      __db.setTransactionSuccessful();
    } finally {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Favorite fav) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavorite.handle(fav);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
