package app.host;

/**
 * A parent fragment that can bring the store list back after the store map was put in its place
 * (the map's "view list" button).
 */
public interface ViewListHost {
    void onViewListClick();
}
