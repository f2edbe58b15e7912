package hu.bellatia.shared;

/**
 * One entry of the More page: the menu item id, its icon and its title.
 */
public class MenuItem2 {
    private final int itemId;
    final int iconResId;
    final String title;

    public MenuItem2(int itemId, int iconResId, String title) {
        this.itemId = itemId;
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }
}
