/*
 * Room database declaration that exposes the single data-access object for favorites.
 */
package hu.bellatia.shared.Database;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}
