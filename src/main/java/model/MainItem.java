package model;

/**
 * One card of the main screen: its category, title, icon and the number of items hidden in it.
 * FileCategories holds one shared instance per category.
 */
public final class MainItem {
    public final FileCategory category;
    public final String title;
    public int numOfItems;
    public final int iconRes;

    public MainItem(FileCategory category, String title, int numOfItems, int iconRes) {
        this.category = category;
        this.title = title;
        this.numOfItems = numOfItems;
        this.iconRes = iconRes;
    }
}
