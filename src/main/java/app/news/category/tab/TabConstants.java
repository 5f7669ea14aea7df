/*
 * Holds the default tab index, zero, and the fixed tab count, four.
 */
package app.news.category.tab;

public class TabConstants {
    public static final int DEFAULT_INDEX = 0;
    public static final int TAB_COUNT = 4;
}
