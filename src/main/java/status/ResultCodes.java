package status;

/**
 * Codes the screens post to LiveDataHolder.statusCode and pass as activity results. The tab codes
 * are the main pager's page indexes for a signed-in user (home, menu, order, store, profile); each
 * tab button posts its own. The other codes that reach the main pager name the tab to land on (the
 * main screen finds its page through TabPosition, which differs for guests); only LANGUAGE_CHANGED is
 * distinct from them, from RESULT_OK/CANCELED and from the raw 101 and 901-903 the screens use.
 */
public final class ResultCodes {
    public static final int HOME = 0;
    public static final int MENU = 1;
    public static final int ORDER = 2;
    public static final int STORE = 3;
    public static final int PROFILE = 4;

    public static final int ACTION_FIRST = HOME;
    public static final int PRIMARY = MENU;
    public static final int SECONDARY = ORDER;
    public static final int ACTION_SECOND = PROFILE;
    public static final int TAB_STORE = STORE;

    /** A guest's store/catering banner: the profile tab, whose page offers the sign-in. */
    public static final int REQUIRE_LOGIN = PROFILE;
    /** The welcome screen's reset: the main screen opens on the home tab after signing in, up or skipping. */
    public static final int SUCCESS = HOME;
    /** The order tab posted: the pending list's pull-to-refresh reloads it. */
    public static final int SUCCESS_CODE = ORDER;
    /** The profile tab posted: the settings page, resumed with it showing, reapplies the user's flags. */
    public static final int RELOAD = PROFILE;
    public static final int LANGUAGE_CHANGED = 203;
    /** The order tab posted: the pending list loads when it resumes with it showing (as REFRESH_CODE). */
    public static final int RESULT_CODE = ORDER;
    /** The order tab posted: its lists (pending, completed) load when it shows. */
    public static final int REFRESH_CODE = ORDER;

    /**
     * The menu tab's codes are MENU itself: its two lists (products, favourites) load when the
     * menu tab is posted or resumed with it showing (refreshCode, STATUS_LOADING, RESULT_LOGIN).
     * A list whose product viewer closes with RESULT_OK (the delivery channel's pick-up) posts the
     * store tab (STATUS_RELOAD, RESULT_LOGOUT), as the menu tab does for its own pick-up.
     */
    public static final int refreshCode = MENU;
    public static final int RESULT_LOGIN = MENU;
    public static final int RESULT_LOGOUT = STORE;
    public static final int STATUS_LOADING = MENU;
    public static final int STATUS_RELOAD = STORE;
    /**
     * An order placed from a store opened from the store tab (list or map): the order tab, where an
     * order from the main screen's cart lands (SECONDARY); its lists load (REFRESH_CODE).
     */
    public static final int STORE_RESULT_OK = ORDER;
    /** The store tab posted (tab button, home banner, pick-up): its list loads the stores near the device. */
    public static final int REFRESH_LOCATION = STORE;

    private ResultCodes() {
    }
}
