/*
 * Read-all, insert and delete operations on favorite rows.
 */
package hu.bellatia.shared.Database;

import java.util.List;

public interface FavoriteDao {

    List<Favorite> getAll();

    void insert(Favorite fav);

    void delete(Favorite fav);
}
