package navigation;

/** The main pager's page of each tab; MainActivity sets them (a guest has no order tab: -1). */
public final class TabPosition {
    public static int home = 0;
    public static int menu = 1;
    public static int order = 2;
    public static int store = 3;
    public static int profile = 4;

    private TabPosition() {
    }
}
