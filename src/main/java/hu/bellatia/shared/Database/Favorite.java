/*
 * Row of the Favorites table, keyed only by its integer id.
 */
package hu.bellatia.shared.Database;

public class Favorite {

    public int id;
}
