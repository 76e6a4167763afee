/*
 * Three list filters with no attached values; only their names and ordinals set them apart.
 */
package app.cafe.model;

public enum ListFilter {
    Pending,
    Favorite,
    Store;
}
