package app.search.ui;

/**
 * The host that takes the point picked in MapFragment (SearchActivity).
 */
public interface MapFragmentListener {
}
