package app.menu;

/**
 * The drawer entries. value is what MainMenuListener posts and MainActivity acts on: the
 * categories (favourites, important places, events, report, trip info) open a screen of their
 * own, the others open a page or act at once.
 */
public enum MenuAction {
    FAVORITE(1),
    IMPORTANT_PLACE(2),
    EVENT(3),
    REPORT(4),
    TRIP_INFO(6),
    SETTINGS(17),
    HELP(18),
    FEEDBACK(19),
    ABOUT(20),
    LOGOUT(21),
    PRIVACY(24),
    NEWS(25),
    OPEN_DATA(26),
    LANGUAGE_MENU(27);

    public final int value;

    MenuAction(int value) {
        this.value = value;
    }
}
